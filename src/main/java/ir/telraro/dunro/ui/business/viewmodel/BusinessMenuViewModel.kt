/*
 * Drives a business menu screen. Setting uuid hands it to the list adapter and loads the menu, and
 * a synthetic first category holding every item is then added to the result. categoryViews builds
 * the category tabs from the loaded data as inflated, bound views. On click, each tab tracks the
 * tap, clears the active flag on every tab, marks itself active and swaps the adapter items
 * through selectCategory. selectedCategoryId carries the chosen tab across rebuilds. Progress and
 * error are bindable flags, and a failure shows a snackbar whose action reloads the same uuid.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.ui.business.model.BusinessModel
import ir.telraro.dunro.ui.business.view.BusinessMenuAdapter

class BusinessMenuViewModel(
    private val activity: BaseActivity,
    private val model: BusinessModel,
    internal val compositeDisposable: CompositeDisposable

) : DunroViewModel(compositeDisposable) {

    @get:Bindable
    var inProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * A non-null uuid reaches the adapter before the fetch starts, so the adapter holds it even if
     * the load fails. Each assignment fetches again.
     */
    var uuid: String? = null
        set(value) {
            field = value
            value?.let {
                adapter.uuid = it
                compositeDisposable.add(loadBusinessMenu(it))
            }
        }

    var data: StandardBusinessMenuModel? = null

    var adapter = BusinessMenuAdapter(activity)
    /**
     * -1 means no tab has been chosen yet, and categoryViews then activates index 0, the combined
     * category.
     */
    var selectedCategoryId: Int = -1

    val layoutManager = LinearLayoutManager(activity)

    internal fun loadBusinessMenu(uuid: String): Disposable {
        return model.getBusinessMenu(uuid)
            .doOnSubscribe {
                inProgress = true
                showError = false
                error = null
            }
            .subscribe({
                inProgress = false
                showError = false
                // data must be assigned before buildAllCategory runs, because that function
                // collects items from data.category. For example, categories A (2 items) and B (3
                // items) become the combined category (5 items), then A, then B.
                this.data = it
                data?.category?.add(0,buildAllCategory())

                // The list starts on the combined category's items, which is the whole menu.
                data?.category?.get(0)?.items?.let {
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
                // Re-evaluates all bindings; this is how views that read data get updated, since
                // data has no notifying setter.
                notifyChange()

            }, {
                inProgress = false
                showError = true
                it.printStackTrace()
                // The retry re-subscribes with the same uuid and adds the new subscription to the
                // shared composite.
                error = CustomSnackbar.CustomSnackbarError(
                    it,
                    listener = View.OnClickListener {
                        compositeDisposable.add(
                            loadBusinessMenu(uuid)
                        )
                    }
                )
            })
    }

    fun categoryViews(
        parent: LinearLayout,
        recyclerView: RecyclerView
    ): List<View> {
        // Returns one tab view per category in reverse category order, so the combined category's
        // view comes last. Returns an empty list while data or its category list is null.
        return data?.let { data ->
            data.category?.mapIndexed { index, item ->
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(activity),
                    R.layout.business_menu_activity_category_item,
                    null,
                    false
                ).also {

                    it.setVariable(BR.title, item.title)
                    // When a tab was chosen earlier, the category whose id matches is set active
                    // and also reloads the adapter during the build. Otherwise index 0 is active
                    // and the adapter keeps its items.
                    if (selectedCategoryId!=-1){
                        if (item.id == selectedCategoryId) {
                            it.setVariable(BR.active, true)
                            selectCategory(item, recyclerView)
                        } else {
                            it.setVariable(BR.active, false)
                        }
                    }else{
                        it.setVariable(BR.active, index == 0)
                    }
                    // Applies the variables immediately rather than on the next frame, so the tab
                    // shows its state as soon as it is attached.
                    it.executePendingBindings()
                    it.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            uuid?.let {
                                // Tracks with the business uuid as label and the 1-based tab
                                // position as value; for example, index 2 sends 3. Nothing is sent
                                // while uuid is null.
                                sendTrack(
                                    PiwikTrackCategory.BUSINESS_MENU,
                                    PiwikTrackAction.BUSINESS_MENU_TAB_BAR,
                                    label = it,
                                    value = index + 1.toLong(),
                                    dimension4 = item.id.toString(),
                                )
                            }
                            // Clears the active flag on every child of parent that has a binding,
                            // before the tapped tab is marked active.
                            for (i in 0..parent.childCount) {
                                DataBindingUtil.findBinding<ViewDataBinding>(parent.getChildAt(i))?.apply {
                                    setVariable(BR.active, false)
                                    executePendingBindings()
                                }
                            }
                            // Remembered so that a later categoryViews call reselects this tab.
                            selectedCategoryId = item.id
                            DataBindingUtil.findBinding<ViewDataBinding>(view)?.apply {
                                setVariable(BR.active, true)
                                executePendingBindings()
                            }
                            selectCategory(item, recyclerView)
                        }
                    })
                }.root
            }?.reversed()

        } ?: emptyList()
    }

    fun close() {
        activity.finish()
    }

    // Synthetic first category that holds the items of every category
    private fun buildAllCategory(): StandardBusinessMenuCategoryModel {
        val list = mutableListOf<StandardBusinessMenuItemModel>()
        data?.category?.forEach {
            list.addAll(it.items)
        }
        // Items are listed category by category, in category order, and an item that appears in
        // several categories appears that many times.
        return StandardBusinessMenuCategoryModel(title = "همه", items = list)
    }

    internal fun selectCategory(
        model: StandardBusinessMenuCategoryModel,
        view: RecyclerView
    ) {
        adapter.items = model.items
        adapter.notifyDataSetChanged()
        // Scrolls to the top so the new list does not open at the previous category's scroll
        // position.
        view.scrollToPosition(0)
    }

}
