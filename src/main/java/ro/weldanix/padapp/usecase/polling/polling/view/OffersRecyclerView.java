package ro.weldanix.padapp.usecase.polling.polling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class provides a RecyclerView which supports cover flow
 * Custom {@link RecyclerView}
 */
public final class OffersRecyclerView extends RecyclerView {
    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Scaling is recomputed on every scroll step so the child nearest the centre stays the
            // largest.
            scaleChildren();
        }
    };

    /**
     * Constructor
     * @param context this view is associated to
     * @param attrs attributes for this view
     */
    public OffersRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the adapter and add the custom listener
     * @param adapter to be associated to this view
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Each call adds the same listener again, so setting an adapter more than once makes
        // scaleChildren run several times per scroll.
        this.addOnScrollListener(this.scrollListener);
    }

    /**
     * Scale follows a Gaussian of the child's horizontal distance from this view's centre: min at
     * the far edges, min + scaleRange exactly at the centre. With min 0.6, range 0.4, spread 300,
     * a child 300 px off centre gets 0.6 + 0.4 * e^-0.5, about 0.84.
     */
    private float computeScale(double x, final float min, float scaleRange, double spread) {
        // Integer division, so the centre is rounded down to a whole pixel before the subtraction.
        final double xBase = this.getWidth() / 2;
        double xDiff = x - xBase;
        double gauss = Math.pow(Math.E, -(Math.pow(xDiff, 2) / (Math.pow(spread, 2)  * 2)));
        return new Float(min + scaleRange * gauss);
    }

    private void scaleChildren() {
        // With no children there is nothing to scale; the loop would also do nothing, so this only
        // returns early.
        if (this.getChildCount() == 0) {
            return;
        }

        for (int index = 0; index < this.getChildCount(); index++) {
            View child = this.getChildAt(index);
            final int xCenter = (child.getLeft() + child.getRight()) / 2;
            // Uses the child's horizontal centre, so the scale depends on how far the child is
            // from this view's centre along the scroll axis.
            final float scale = this.computeScale(xCenter, 0.6f, 0.4f, 300);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

}
