package ir.telraro.android.view.parallax;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import ir.telraro.R;

import java.util.ArrayList;

/**
 * A ScrollView that moves the first children of its direct child with a parallax effect
 * while scrolling, optionally fading them out.
 */
public class ParallaxScrollView extends ScrollView {

	/**
	 * How many of the children of the {@link ScrollView}'s child to animate
	 */
	private int parallaxChildCount = 1;

	/**
	 * The way that the parallax speed increases
	 */
	private float divisorGrowth = 1.9f;
	/**
	 * Divisor applied to the scroll offset for the first parallaxed child
	 */
	private float initialDivisor = 1.9f;

	/**
	 * How fast the alpha of the image should become 0 when scrolling; -1 disables fading
	 */
	private float alphaDivisor = -1;

	private ArrayList<ParallaxedView> parallaxedViews = new ArrayList<>();

	/**
	 * Skips init, so the field defaults stay: one parallaxed child, divisors of 1.9 and no fading.
	 */
	public ParallaxScrollView(Context context) {
		super(context);
	}

	public ParallaxScrollView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public ParallaxScrollView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	protected class ScrollViewParallaxedItem extends
			ParallaxedView {

		public ScrollViewParallaxedItem(View view) {
			super(view);
		}

		@Override
		protected void translatePreICS(View view, float offsetY) {
			final int o = (int) offsetY;

			// offsetTopAndBottom moves relative to the current position, so only the change since
			// the last call is applied. For example, a last offset of 10 and a new one of 25 moves
			// the view by 15.
			view.offsetTopAndBottom(o - lastOffset);
			lastOffset = o;
		}
	}

	private void attachParallaxedChildren() {
		/*
		 * Wrap the first children of the scroll view's child so they can be animated
		 */
		if (getChildCount() <= 0) {
			return;
		}

		if (getChildAt(0) instanceof ViewGroup) {
			ViewGroup v = (ViewGroup) getChildAt(0);
			// Capped at the real child count, so asking for more children than exist is harmless.
			final int parallaxCount = Math.min(parallaxChildCount, v.getChildCount());
			for (int i = 0; i < parallaxCount; i++) {
				final ScrollViewParallaxedItem pi =
						new ScrollViewParallaxedItem(v.getChildAt(i));
				parallaxedViews.add(pi);
			}
		}
	}

	protected void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxScroll);
		// Each default matches the field initializer, so a missing attribute behaves like the
		// plain constructor.
		initialDivisor = a.getFloat(3, 1.9f);
		alphaDivisor = a.getFloat(0, -1);
		divisorGrowth = a.getFloat(2, 1.9f);
		parallaxChildCount = a.getInt(4, 1);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Children exist only once inflation finishes, so only those present now are ever
		// parallaxed.
		attachParallaxedChildren();
	}

	@Override
	protected void onScrollChanged(int x, int y, int lX, int lY) {
		super.onScrollChanged(x, y, lX, lY);
		float divisor = initialDivisor;
		float alpha = alphaDivisor;
		for (ParallaxedView v : parallaxedViews) {
			// Each later child moves slower. With y = 100 and both divisors at 1.9, the first
			// child gets about 52.6 and the second about 27.7.
			v.setOffset(y / divisor, Math.round(y / initialDivisor));
			divisor *= divisorGrowth;
			if (alpha != -1) {
				// A scroll of 0 or less keeps the view fully opaque and avoids dividing by zero.
				// With alphaDivisor 2 and y = 100, the first child gets 0.5 and the next 1.0.
				v.setAlpha(y <= 0 ? 1.0f : 100 / (y * alpha));
				alpha /= alphaDivisor;
			}
			v.animateNow();
		}
	}
}
