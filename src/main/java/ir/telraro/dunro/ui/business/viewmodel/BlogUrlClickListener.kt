/*
 * Click listener that passes the blog's url to openWebsiteInBrowserIfPossible; it ignores the
 * clicked view and reads the url when the click happens.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View
import ir.telraro.android.util.openWebsiteInBrowserIfPossible
import ir.telraro.dunro.dataaccess.model.StandardBlogModel

internal class BlogUrlClickListener(
        private val blog: StandardBlogModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        openWebsiteInBrowserIfPossible(blog.url)
    }
}
