/*
 * Places a CoordinatorLayout child so that it follows the bottom edge of any AppBarLayout sibling,
 * raised by an offset taken from XML attributes, and resets its y each time the app bar moves.
 */
package ir.telraro.dunro.ui.sidewalk

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import ir.telraro.R

class NeighborhoodChangePopupBehaviour<V : View>
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    private var verticalOffset: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NeighborhoodChangePopupBehaviour)
        // Reads index 0 of the styleable array; without the attribute the offset is 0, so the
        // child sits exactly on the app bar's bottom edge.
        verticalOffset = ta.getDimensionPixelSize(0, 0)
        ta.recycle()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean =
        dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // For example, an app bar bottom of 200 and an offset of 24 give y = 176, so the child
        // overlaps the app bar by 24 pixels.
        child.y = dependency.bottom.toFloat() - verticalOffset
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
