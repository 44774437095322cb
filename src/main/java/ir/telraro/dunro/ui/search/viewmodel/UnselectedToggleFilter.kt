/*
 * Predicate matching a toggle only when its isSelected is exactly false.
 */
package ir.telraro.dunro.ui.search.viewmodel

import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Toggle

object UnselectedToggleFilter : (Toggle) -> Boolean {
    override fun invoke(it: Toggle): Boolean {
        return it.isSelected == false
    }
}
