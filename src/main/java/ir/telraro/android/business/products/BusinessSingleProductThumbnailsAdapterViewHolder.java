/*
 * Holds one product thumbnail item's views for a RecyclerView: the image and a frame view. Both
 * are looked up once per holder, so binding does not repeat findViewById.
 */
package ir.telraro.android.business.products;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import ir.telraro.android.R;

public class BusinessSingleProductThumbnailsAdapterViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgProductThumbnailImage;
    public View vProductThumbnailSelectedFrame;

    public BusinessSingleProductThumbnailsAdapterViewHolder(View itemView) {
        super(itemView);

        imgProductThumbnailImage = (ImageView) itemView.findViewById(R.id.imgProductThumbnailImage);
        // findViewById returns null here if the layout has no view with this id.
        vProductThumbnailSelectedFrame = itemView.findViewById(R.id.vProductThumbnailSelectedFrame);
    }
}
