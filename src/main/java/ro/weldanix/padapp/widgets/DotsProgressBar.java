/*
 * Draws a row of filled dots and animates one highlighted dot that sweeps back and forth across
 * them. A Runnable posted to a Handler moves the index every 300 ms, turns around at either end,
 * invalidates the view and reposts itself, so the loop runs until its callbacks are removed.
 * onDraw reads the shared index and count to choose each dot's paint, and onMeasure sets the
 * height from the dot radius.
 */
package ro.weldanix.padapp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import ro.weldanix.padapp.R;

public final class DotsProgressBar extends View {

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Handler handler = new Handler();
	private final Runnable animator;
	private float radius;
	private int width;
	private int height;
	/**
	 * Index of the highlighted dot. startAnimation sets it to -1, so a tick moving right lands on
	 * 0.
	 */
	private int currentDot = 0;
	private final int maxDots = 10;
	private int dotsCount = 4;
	/**
	 * Step added on each tick: +1 moves right and -1 moves left.
	 */
	private int direction = 1;

	public DotsProgressBar(final Context context,
	                       @Nullable final AttributeSet attrs) {

		super(context, attrs);
		animator = new Runnable() {
			@Override
			public void run() {
				currentDot += direction;
				// The index turns around at the ends. With four dots it runs 0,1,2,3,2,1,0,1 and
				// so on, and with a count of one it stays at 0.
				if (currentDot < 0) {
					currentDot = 1;
					direction = 1;
				} else if (currentDot > dotsCount - 1) {
					if (dotsCount - 2 >= 0) {
						currentDot = dotsCount - 2;
						direction = -1;
					} else {
						currentDot = 0;
						direction = 1;
					}
				}
				invalidate();
				handler.postDelayed(animator, 300);
			}
		};
		init(context);
	}

	private void init(final Context context) {
		radius = context.getResources().getDimension(R.dimen.dots_radius);
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.BLACK);
		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setColor(context.getResources().getColor(R.color.jet_gray));
		startAnimation();
	}

	public void startAnimation() {
		currentDot = -1;
		// Clearing pending callbacks first keeps a single repost chain running, since both init
		// and onAttachedToWindow start the animation.
		handler.removeCallbacks(animator);
		handler.post(animator);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the self-reposting loop while the view is detached.
		handler.removeCallbacks(animator);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		float x = 0 + radius + 10;
		final float y = height / 2;
		for (int i = 0; i < dotsCount; i++) {
			if (i == currentDot) {
				canvas.drawCircle(x, y, radius, activePaint);
			} else {
				canvas.drawCircle(x, y, radius, inactivePaint);
			}
			// Dots before the last two step right by an integer share of the width plus half a
			// radius. At the second-to-last dot, x jumps to width minus radius, so the final dot
			// touches the right edge. With width 400, four dots and radius 8, the centres are 18,
			// 122, 226 and 392.
			if (i < dotsCount - 2) {
				x += (width / dotsCount) + (radius / 2);
			} else {
				x = width - radius;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		// The radius is truncated to an int, doubled, and vertical padding is added.
		height = (int) radius * 2 + getPaddingBottom() + getPaddingTop();
		setMeasuredDimension(width, height);
	}

	public void setDotsCount(final int dotsCount) {
		this.dotsCount = dotsCount;
	}
}
