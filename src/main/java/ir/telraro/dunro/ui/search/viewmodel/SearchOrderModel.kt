/*
 * Holds one sort option: its type, its title and its checked state.
 */
package ir.telraro.dunro.ui.search.viewmodel

import ir.telraro.dunro.dataaccess.model.SearchOrderType

data class SearchOrderModel(val type: SearchOrderType,
                            val title: String,
                            var isChecked: Boolean = false)
