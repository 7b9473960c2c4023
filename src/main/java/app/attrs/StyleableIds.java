package app.attrs;

import ro.weldanix.padapp.R;

/**
 * Attribute sets of the app's own views.
 */
public final class StyleableIds {
    /**
     * OrderOptionView: 0 icon, 1 icon color, 2 selected icon color, 3 label, 4 text color,
     * 5 selected text color (R.styleable.OrderOptionView lists them in that order).
     */
    public static final int[] orderOptionViewAttrs = R.styleable.OrderOptionView;

    private StyleableIds() {
    }
}
