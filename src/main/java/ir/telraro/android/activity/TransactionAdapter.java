/*
 * Shows a list of TransactionItem entries in a RecyclerView; each row shows the date, the signed
 * amount colored by its sign, the title and an image. The adapter keeps the caller's list by
 * reference, so the caller must notify the adapter after changing it.
 */
package ir.telraro.android.activity;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.SelectiveRoundedImageView;

import java.util.ArrayList;

final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.VH> {

    private final Context context;
    private final ArrayList<TransactionItem> items;

    public TransactionAdapter(Context context, ArrayList<TransactionItem> items) {
        this.context = context;
        this.items = items;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final ArrayList<TransactionItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        TransactionItem item = items.get(position);
        if( vh != null){
            vh.update(item);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores parent and viewType; VH inflates item_transaction with no parent, so every row
        // uses the same layout.
        return new VH();
    }

    final class VH extends RecyclerView.ViewHolder {

        public VH() {
            super(View.inflate(TransactionAdapter.this.getContext(), R.layout.item_transaction, null));
        }

        /**
         * Sets the image to transparent first so a recycled row does not keep showing the previous
         * item's picture until the new one is set.
         */
        public final void update(TransactionItem transactionItem) {
            ((SelectiveRoundedImageView) itemView.findViewById(R.id.ivTransaction)).setImageResource(android.R.color.transparent);
            ((CustomTextView) itemView.findViewById(R.id.tvTransactionDate)).setText(ActivityUtils.formatDate(transactionItem.getCreateAt()));

            String prefix = "";
            int amount = transactionItem.getAmount();

            // Only positive amounts get a prefix, since String.valueOf already adds the minus:
            // -250 shows as -250 in red, 250 as +250 in green, and 0 as 0 in gray.
            if (amount < 0) {
                prefix = "";
                ((CustomTextView) itemView.findViewById(R.id.tvTransactionBalance)).setTextColor(context.getResources().getColor(R.color.negative_red));
            } else if (amount > 0) {
                prefix = prefix + "+";
                ((CustomTextView) itemView.findViewById(R.id.tvTransactionBalance)).setTextColor(context.getResources().getColor(R.color.badge_green));
            } else {
                ((CustomTextView) itemView.findViewById(R.id.tvTransactionBalance)).setTextColor(context.getResources().getColor(R.color.number_gray));
            }

            String balance = prefix+String.valueOf(amount);
            ((CustomTextView) itemView.findViewById(R.id.tvTransactionBalance)).setText(balance);
            ((CustomTextView) itemView.findViewById(R.id.tvTransactionTitle)).setText(transactionItem.getTitle());
            // Passes the item's image URL and the row's image view to
            // Analytics.getInstance().displayImage.
            Analytics.getInstance().displayImage(transactionItem.getImageUrl(),(SelectiveRoundedImageView) itemView.findViewById(R.id.ivTransaction));
        }

    }
}
