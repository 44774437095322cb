package ir.telraro.android.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A grid of menu entries: rows of numberOfColumns equal cells, each entry drawing its own view.
 */
public class MenuGridView extends LinearLayout {

    public interface GridItem {
        View getView(Context context);
    }

    private final int numberOfColumns;

    public MenuGridView(Context context, int numberOfColumns) {
        super(context);
        this.numberOfColumns = numberOfColumns;
        setOrientation(VERTICAL);
    }

    public void setItems(List<GridItem> items) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % numberOfColumns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(numberOfColumns);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(items.get(i).getView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
