package common;

/**
 * What a driver list tab reports to the screen that owns its drivers.
 */
public interface RowItem {
    /**
     * updateType 0 is favorite, 1 is block; updateValue 1 sets the flag, 0 clears it.
     */
    void onDriverUpdated(long driverId, int updateType, int updateValue);
}
