/*
 * Builds the rows of the category dialog. Each entry in the category list is inflated into its own
 * row view, and each row is bound to a new item view model. The activity, disposable container,
 * model and click and error callbacks are passed unchanged to every row. Dismissal is handed to
 * the supplied closeDialog callback.
 */
package ir.telraro.dunro.ui.nearme.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.ui.nearme.model.NearMeModel
import ir.telraro.dunro.ui.nearme.view.NearMeCategoryItemViewModel

class NearMeCategoryDialogViewModel(
    private val activity: BaseActivity,
    private val categories: StandardCategoryModel,
    private val compositeDisposable: CompositeDisposable,
    private val nearMeModel: NearMeModel,
    private val onItemClick: (category: StandardGuildModel) -> Unit,
    private val onError: (CustomSnackbar.CustomSnackbarError) -> Unit,
    private val closeDialog: () -> Unit
) : BaseObservable() {

    /**
     * Returns one unattached view per category, in list order; an empty category list gives an
     * empty list. Because attachToRoot is false, the container only supplies layout parameters, so
     * adding the views is left to the caller.
     */
    fun getCategoryItemViews(container: ViewGroup): List<View> {
        return categories.items.map { category ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity),
                R.layout.near_me_category_item,
                container,
                false
            )
            binding.setVariable(
                BR.viewModel, NearMeCategoryItemViewModel(
                    activity,
                    category,
                    compositeDisposable,
                    nearMeModel,
                    onItemClick,
                    onError
                )
            )
            // Forces the binding to apply now, so each returned view already shows its category
            // before it is added.
            binding.executePendingBindings()
            binding.root
        }
    }

    fun close() {
        closeDialog()
    }
}
