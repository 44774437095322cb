package ir.telraro.dunro.widget.rtlviewpager

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import java.util.IdentityHashMap

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that, laid out right to left, shows its pages in mirrored order: page 0 sits at the
 * right and swiping left goes back. Positions seen from outside (adapter, current item, page
 * change listeners) stay the adapter's own; only the pager inside works on mirrored positions.
 */
open class RtlViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val pageChangeListeners = HashMap<OnPageChangeListener, MirroringPageChangeListener>()

    private val isRtl: Boolean
        get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun setAdapter(adapter: PagerAdapter?) {
        (super.getAdapter() as? MirroringAdapter)?.release()
        super.setAdapter(adapter?.let { MirroringAdapter(it, isRtl) })
        if (adapter != null) setCurrentItem(0, false)
    }

    override fun getAdapter(): PagerAdapter? {
        val adapter = super.getAdapter()
        return if (adapter is MirroringAdapter) adapter.delegate else adapter
    }

    override fun getCurrentItem(): Int = mirror(super.getCurrentItem())

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(mirror(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(mirror(item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val mirroring = MirroringPageChangeListener(listener)
        pageChangeListeners[listener] = mirroring
        super.addOnPageChangeListener(mirroring)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        pageChangeListeners.remove(listener)?.let { super.removeOnPageChangeListener(it) }
    }

    override fun clearOnPageChangeListeners() {
        pageChangeListeners.clear()
        super.clearOnPageChangeListeners()
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // The direction is known only once the view is attached: rebuild the mirroring for it,
        // keeping the page shown.
        val adapter = super.getAdapter() as? MirroringAdapter ?: return
        if (adapter.mirrored != isRtl) {
            val item = currentItem
            adapter.release()
            super.setAdapter(MirroringAdapter(adapter.delegate, isRtl))
            setCurrentItem(item, false)
        }
    }

    private val mirrored: Boolean
        get() = (super.getAdapter() as? MirroringAdapter)?.mirrored == true

    private fun mirror(position: Int): Int {
        val count = super.getAdapter()?.count ?: 0
        return if (mirrored && count > 0) count - 1 - position else position
    }

    private inner class MirroringPageChangeListener(
        private val listener: OnPageChangeListener
    ) : OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (!mirrored) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
                return
            }
            // Between mirrored pages p and p+1 lie the adapter's pages n-1-p and n-2-p.
            if (positionOffset > 0f) {
                listener.onPageScrolled(mirror(position) - 1, 1f - positionOffset, width - positionOffsetPixels)
            } else {
                listener.onPageScrolled(mirror(position), 0f, 0)
            }
        }

        override fun onPageSelected(position: Int) {
            listener.onPageSelected(mirror(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }
    }

    /**
     * Hands the pager the delegate's pages, in reverse order when mirrored.
     */
    private class MirroringAdapter(val delegate: PagerAdapter, val mirrored: Boolean) : PagerAdapter() {

        private val observer = object : DataSetObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }
        }

        init {
            delegate.registerDataSetObserver(observer)
        }

        fun release() {
            delegate.unregisterDataSetObserver(observer)
        }

        // The delegate's position of each page the pager holds.
        private val positions = IdentityHashMap<Any, Int>()

        private fun mirror(position: Int): Int = if (mirrored) count - 1 - position else position

        override fun getCount(): Int = delegate.count

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            delegate.instantiateItem(container, mirror(position)).also { positions[it] = mirror(position) }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            delegate.destroyItem(container, positions.remove(obj) ?: mirror(position), obj)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            delegate.setPrimaryItem(container, mirror(position), obj)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = delegate.isViewFromObject(view, obj)

        override fun getItemPosition(obj: Any): Int {
            val position = delegate.getItemPosition(obj)
            if (position >= 0) positions[obj] = position
            return when {
                position >= 0 -> mirror(position)
                position == POSITION_UNCHANGED && mirrored -> positions[obj]?.let { mirror(it) } ?: position
                else -> position
            }
        }

        override fun getPageTitle(position: Int): CharSequence? = delegate.getPageTitle(mirror(position))

        override fun getPageWidth(position: Int): Float = delegate.getPageWidth(mirror(position))

        override fun startUpdate(container: ViewGroup) {
            delegate.startUpdate(container)
        }

        override fun finishUpdate(container: ViewGroup) {
            delegate.finishUpdate(container)
        }

        override fun saveState(): Parcelable? = delegate.saveState()

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            delegate.restoreState(state, loader)
        }
    }
}
