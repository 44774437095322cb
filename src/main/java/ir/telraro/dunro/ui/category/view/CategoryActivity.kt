/*
 * Shows the category screen by inflating its layout through data binding and attaching a
 * CategoryViewModel that is injected with this activity as its parameter. Each resume reports a
 * screen view for the all-categories zone. Destruction disposes the view model before the base
 * class tears down.
 */
package ir.telraro.dunro.ui.category.view

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CategoryActivity : BaseActivity() {

    /**
     * inject is lazy, so the view model is first resolved when bindView reads it.
     */
    val viewModel: CategoryViewModel by inject { parametersOf(this) }

    override fun bindView() {
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.category_activity)
            .apply {
                setVariable(BR.viewModel, viewModel)
                executePendingBindings()
            }
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(this, PiwikTrackZone.ALL_CATEGORIES)
    }

    companion object {
        fun starter(context: Context): Intent = Intent(context, CategoryActivity::class.java)
    }
}
