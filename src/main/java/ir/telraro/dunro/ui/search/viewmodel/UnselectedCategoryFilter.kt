/*
 * Predicate matching a category only when its isSelected is exactly false.
 */
package ir.telraro.dunro.ui.search.viewmodel

import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Category

object UnselectedCategoryFilter : (Category) -> Boolean {
    override fun invoke(it: Category): Boolean {
        return it.isSelected == false
    }
}
