/*
 * Shared contract for near-me result screens: clear, toggle progress, append businesses.
 */
package ir.telraro.dunro.ui.nearme.view

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel

interface NearMeResultView{
    fun clear()
    fun showProgress()
    fun hideProgress()
    fun addResult(result: List<StandardBusinessModel>)
}
