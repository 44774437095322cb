package ir.telraro.android.search

/**
 * A screen that holds the search filter panel and lends it to its fragments.
 */
interface SearchFilterHost {
    fun handOverSearchFilterView(): SearchFilterView
}
