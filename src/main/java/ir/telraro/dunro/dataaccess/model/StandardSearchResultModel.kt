/*
 * Bundles the business lists, filters, area filter and order string that make up one search
 * result.
 */
package ir.telraro.dunro.dataaccess.model

/**
 * Only specialBusinesses is mutable; every other field is read-only once the object is built.
 */
data class StandardSearchResultModel(
    val specialBusinesses: MutableList<StandardBusinessModel> = ArrayList(),
    val regularBusinesses: List<StandardBusinessModel> = emptyList(),
    val filters: StandardFilterModel = StandardFilterModel(),
    val areaFilter: StandardAreaFilterModel = StandardAreaFilterModel(),
    val order: String = ""
)
