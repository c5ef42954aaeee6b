/*
 * Records each SDK callback as a short string, in the order heard, for several ad listener kinds.
 */
package ad.wrapper;

import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;

import java.util.ArrayList;
import java.util.List;

/** Writes down what the SDK tells the app, in order. */
class Recorder implements SjmBannerAdListener, SjmFullScreenVideoAdListener, SjmInterstitialAdListener,
        SjmNativeExpressAdListener, SjmNativeExpressAdListListener {
    /**
     * Tests compare this whole list, so its order and every entry count.
     */
    final List<String> heard = new ArrayList<>();
    /**
     * Holds the views from the latest list load; it is null until one arrives.
     */
    List<View> views;

    public void onSjmAdLoaded() { heard.add("loaded"); }

    /**
     * The list overload keeps the views and records their count, so loadAd(3) gives "loaded 3".
     */
    public void onSjmAdLoaded(List<View> adViews) { views = adViews; heard.add("loaded " + adViews.size()); }

    public void onSjmAdShow() { heard.add("show"); }

    public void onSjmAdClicked() { heard.add("click"); }

    public void onSjmAdVideoComplete() { heard.add("complete"); }

    public void onSjmAdClosed() { heard.add("close"); }

    /**
     * Errors are kept with the prefix "error " and the code.
     */
    public void onSjmAdError(SjmAdError adError) { heard.add("error " + adError.getErrorCode()); }
}
