/*
 * Hosts the main screen: it binds MainViewModel, injected with the activity as parameter, to the
 * layout, opens the search page in the fragment container, and forwards back navigation and
 * disposal to the view model.
 */
package ir.telraro.dunro.ui.main.view

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.main.model.MainPageState
import ir.telraro.dunro.ui.main.viewmodel.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MainActivity : BaseActivity() {

    private var needsRefresh = false

    val viewModel: MainViewModel by inject { parametersOf(this) }

    override fun bindView() {
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        binding.setVariable(BR.viewModel, viewModel)
        // Pending bindings run now so the views hold the model's values before the first fragment
        // is loaded into the container.
        binding.executePendingBindings()
        viewModel.loadFragment(findViewById<FrameLayout>(R.id.vgFragContainer), MainPageState.SEARCH)
    }

    fun goToPreviousPage() {
        viewModel.goToPreviousPage()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
        }
    }

}
