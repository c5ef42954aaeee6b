/*
 * The app's handle on a content ad: load it, set its visibility, and place or fetch its fragment.
 */
package ad.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface ContentAd {
    void loadAd();
    void setVisibility(int visibility);
    void showInContainer(int containerId, FragmentManager fragmentManager);
    Fragment getFragment();
}
