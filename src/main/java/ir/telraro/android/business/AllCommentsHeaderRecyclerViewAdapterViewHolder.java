/*
 * View holder for the all-comments header row; it only passes the row view to the base class and
 * adds no state or bindings.
 */
package ir.telraro.android.business;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class AllCommentsHeaderRecyclerViewAdapterViewHolder extends RecyclerView.ViewHolder {

    public AllCommentsHeaderRecyclerViewAdapterViewHolder(View itemView) {
        super(itemView);
    }
}
