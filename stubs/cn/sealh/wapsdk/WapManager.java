// Stand-in for the news SDK (cn.sealh.wapsdk), which no registry serves: opens its news page through an Intent.
package cn.sealh.wapsdk;

import android.app.Activity;
import android.content.Intent;

import cn.sealh.wapsdk.listener.WapRewardListener;

public class WapManager {
    public static final String ACTION_NEWS = "cn.sealh.wapsdk.NEWS";
    private static final WapManager INSTANCE = new WapManager();

    public static WapManager getInstance() {
        return INSTANCE;
    }

    public void openWebView(Activity activity, String unitId, String adId, WapRewardListener listener) {
        activity.startActivity(new Intent(ACTION_NEWS).putExtra("unitId", unitId).putExtra("adId", adId));
    }
}
