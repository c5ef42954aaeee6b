/*
 * Handle for a news ad: set its unit id and show its web view.
 */
package ad.api;

public interface NewsAd {
    void setUnitId(String unitId);
    void showWebView();
}
