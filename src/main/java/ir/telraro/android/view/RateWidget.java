/*
 * Builds a circular rating gauge from three concentric CustomProgressBar rings and a percent
 * label, inflated from rate_widget_layout. init reads a mode, a color and a text flag from the
 * customProgressBarMode styleable, plus the pixel layout_width, then sizes each ring and its
 * stroke as fractions of that width. In mode 0 only the outer ring is shown, and its color is
 * applied by a short delayed post. A one-shot layout listener then resizes the outer ring if its
 * center does not line up with the middle ring. Callers set values directly or through
 * FillingProgressBarAnimation, either three values for the rings or one for the outer ring and
 * label.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import ir.telraro.android.R;
import ir.telraro.android.business.commentandrating.FillingProgressBarAnimation;

public class RateWidget extends RelativeLayout {

    /**
     * Styled mode: 0 shows only the outer ring and the optional label, and any other value leaves
     * ring visibility as the layout defines it.
     */
    private int mode = 0;
    /**
     * Ring and label color, where 0 counts as unset, so init reads the styled color only while
     * this is still 0.
     */
    private int color=0;
    private CustomProgressBar outerProgress;
    private final int minProgress=0;
    /**
     * Pixels removed from the outer ring's width and height in init.
     */
    private final int strokeWidth=1;
    /**
     * Milliseconds that each fill animation runs.
     */
    private final int animationDuration=500;
    private CustomProgressBar middleProgress;
    private CustomProgressBar innerProgress;
    private boolean showText;
    private CustomTextView percentText;

    public RateWidget(Context context) {
        super(context);
        init(context, null);
    }
    public RateWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public RateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs)
    {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.rate_widget_layout,null);
        outerProgress= view.findViewById(R.id.progress1);
        middleProgress=view.findViewById(R.id.progress2);
        innerProgress=view.findViewById(R.id.progress3);
        percentText=view.findViewById(R.id.percent_text);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.customProgressBarMode, 0, 0);
        TypedArray b = context.obtainStyledAttributes(
                attrs, new int[] { android.R.attr.id, android.R.attr.background,android.R.attr.layout_width,android.R.attr.layout_height });
        // Index 2 is layout_width, the third entry in the array above, so the width must be a
        // pixel dimension; a missing width gives -1.
        final int size = b.getDimensionPixelSize(2, -1);
        b.recycle();

        // Mode defaults to 1 when the attribute is absent, so the single-ring setup below runs
        // only when mode 0 is set explicitly.
        mode = a.getInteger(0, 1);
        if(mode==0){

            if (color==0){
                color = a.getColor(1, 0);
            }
            showText = a.getBoolean(2, true);

            outerProgress.setVisibility(VISIBLE);
            middleProgress.setVisibility(GONE);
            innerProgress.setVisibility(GONE);
            if (showText) {
                percentText.setVisibility(VISIBLE);
                percentText.setTextColor(color);
            }


            // The ring color is applied 10 ms later rather than now, so a color passed to setColor
            // right after construction, before this post runs, is the one painted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    outerProgress.progressPaint.setColor(getmColor());
                }
            }, 10);
        }
        // Stroke width and padding both use this unit; for example, a 210 px width gives (int)(210
        // / 10.5) = 20.
        final int strokeUnit = (int) (size / 10.5);

        // With size 210 the outer ring is 209 px square, the middle ring (int)(210 / 1.38) = 152
        // and the inner ring (int)(210 / 2.2) = 95, all centered; a missing width of -1 gives -2
        // here, which equals WRAP_CONTENT.
        RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(size - strokeWidth, size - strokeWidth);

            outerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            outerProgress.setLayoutParams(outerParams);

            RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams((int) (size / 1.38), (int) (size / 1.38));
            RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams((int) (size /2.2), (int) (size / 2.2));

        middleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            middleProgress.setLayoutParams(middleParams);

            innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            innerProgress.setLayoutParams(innerParams);

        outerProgress.progressPaint.setStrokeWidth(strokeUnit);
        outerProgress.trackPaint.setStrokeWidth(strokeUnit);
        middleProgress.progressPaint.setStrokeWidth(strokeUnit);
        middleProgress.trackPaint.setStrokeWidth(strokeUnit);
        innerProgress.progressPaint.setStrokeWidth(strokeUnit);
        innerProgress.trackPaint.setStrokeWidth(strokeUnit);
        outerProgress.setPadding(strokeUnit,strokeUnit,strokeUnit,strokeUnit);
        middleProgress.setPadding(strokeUnit,strokeUnit,strokeUnit,strokeUnit);
        innerProgress.setPadding(strokeUnit,strokeUnit,strokeUnit,strokeUnit);

        // Runs after the first layout pass, when ring bounds are known, and unregisters itself
        // first so later layouts do not trigger it again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // API 16 and up use removeOnGlobalLayoutListener, while older releases
                        // only have the earlier removeGlobalOnLayoutListener name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)  {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // If the outer ring is not centered with the middle one, give it the full size
                        double outerCenter=(outerProgress.getRight()+outerProgress.getLeft())/2;
                        // Both centers use integer division before widening to double; for
                        // example, left 0 and right 209 give 104, while 29 and 181 give 105, so a
                        // 1 px offset is enough to trigger the resize.
                        double innerCenter=(middleProgress.getRight()+middleProgress.getLeft())/2;
                        if(outerCenter!=innerCenter){
                            RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(size, size);

                                outerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                outerProgress.setLayoutParams(outerParams);
                        }
                    }
                });


        // The styled array is recycled only after every read from it, including the color and text
        // flag read inside the mode branch.
        a.recycle();
        addView(view);
    }

    /**
     * Read by the delayed color post in init.
     */
    public int getmColor() {
        return color;
    }
    public void setColor(int color){
        this.color=color;
    }
    /**
     * Expects at least three values, in outer, middle, inner order; fewer throws
     * ArrayIndexOutOfBoundsException, extra ones are ignored, and the label text is not changed.
     */
    public void setProgressMultiple(int ...progresses){
        outerProgress.setProgress(progresses[0]);
        middleProgress.setProgress(progresses[1]);
        innerProgress.setProgress(progresses[2]);
    }
    /**
     * Each ring animates from 0 to its value over animationDuration, with the same three-value
     * rule as setProgressMultiple.
     */
    public void setProgressMultipleWithAnimate(int ...progresses){

        FillingProgressBarAnimation outerAnim = new FillingProgressBarAnimation(outerProgress,0,progresses[0]);

        outerAnim.setDuration(animationDuration);
        outerProgress.startAnimation(outerAnim);

        FillingProgressBarAnimation middleAnim = new FillingProgressBarAnimation(middleProgress,0,progresses[1]);

        middleAnim.setDuration(animationDuration);
        middleProgress.startAnimation(middleAnim);

        FillingProgressBarAnimation innerAnim = new FillingProgressBarAnimation(innerProgress,0,progresses[2]);

        innerAnim.setDuration(animationDuration);
        innerProgress.startAnimation(innerAnim);
    }
    /**
     * Sets only the outer ring, and the label puts the sign first, so 75 reads "%75".
     */
    public void setProgressSingle(int progress){
        outerProgress.setProgress(progress);
        percentText.setText("%"+progress);
    }
    public void setProgressSingleWithAnimate(int progress){

        // Unlike the three-ring version, the label is handed to the animation along with the outer
        // ring.
        FillingProgressBarAnimation anim = new FillingProgressBarAnimation(outerProgress,0,progress,percentText);
        anim.setDuration(animationDuration);
        outerProgress.startAnimation(anim);
    }


}
