/*
 * A map preloaded with a single entry: EXTRA_ADD_PICTURE set to true.
 */
package ir.telraro.android.business

class FabEditImageClickMap : HashMap<String, Any>() {
    init {
        put(BusinessPicturesActivity.EXTRA_ADD_PICTURE, true)
    }
}
