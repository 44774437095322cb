package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An image view whose chosen corners are rounded (RoundedImageView's corner radius attributes).
 */
public class SelectiveRoundedImageView extends RoundedImageView {

    public SelectiveRoundedImageView(Context context) {
        super(context);
    }

    public SelectiveRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectiveRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
