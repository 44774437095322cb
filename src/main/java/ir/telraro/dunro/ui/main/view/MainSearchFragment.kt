/*
 * Shows the home search page by inflating its layout with data binding and binding an injected
 * MainSearchViewModel, created with this fragment as parameter. The companion's binding adapter
 * fills an ActionButtonPlus from one category item of the home data. The view model is disposed
 * only in onDestroy, so it stays alive while the view is destroyed and recreated.
 */
package ir.telraro.dunro.ui.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardHomeModel
import ir.telraro.dunro.ui.main.viewmodel.MainSearchViewModel
import ir.telraro.dunro.util.loadUrl
import ir.telraro.dunro.widget.ActionButtonPlus
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MainSearchFragment : BaseFragment() {

    private val viewModel: MainSearchViewModel by inject { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.main_search_fragment, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        // No Op
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @BindingAdapter("homeSearchFragmentCenterItemData", "homeSearchFragmentCenterItemIndex")
        @JvmStatic fun load(actionButton: ActionButtonPlus, data: StandardHomeModel?, index: Int) {
            // If the index is negative, the data is null or the list has no item at the index,
            // the button is left unchanged.
            if (index >= 0 && data != null && index < data.category.items.size) {
                actionButton.setText(data.category.items[index].title)
                // For example, index 2 with five category items sets the third item's title and
                // reveals the sticky top image, loaded from that item's icon URL.
                actionButton.getImageViewAt(ActionButtonPlus.ImagePosition.TOP_CENTER_STICKY).run {
                    visibility = View.VISIBLE
                    loadUrl(data.category.items[index].iconUrl)
                }
            }
        }
    }
}
