/*
 * Display contract for search results: progress and empty-state toggles, adding or clearing
 * results, and switching refresh on or off.
 */
package ir.telraro.dunro.ui.search.view

import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel

interface SearchResult {
    fun showProgress()
    fun hideProgress()
    fun showNoResult()
    fun hideNoResult()
    fun addResult(result: StandardSearchResultModel)
    fun clearResult()
    fun setRefreshableEnabled(isRefreshable: Boolean)
}
