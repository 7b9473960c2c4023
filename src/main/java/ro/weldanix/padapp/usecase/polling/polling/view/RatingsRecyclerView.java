package ro.weldanix.padapp.usecase.polling.polling.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of a driver's reviews inside an offer card.
 */
public final class RatingsRecyclerView extends RecyclerView {
    /**
     * The constructor used when the view is inflated from a layout; attrs may be null when it is
     * built in code.
     */
    public RatingsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
