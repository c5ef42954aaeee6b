package ad.stats;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The positions this app has asked for ads on.
 */
public class UserGameInfo {
    private static final UserGameInfo INSTANCE = new UserGameInfo();
    /**
     * Insertion-ordered and free of duplicates: adding a position again keeps its first place.
     */
    private final Set<String> positions = new LinkedHashSet<String>();

    public static UserGameInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that adds from different threads cannot corrupt the set.
     */
    public synchronized void addPosition(String posId) {
        positions.add(posId);
    }
}
