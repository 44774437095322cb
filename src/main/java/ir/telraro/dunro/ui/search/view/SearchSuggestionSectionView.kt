/*
 * Shows a titled section of suggestion views inside either a vertical container or a horizontal
 * container from the inflated layout. The views are also kept in a list, so changing orientation
 * can clear both containers, show only the chosen one and re-add every remembered view to it.
 * setSuggestionItems replaces that list and fills whichever container the current orientation
 * selects.
 */
package ir.telraro.dunro.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.SuggestionLayoutOrientation

import kotlinx.android.synthetic.main.search_suggestion_section_view.view.*

class SearchSuggestionSectionView : LinearLayout {

    private val suggestionViews = mutableListOf<View>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Calling super sets the root LinearLayout itself to stack vertically. This is separate
        // from the class's own orientation property, which only decides which inner container
        // holds the suggestions.
        super.setOrientation(VERTICAL)
        LayoutInflater.from(context).inflate(R.layout.search_suggestion_section_view, this)
    }

    // The initializer does not run the setter, so until the first assignment the containers keep
    // the visibility given by the layout.
    var orientation = SuggestionLayoutOrientation.VERTICAL
        set(value) {
            field = value

            llVerticalContainer.visibility = View.GONE
            flHorizontalContainer.visibility = View.GONE
            // Views must be detached from their old parent before being re-added below, since
            // addView throws IllegalStateException for a view that already has a parent.
            llVerticalContainer.removeAllViews()
            flHorizontalContainer.removeAllViews()

            when (orientation) {
                SuggestionLayoutOrientation.VERTICAL -> llVerticalContainer.visibility = View.VISIBLE
                SuggestionLayoutOrientation.HORIZONTAL -> flHorizontalContainer.visibility = View.VISIBLE
            }

            for (view in suggestionViews) {
                getCurrentContainer().addView(view)
            }
        }

    private fun getCurrentContainer(): ViewGroup = when (orientation) {
        SuggestionLayoutOrientation.VERTICAL -> llVerticalContainer
        SuggestionLayoutOrientation.HORIZONTAL -> flHorizontalContainer
    }

    // An empty value only hides the title and leaves the old text, so the getter still returns the
    // previous title.
    var title: String
        get() = tvTitle.text.toString()
        set(value) {
            if (value.isEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = value
            }
        }


    fun setSuggestionItems(item: List<View>) {
        // Only the current container needs clearing: the orientation setter empties both, and the
        // hidden one is never filled.
        getCurrentContainer().removeAllViews()
        // Remembered so that an orientation change can move them to the other container
        suggestionViews.clear()
        suggestionViews.addAll(item)
        for (view in item) {
            getCurrentContainer().addView(view)
        }
    }
}
