/*
 * Animates a CustomProgressBar from one value to another. It can also show the current value as
 * percent text in a TextView. The Android animation framework calls applyTransformation once per
 * frame.
 */
package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import ir.telraro.android.view.CustomProgressBar;

public class FillingProgressBarAnimation extends Animation {
	private CustomProgressBar progressBar;
	private float from;
	private float  to;
	private TextView textView;

	public FillingProgressBarAnimation(CustomProgressBar progressBar, float from, float yourPoints) {
		this.progressBar = progressBar;
		this.from = from;
		this.to = yourPoints;

	}

	public FillingProgressBarAnimation(CustomProgressBar progressBar, float from, float yourPoints , TextView textView) {
		this.progressBar = progressBar;
		this.from = from;
		this.to = yourPoints;
		this.textView = textView;

	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Linear interpolation: with from 20 and to 80, an interpolatedTime of 0.5 gives 50.
		float value = from + (to - from) * interpolatedTime;

		// The cast truncates while the text rounds, so a value of 49.6 sets the bar to 49 but
		// shows "%50".
		progressBar.setProgress((int)value);
			if(textView != null){
				textView.setText("%" + Math.round(value));
			}

	}

}
