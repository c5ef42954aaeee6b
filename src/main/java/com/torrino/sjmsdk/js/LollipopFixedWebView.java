package com.torrino.sjmsdk.js;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that Android 5.x can inflate under AppCompat: there it gets a context of its own
 * configuration, as those WebViews crash on AppCompat's.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        // API 21 and 22 are Android 5.x; from 23 on the caller's context is used unchanged.
        if (Build.VERSION.SDK_INT < 23) {
            // An empty Configuration gives a context that does not take on the caller's
            // configuration.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
