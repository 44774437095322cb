package ir.telraro.android.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import ir.telraro.android.model.Business

/**
 * A page's keyword groups, one under another: each group's title, then its tags on one line.
 */
class KeywordTagView(context: Context, keywords: ArrayList<Business.Keyword>) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        for (keyword in keywords) {
            if (!keyword.title.isNullOrEmpty()) {
                addView(TextView(context).apply { text = keyword.title })
            }
            addView(TextView(context).apply { text = keyword.tags.joinToString("  ·  ") })
        }
    }
}
