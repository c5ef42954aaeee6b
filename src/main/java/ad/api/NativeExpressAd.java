/*
 * Handle for a native express ad: set its size, prepare it, enable or disable it.
 */
package ad.api;

import com.torrino.sjmsdk.ad.SjmSize;

public interface NativeExpressAd {
    void setSize(SjmSize size);
    void prepare();
    void setEnabled(boolean enabled);
}
