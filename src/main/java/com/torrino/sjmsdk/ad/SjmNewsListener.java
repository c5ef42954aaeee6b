/*
 * Single callback: errors, as an SjmAdError, are all it hears.
 */
package com.torrino.sjmsdk.ad;

public interface SjmNewsListener {
    void onSjmAdError(SjmAdError adError);
}
