/*
 * Wraps one gallery entry, either a Business video or a Business image, and records in mMode which
 * field holds it.
 */
package ir.telraro.android.business;

import ir.telraro.android.model.Business;

public class BusinessGalleryItem {

    public enum ItemMode {
        IMAGE,
        VIDEO,
        PANORAMA,
    }

    public ItemMode mMode = null;
    public Business.Video video = null;
    public Business.Image image = null;

    /**
     * Only a Business.Video or a Business.Image is recognized. Any other object, including null,
     * leaves mMode, video and image all null, and the constructor never sets PANORAMA.
     */
    public BusinessGalleryItem(Object item) {
        if (item instanceof Business.Video) {
            mMode = ItemMode.VIDEO;
            video = (Business.Video)item;
        } else if (item instanceof Business.Image) {
            mMode = ItemMode.IMAGE;
            image = (Business.Image)item;
        }
    }

}
