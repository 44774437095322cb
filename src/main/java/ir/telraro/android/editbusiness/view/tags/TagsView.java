package ir.telraro.android.editbusiness.view.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The business editor's view of a page's tags; BusinessEdit keeps a tag's kind as its TagType.
 */
public class TagsView extends LinearLayout {

    public enum TagType {
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
