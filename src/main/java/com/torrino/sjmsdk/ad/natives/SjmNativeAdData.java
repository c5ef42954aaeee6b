package com.torrino.sjmsdk.ad.natives;

import android.content.Context;
import android.view.View;

import adservice.AdService;

/**
 * One native ad's material, which the app lays out itself.
 */
public class SjmNativeAdData {
    private final AdService.Ad ad;
    private final AdService.Callback callback;

    public SjmNativeAdData(AdService.Ad ad, AdService.Callback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    public String getTitle() {
        return ad.title;
    }

    public String getDesc() {
        // Appends the ad id to the title, e.g. "Sale" and "a1" give "Sale a1".
        return ad.title + " " + ad.adId;
    }

    /**
     * The ad's image; a tap on it is reported as a click.
     */
    public View getImage(Context context) {
        return ad.getView(context);
    }

    /**
     * Reports a click on a view the app laid out for this ad.
     */
    public void onClicked() {
        // Goes through the owning ad's callback, so that ad reports the click event.
        callback.onClick(ad);
    }
}
