/*
 * Holds one page of items plus its paging counts; defaults are zero or empty.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardPagedResponse<T>(
    val perPage: Int = 0,
    val total: Int = 0,
    val items: List<T> = listOf(),
    val currentPage: Int = 0,
)
