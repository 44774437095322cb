/*
 * Holds one row of the all-comments list, and when it is built it hides the title container and
 * the similar-pages title in the inflated row.
 */
package ir.telraro.android.business;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;

public final class AllCommentsRecyclerViewAdapterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both views are hidden once, when the holder is created, so each row this holder later
     * rebinds keeps them hidden.
     */
    public AllCommentsRecyclerViewAdapterViewHolder(View itemView) {
        super(itemView);

        ((RelativeLayout) itemView.findViewById(R.id.vgSectionViewMainSimpleTitleContainer)).setVisibility(View.GONE);
        ((CustomTextView) itemView.findViewById(R.id.tvSectionViewMainSimilarPagesTitle)).setVisibility(View.GONE);
    }
}
