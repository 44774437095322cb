/*
 * Gathers a business's images and videos from one JSON object into a single list of
 * CommonMedia.Item, with images first.
 */
package ir.telraro.android.model;

import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.business.CommonMedia;
import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessUserMedia {

    private ArrayList<CommonMedia.Item> list = new ArrayList<>();

    public final ArrayList<CommonMedia.Item> getList() {
        return this.list;
    }

    /**
     * Empties the list, then appends one parsed item per element of image followed by one per
     * element of video, and returns this. optJSONArray yields null for a missing or non-array key,
     * so either group can be absent. With two images and one video, the list ends as image, image,
     * video. Because the list is cleared first, parsing twice replaces the contents rather than
     * appending to them.
     */
    public final BusinessUserMedia parse(JSONObject json) throws org.json.JSONException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        this.list.clear();
        JSONArray jsonArray = json.optJSONArray("image");

        if (jsonArray != null) {
            JSONObject[] imageArray = ActivityUtils.toArray(jsonArray);

            if (imageArray != null) {
                Collection<Boolean> added = new ArrayList<>(imageArray.length);

                for (int i = 0; i < imageArray.length; ++i) {
                    JSONObject imageJson = imageArray[i];
                    ArrayList<CommonMedia.Item> items = this.list;

                    CommonMedia.Item item = new CommonMedia.Item();
                    added.add(items.add(item.parse(imageJson)));
                }
            }
        }


        JSONArray videoArray = json.optJSONArray("video");

        if (videoArray != null) {
            JSONObject[] videos = ActivityUtils.toArray(videoArray);

            if (videos != null) {
                Collection<Boolean> added = new ArrayList<>(videos.length);

                for (int i = 0; i < videos.length; ++i) {
                    JSONObject videoJson = videos[i];
                    ArrayList<CommonMedia.Item> items = this.list;

                    CommonMedia.Item item = new CommonMedia.Item();
                    added.add(items.add(item.parse(videoJson)));
                }

            }
        }

        return this;
    }


    /**
     * Replaces the list object itself, so a later parse clears and fills the list passed in here.
     */
    public final void setList(ArrayList<CommonMedia.Item> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }
}
