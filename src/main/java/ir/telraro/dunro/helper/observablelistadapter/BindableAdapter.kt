package ir.telraro.dunro.helper.observablelistadapter

/**
 * A RecyclerView Adapter used for binding values of observable list.
 *
 * @param T the type of element in observable list.
 */
interface BindableAdapter<T> {

    /**
     * The whole list was swapped, so every row must be rebound.
     */
    fun onItemsReplaced(newItems: MutableList<out T>)

    fun onItemsInserted(newItems: Collection<T>, positionStart: Int)

    /**
     * A removed range shifts the positions of all following rows.
     */
    fun onItemsRemoved(positionStart: Int, itemCount: Int)

    fun showError()

    fun showLoading()

    fun hideLoading()

    fun clear()

}
