/*
 * Static wrappers that each pass one value straight to an AccessibilityRecord setter and keep no
 * state of their own.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityRecordHelper {

    public static void applyMaxScrollX(AccessibilityRecord accessibilityRecord, int maxScrollX) {
        accessibilityRecord.setMaxScrollX(maxScrollX);
    }

    public static void applyMaxScrollY(AccessibilityRecord accessibilityRecord, int maxScrollY) {
        accessibilityRecord.setMaxScrollY(maxScrollY);
    }

    /**
     * virtualDescendantId selects a virtual child inside view as the record's source, instead of
     * the view itself.
     */
    public static void applySource(AccessibilityRecord accessibilityRecord, View view, int virtualDescendantId) {
        accessibilityRecord.setSource(view, virtualDescendantId);
    }
}
