/*
 * Handle for a native express list: set its size, load count ads, enable or disable it.
 */
package ad.api;

import com.torrino.sjmsdk.ad.SjmSize;

public interface NativeExpressListAd {
    void setSize(SjmSize size);
    void loadAd(int count);
    void setEnabled(boolean enabled);
}
