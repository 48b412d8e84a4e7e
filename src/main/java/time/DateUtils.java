package time;

/**
 * Date helpers of the ad layer: the day offset applied to report dates (none).
 */
public final class DateUtils {
    /**
     * Mutable static; 0 leaves report dates unshifted.
     */
    public static int dayOffset = 0;
}
