/*
 * A vertical option tile that inflates an icon, label, badge and arrow, and switches between a
 * selected and an unselected look when clicked. The constructor reads the icon, the label and four
 * colour resources from styled attributes. Each state change sets the AtomicBoolean flag and then
 * calls updateAppearance, which retints the icon and label and shows or hides the badge and arrow.
 * Callers read the state with isChecked and can turn it off with deselect.
 */
package ro.weldanix.padapp.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import ro.weldanix.padapp.R;

public final class OrderOptionView extends LinearLayout {

	private final AtomicBoolean selected = new AtomicBoolean(false);

	private final AppCompatImageView icon;
	private final AppCompatTextView label;
	private final View badge;
	private final AppCompatImageView arrow;

	private final int unselectedIconColor;
	private final int unselectedTextColor;
	private final int selectedIconColor;
	private final int selectedTextColor;

	public OrderOptionView(final Context context, @Nullable final AttributeSet attrs) {
		// Passes zero for the default style attribute and resource, so only the XML attributes and
		// the theme supply values.
		this(context, attrs, 0, 0);
	}

	public OrderOptionView(final Context context,
	                       @Nullable final AttributeSet attrs,
	                       final int defStyleAttr,
	                       final int defStyleRes) {

		super(context, attrs, defStyleAttr);
		setOrientation(LinearLayout.VERTICAL);

		View.inflate(context, R.layout.order_option, this);
		icon = findViewById(R.id.icon);
		label = findViewById(R.id.label);
		badge = findViewById(R.id.badge);
		arrow = findViewById(R.id.arrow);
		// Each lookup falls back to resource id 0 when its attribute is absent. The four colour
		// ids are resolved straight away through ContextCompat.getColor, so all of them must be
		// supplied.
		TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OrderOptionView, defStyleAttr, 0);
		icon.setImageResource(styles.getResourceId(R.styleable.OrderOptionView_optionIcon, 0));
		label.setText(styles.getResourceId(R.styleable.OrderOptionView_optionLabel, 0));
		unselectedIconColor = ContextCompat.getColor(context, styles.getResourceId(R.styleable.OrderOptionView_optionIconColor, 0));
		unselectedTextColor = ContextCompat.getColor(context, styles.getResourceId(R.styleable.OrderOptionView_optionTextColor, 0));
		selectedIconColor = ContextCompat.getColor(context, styles.getResourceId(R.styleable.OrderOptionView_optionIconColorSelected, 0));
		selectedTextColor = ContextCompat.getColor(context, styles.getResourceId(R.styleable.OrderOptionView_optionTextColorSelected, 0));
		// Recycles the TypedArray once every value has been read, as the framework requires.
		styles.recycle();
		setClickable(true);
		setFocusable(true);
		setOnClickListener(this::handleClick);
		// Applies the unselected look at creation, because the flag starts as false.
		updateAppearance();
	}

	private void handleClick(final View v) {
		toggle();
	}

	private void updateAppearance() {
		if (selected.get()) {
			ColorStateList state = ColorStateList.valueOf(selectedIconColor);
			ImageViewCompat.setImageTintList(icon, state);
			label.setTextColor(ColorStateList.valueOf(selectedTextColor));
			badge.setVisibility(VISIBLE);
			arrow.setVisibility(VISIBLE);
		} else {
			ColorStateList state = ColorStateList.valueOf(unselectedIconColor);
			ImageViewCompat.setImageTintList(icon, state);
			label.setTextColor(ColorStateList.valueOf(unselectedTextColor));
			// INVISIBLE, unlike GONE, keeps the space of the badge and arrow, so the tile's size
			// does not change when the state flips.
			badge.setVisibility(INVISIBLE);
			arrow.setVisibility(INVISIBLE);
		}
	}

	public boolean isChecked() {
		return selected.get();
	}

	public void toggle() {
		// Inverts the flag and repaints. Clicks reach this method through handleClick.
		selected.set(!selected.get());
		updateAppearance();
	}

	public void deselect() {
		// Clears the flag unconditionally, so calling it on an unselected tile only reapplies the
		// unselected look.
		selected.set(false);
		updateAppearance();
	}
}
