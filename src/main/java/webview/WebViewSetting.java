package webview;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets the game's web view up. A file the page asks for is picked by another activity; the game's
 * activity answers the callback kept here in onActivityResult (request code 12).
 */
public class WebViewSetting {
    /**
     * This field is not set anywhere in this class; only uploadMessageAboveL receives the chooser
     * callback.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    public void setup(final Activity activity, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The game's own links stay in the web view, so back can walk its history.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Kept for the activity's onActivityResult to answer. Returning true below tells
                // the web view this callback will be answered, so until it is, the page gets no
                // file.
                uploadMessageAboveL = callback;
                // 12 must match the request code the game's activity checks in onActivityResult.
                activity.startActivityForResult(params.createIntent(), 12);
                return true;
            }
        });
    }
}
