package com.torrino.sjmsdk.ad;

public interface SjmExpressContentAdListener {
    void onSjmAdLoaded();

    void onSjmAdError(SjmAdError adError);
}
