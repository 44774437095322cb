/*
 * Shows the pre-search view. Once the view is bound it fetches data straight away if fine location
 * permission is held; otherwise it asks the hosting SearchActivity to request the permission. The
 * answer comes back through onLocationPermissionRequestResult, which fetches data in either case,
 * and the view model is disposed with the view.
 */
package ir.telraro.dunro.ui.search.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchPreFragment : BaseFragment() {
    private val viewModel: SearchPreViewModel by inject { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_pre_fragment, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.dispose()
        super.onDestroyView()
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.fetchData()
        } else {
            (activity as? SearchActivity)?.requestLocationPermission()
        }
    }

    fun onLocationPermissionRequestResult(isPermissionGranted: Boolean) {
        // isPermissionGranted is not read; data is fetched whichever way the user answered.
        viewModel.fetchData()
    }
}
