/*
 * Backs the list form of the near-me results. Results are appended to or cleared from a single
 * adapter. When that adapter reports reaching its end, the hosting activity is asked for the next
 * page, but only if it is a NearMeActivity. Progress-row changes are posted to the window's
 * handler rather than applied directly.
 */
package ir.telraro.dunro.ui.nearme.viewmodel

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.nearme.view.NearMeActivity
import ir.telraro.dunro.ui.nearme.view.NearMeResultAdapter
import ir.telraro.dunro.widget.LineItemDecoration

class NearMeListResultViewModel(
    private val fragment: BaseFragment,
    compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {

    val adapter = NearMeResultAdapter(fragment.activity as BaseActivity)

    /**
     * With the end callback wired at construction, paging works as soon as the adapter exists;
     * under any other host the lookup gives null and no page is requested.
     */
    init {
        adapter.listener = object : NearMeResultAdapter.SearchResultAdapterListener {
            override fun onEnd() {
                findNearMeActivity()?.requestNextPage()
            }
        }
    }

    private fun findNearMeActivity(): NearMeActivity? {
        return fragment.activity as? NearMeActivity
    }

    fun addResult(result: List<StandardBusinessModel>) {
        adapter.addAll(result)
    }

    fun clear() {
        adapter.clear()
    }

    fun hideProgress() {
        // Runs the adapter change in a later message on the decor view's handler; if the fragment
        // has no activity or the view has no handler, nothing is posted.
        fragment.activity?.window?.decorView?.handler?.post {
            adapter.hideProgressItem()
        }
    }

    /**
     * Created on first access and then cached, so it stays null if the fragment had no context at
     * that moment.
     */
    val itemDecoration: LineItemDecoration? by lazy {
        fragment.context?.let {
            LineItemDecoration(it)
        }
    }

    fun showProgress() {
        fragment.activity?.window?.decorView?.handler?.post {
            adapter.addProgressItem()
        }
    }
}
