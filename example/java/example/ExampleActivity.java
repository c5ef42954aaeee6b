/*
 * Builds a vertical layout with a frame 150 pixels high for the banner, then starts the SDK with
 * the app id. Only after init reports success does it ask the SDK's ad implementation for a banner
 * bound to that frame and load it. The activity is both the init callback and the banner listener,
 * so each stage of the banner's life is printed to standard output.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torrino.sjmsdk.SjmAdHolder;
import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;

/**
 * The example app: starts the SDK, then loads a banner into its own layout.
 */
public class ExampleActivity extends Activity implements SjmSdk.InitCallback, SjmBannerAdListener {
    public static final String APP_ID = "sjm_demo_app";
    private FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        bannerContainer = new FrameLayout(this);
        // -1 is MATCH_PARENT, so the frame spans the full width and is 150 pixels high.
        layout.addView(bannerContainer, new LinearLayout.LayoutParams(-1, 150));
        setContentView(layout);
        // The banner is not requested here but in onSuccess, once init has answered.
        SjmSdk.init(this, APP_ID, this);
    }

    @Override
    public void onSuccess() {
        System.out.println("example: init success");
        // Creates the banner for position "banner", with this activity as its listener and
        // bannerContainer as the place it shows in, then loads it at once.
        SjmAdHolder.INSTANCE.getAdImpl().createBannerAd(this, "banner", this, bannerContainer).loadAd();
    }

    @Override
    public void onFailure() {
        System.out.println("example: init failure");
    }

    @Override
    public void onSjmAdLoaded() {
        System.out.println("example: banner loaded");
    }

    @Override
    public void onSjmAdShow() {
        // The child count shows how many views the ad put into the frame.
        System.out.println("example: banner shown, " + bannerContainer.getChildCount() + " view in the container");
    }

    @Override
    public void onSjmAdClicked() {
        System.out.println("example: banner clicked");
    }

    @Override
    public void onSjmAdClosed() {
        System.out.println("example: banner closed");
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        System.out.println("example: banner error " + adError);
    }
}
