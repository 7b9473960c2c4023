package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Clickable span that forwards a click to an accessibility node action.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int actionId;
    private final AccessibilityNodeInfoCompat nodeInfo;
    private final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat nodeInfo, int actionId) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        // The span id travels in the bundle so the node's action handler can tell which span
        // was clicked.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeInfo.performAction(this.actionId, bundle);
    }
}
