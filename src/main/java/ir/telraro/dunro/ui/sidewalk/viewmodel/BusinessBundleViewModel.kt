/*
 * Backs a horizontally scrolling grid of business models shown under a title. The adapter is
 * created lazily on first read of adapter and then reused. getLayoutManager hands out a grid that
 * uses the same spanCount as the adapter, is laid out right to left, and prefetches a fixed
 * amount.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import ir.telraro.android.PiwikTrackCategory
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.sidewalk.view.BusinessBundleAdapter

class BusinessBundleViewModel(
    val title: String,
    private val activity: Activity,
    private val businessBundle: List<StandardBusinessModel>,
    private val spanCount: Int,
    private val sidewalkType: SidewalkType,
    private val piwikTrackCategory: PiwikTrackCategory
) {

    private val adapterLazy = lazy { BusinessBundleAdapter(activity, businessBundle, spanCount, sidewalkType, piwikTrackCategory) }
    val adapter by adapterLazy

    fun getLayoutManager(view: View): GridLayoutManager {
        return object: GridLayoutManager(view.context, spanCount, GridLayoutManager.HORIZONTAL, false) {
            override fun setInitialPrefetchItemCount(itemCount: Int) {
                // Ignores the requested count and prefetches two columns' worth, so spanCount 3
                // prefetches 6 items.
                super.setInitialPrefetchItemCount(spanCount * 2)
            }

            override fun isLayoutRTL(): Boolean {
                // Forces right-to-left placement whatever the device's layout direction.
                return true
            }
        }
    }
}
