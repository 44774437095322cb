package ir.telraro.android.media;

import android.view.View;

/**
 * An item of a media strip or pager: the view it shows.
 */
public interface MediaItem {

    View getView();
}
