/*
 * Turns a guild title into a ready view for the MediaItem interface by inflating the guild item
 * layout when it is constructed and writing the title into its text view.
 */
package ir.telraro.android.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ir.telraro.android.R;
import ir.telraro.android.media.MediaItem;

public class BusinessGuildItem implements MediaItem {

    private final String title;
    private View mView;
    private final TextView titleTV;

    public BusinessGuildItem(Context context, String title) {

        this.title = title;
        // Inflated with a null root, so the view has no parent and the caller must attach it;
        // getView returns this one instance each time.
        mView = View.inflate(context, R.layout.page_guild_item, null);
        titleTV = (TextView)mView.findViewById(R.id.guildTitleTV);
        titleTV.setText(title);
    }

    @Override
    public View getView() {
        return mView;
    }

}
