/*
 * Drives one expandable category row in the near-me list. The first tap makes loadGuilds fetch the
 * category's guilds through NearMeModel and inflate one bound child view per guild. It publishes
 * those views as categoryChildItemViews, and the addGuildViews binding adapter moves them into the
 * row's container and animates it open. Later taps reuse the cached views and only toggle
 * expansion. Every animation tints the row background between two colours and turns the arrow,
 * while the shared CompositeDisposable holds the request subscription.
 */
package ir.telraro.dunro.ui.nearme.view

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.ui.nearme.model.NearMeModel
import ir.telraro.dunro.util.collapseVertical
import ir.telraro.dunro.util.expandVertical
import ir.telraro.dunro.util.getColorBetween
import ir.telraro.dunro.util.getPercentBetween

class NearMeCategoryItemViewModel(private val activity: BaseActivity,
                                  val category: StandardCategoryItemModel,
                                  private val compositeDisposable: CompositeDisposable,
                                  private val nearMeModel: NearMeModel,
                                  private val onItemClick: (guild: StandardGuildModel) -> Unit,
                                  private val onError: (CustomSnackbar.CustomSnackbarError) -> Unit
) : BaseObservable() {
    companion object {
        @JvmStatic
        @BindingAdapter("addGuildViews")
        fun addGuildViews(linearLayout: LinearLayout, views: List<View>) {
            // The adapter also runs for the initial empty list, and this return keeps it from
            // expanding an empty container.
            if (views.isEmpty())
                return
            views.forEach { view ->
                val parent = view.parent as? ViewGroup
                // A View can have only one parent, so detaching it first avoids an
                // IllegalStateException when the same views are bound again.
                parent?.removeView(view) ?: Unit
                linearLayout.addView(view)
            }
            // This expects the container's parent to be the row wrapper that holds ivAction; any
            // other parent makes the cast or the arrow lookup fail.
            val categoryWrapper = linearLayout.parent as ViewGroup
            val arrow = categoryWrapper.findViewById<ImageView>(R.id.ivAction)
            // While expanding, the background blends from the float-object colour toward pink
            // light and the arrow turns from 0 to 180 degrees.
            expandVertical(linearLayout, onProgress = { percent: Int ->
                categoryWrapper.background.setColorFilter(
                        getColorBetween(linearLayout.context,
                                R.color.primary_float_object,
                                R.color.primary_pink_light,
                                percent
                        ), PorterDuff.Mode.SRC_ATOP)
                arrow.rotation = getPercentBetween(0, 180, percent).toFloat()
            })
        }
    }

    // 19 and 113 are the generated data-binding property ids
    @get:Bindable
    var categoryChildItemViews: List<View> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.categoryChildItemViews)
        }

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    private fun toggleExpansion(categoryWrapper: View, itemWrapper: LinearLayout, arrow: ImageView) {
        // Nothing is toggled until the container actually holds child views.
        if (itemWrapper.childCount != 0) {
            // isShown also depends on ancestors' visibility, so a collapsed (hidden) container is
            // treated as closed and gets expanded.
            if (!itemWrapper.isShown) {
                expandVertical(itemWrapper, onProgress = { percent: Int ->
                    categoryWrapper.background.setColorFilter(
                            getColorBetween(activity,
                                    R.color.primary_float_object,
                                    R.color.primary_pink_light,
                                    percent
                            ), PorterDuff.Mode.SRC_ATOP)
                    arrow.rotation = getPercentBetween(0, 180, percent).toFloat()
                })
            } else {
                // Collapsing turns the arrow from 180 to 360 rather than back to 0, so it keeps
                // turning the same way and ends at the same resting angle.
                collapseVertical(itemWrapper, onProgress = { percent: Int ->
                    categoryWrapper.background.setColorFilter(
                            getColorBetween(activity,
                                    R.color.primary_pink_light,
                                    R.color.primary_float_object,
                                    percent
                            ), PorterDuff.Mode.SRC_ATOP)
                    arrow.rotation = getPercentBetween(180, 360, percent).toFloat()
                })
            }
        }
    }

    fun loadGuilds(parent: LinearLayout, child: LinearLayout, action: ImageView) {
        // A request already in flight blocks repeat taps from starting a second fetch.
        if (loading) return
        // Only the first successful load fetches; after that the cached views are reused and this
        // branch is skipped.
        if (categoryChildItemViews.isEmpty())
            compositeDisposable.add(nearMeModel.getGuildsOfCategory(category.id)
                    .doOnSubscribe { this.loading = true }
                    .subscribe({
                        // Each child is inflated with no parent, because the addGuildViews adapter
                        // attaches it to the container later.
                        categoryChildItemViews = it.map { guild ->
                            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                                    LayoutInflater.from(activity), R.layout.near_me_category_child_item, null, false)
                            binding.setVariable(BR.viewModel, NearMeCategoryChildItemViewModel(guild))
                            // Bindings run now so each view already shows its guild before the
                            // adapter attaches it.
                            binding.executePendingBindings()
                            binding.root.setOnClickListener {
                                onItemClick(guild)
                            }
                            binding.root
                        }
                        loading = false
                        toggleExpansion(parent, child, action)
                    }, {
                        // Clearing loading on failure lets the retry below pass the guard at the
                        // top.
                        loading = false
                        it.printStackTrace()
                        onError(
                                CustomSnackbar.CustomSnackbarError(
                                        it,
                                        listener = View.OnClickListener {
                                            // The retry calls loadGuilds again with the same
                                            // views, and it fetches again because the child list
                                            // is still empty.
                                            loadGuilds(parent, child, action)
                                        }
                                )
                        )
                    }))
        else toggleExpansion(parent, child, action)
    }
}
