/*
 * Holds a business's media for a three-column vertical staggered grid. setData pushes the list and
 * the delete permission into the adapter.
 */
package ir.telraro.dunro.ui.business.viewmodel

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.business.view.BusinessGalleryAdapter

class BusinessGalleryViewModel(val activity: BaseActivity, businessUuid: String) : BaseObservable() {

    var data: List<StandardMediaModel> = emptyList()

    val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

    var adapter = BusinessGalleryAdapter(activity, businessUuid)

    fun close() {
        activity.finish()
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every cell rebinds. data and
     * adapter.items end up holding the same list.
     */
    fun setData(data: List<StandardMediaModel>, canDelete: Boolean) {
        this.data = data
        adapter.items = data
        adapter.canDeleteItems = canDelete
        adapter.notifyDataSetChanged()
    }
}
