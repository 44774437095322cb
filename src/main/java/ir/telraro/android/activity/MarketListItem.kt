package ir.telraro.android.activity

/**
 * A row of the market list (slider, bundle, banner); the market screen frees each row before it
 * builds the list again.
 */
interface MarketListItem {
    fun freeMemory()
}
