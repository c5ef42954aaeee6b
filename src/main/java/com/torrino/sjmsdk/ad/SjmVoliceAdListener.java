package com.torrino.sjmsdk.ad;

public interface SjmVoliceAdListener extends SjmRewardVideoAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdVideoComplete();

    void onSjmAdReward(String adId);

    void onSjmAdClosed();

    void onSjmAdError(SjmAdError adError);
}
