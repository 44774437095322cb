/*
 * An ArrayList that reports its own changes through a ListChangeRegistry holding at most one
 * ListChangedCallback, which forwards them to a bound adapter. Each mutator changes the backing
 * list first and then notifies with the position and count, so the callback already sees the new
 * contents. setOnListChangedCallback must run before addLoading, removeLoading or showRetry, which
 * call the stored callback directly. Callbacks of any other type are never registered.
 */
package ir.telraro.dunro.helper.observablelistadapter

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList

/**
 * A simple ObservableList implementation. You can consider this is same as an ArrayList with only
 * difference of notifying all its callbacks whenever the collection is changed.
 *
 * @param T the type of element this collection should have.
 */
class ObservableCollection<T> : ArrayList<T>(), ObservableList<T> {

    /**
     * Created on first use; holds one callback at most, because setOnListChangedCallback clears it
     * before adding.
     */
    private val listeners: ListChangeRegistry by lazy { ListChangeRegistry() }
    /**
     * The same object as the one in listeners; reading it before setOnListChangedCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ListChangedCallback<*>

    fun hasCallbacks() = !listeners.isEmpty()

    /**
     * Replaces any earlier callback; a callback of another type is ignored and leaves the old one
     * in place.
     */
    fun setOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        if (callback is ListChangedCallback<*>) {
            this.callback = callback
            listeners.clear()
            listeners.add(callback)
        }
    }

    private fun notifyInsertedRange(positionStart: Int, itemCount: Int) {
        listeners.notifyInserted(this, positionStart, itemCount)
    }

    private fun notifyRemovedRange(positionStart: Int, itemCount: Int) {
        listeners.notifyRemoved(this, positionStart, itemCount)
    }

    /**
     * These three bypass the registry and only tell the adapter to show or hide its loading or
     * error state; list contents stay unchanged.
     */
    fun addLoading() {
        callback.notifyLoadingAdded()
    }

    fun removeLoading() {
        callback.notifyLoadingRemoved()
    }

    fun showRetry() {
        callback.notifyErrorHappened()
    }

    /**
     * Sends one whole-list change instead of remove and insert events, so the adapter gets
     * onItemsReplaced with the full new contents.
     */
    fun replace(elements: Collection<T>) {
        super.clear()
        super.addAll(elements)
        listeners.notifyChanged(this)
    }

    /**
     * A ListChangedCallback throws here; any other callback is dropped without being added.
     */
    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        if (callback is ListChangedCallback<*>)
            throw IllegalAccessError("use ObservableCollection#setOnListChangedCallback for setting callback")
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }

    override val size: Int
        get() = super.size

    /**
     * Example: on a list of 3, the element lands at index 3 and the event is insert(3, 1).
     */
    override fun add(element: T): Boolean {
        super.add(element)
        notifyInsertedRange(size - 1, 1)
        return true
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyInsertedRange(index, 1)
    }

    /**
     * Example: oldSize 2 plus 3 elements notifies insert(2, 3); an empty collection returns false
     * and sends nothing.
     */
    override fun addAll(elements: Collection<T>): Boolean {
        val oldSize = size
        val added = super.addAll(elements)
        if (added) notifyInsertedRange(oldSize, size - oldSize)
        return added
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val added = super.addAll(index, elements)
        if (added) notifyInsertedRange(index, elements.size)
        return added
    }

    /**
     * Sends a range change, which ListChangedCallback ignores, so the adapter is not told about
     * replaced items.
     */
    override fun set(index: Int, element: T): T {
        val oldValue = super.set(index, element)
        listeners.notifyChanged(this, index, 1)
        return oldValue
    }

    /**
     * Goes through removeAt so exactly one removal event is sent.
     */
    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else false
    }

    override fun removeAt(index: Int): T {
        val removed = super.removeAt(index)
        notifyRemovedRange(index, 1)
        return removed
    }


    /**
     * An empty list sends nothing; otherwise one removal of (0, oldSize) reaches a callback that
     * sees size 0 and clears the adapter.
     */
    override fun clear() {
        val oldSize = size
        super.clear()
        if (oldSize != 0) notifyRemovedRange(0, oldSize)
    }

    /**
     * Example: (1, 4) removes three items and notifies remove(1, 3).
     */
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        notifyRemovedRange(fromIndex, toIndex - fromIndex)
    }
}
