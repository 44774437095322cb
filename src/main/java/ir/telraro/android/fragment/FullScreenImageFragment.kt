/*
 * Builds a black full-screen frame with a zoomable image filling it and a close button in the top
 * end corner, then loads the picture named by the "iUrl" argument. The close button does not
 * remove the fragment itself; it only reports to the host activity, which reacts if it implements
 * either of the two listener interfaces.
 */
package ir.telraro.android.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import ir.telraro.android.Analytics
import ir.telraro.android.view.TouchImageView

/**
 * One picture over the whole screen (argument "iUrl"), zoomable, with a close button that tells
 * the host activity.
 */
class FullScreenImageFragment : Fragment() {

    interface OnCloseButtonClickListener {
        fun onCloseButtonClicked()
    }

    interface OnCloseButtonListener {
        fun onCloseButtonClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        // A clickable root takes the touches, so they don't reach views lying under the fragment.
        root.isClickable = true
        val image = TouchImageView(context)
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = ImageButton(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setBackgroundColor(Color.TRANSPARENT)
        // Each interface is checked on its own; an activity implementing neither gets no call, and
        // the tap does nothing.
        close.setOnClickListener {
            (activity as? OnCloseButtonClickListener)?.onCloseButtonClicked()
            (activity as? OnCloseButtonListener)?.onCloseButtonClicked()
        }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Without arguments or without "iUrl" the image stays empty.
        arguments?.getString("iUrl")?.let { Analytics.getImageLoader().displayImage(it, image) }
        return root
    }
}
