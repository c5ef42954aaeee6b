/*
 * Handle for an express content ad: load it, set its visibility, get its fragment.
 */
package ad.api;

import androidx.fragment.app.Fragment;

public interface ExpressContentAd {
    void loadAd();
    void setVisibility(int visibility);
    Fragment getFragment();
}
