package ir.telraro.android.media;

import android.view.View;

/**
 * One media tile that a strip or pager adds by its view.
 */
public interface MediaItem {
    View getView();
}
