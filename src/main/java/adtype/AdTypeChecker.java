package adtype;

public class AdTypeChecker {
    /**
     * A movie ad tells its listener it was shown only at a real position, 0 (the default) or above.
     */
    public static boolean shouldNotifyShown(int position) {
        // -1 or any other negative means no position, so there is no show callback.
        return position >= 0;
    }
}
