/*
 * Shows one image from a StandardMediaModel as a full-screen dialog that slides up when it starts
 * and slides down before it closes. newInstance puts the model in the arguments under "key_image",
 * and onViewCreated reads it back and loads its url into the ImageView. The close button and the
 * back key both go through dismissWithSlideDown, which calls dismiss only after the slide-down
 * ends. The dialog is made non-cancelable so the default back and outside-touch cancel cannot skip
 * that animation.
 */
package ir.telraro.dunro.ui.notificationcenter.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import ir.telraro.R
import ir.telraro.android.loadWithGlide
import ir.telraro.dunro.dataaccess.model.StandardMediaModel

class NotificationCenterImageViewerFragment : DialogFragment() {

    companion object {

        fun newInstance(image: StandardMediaModel): NotificationCenterImageViewerFragment {
            return NotificationCenterImageViewerFragment().apply {
                val args = Bundle()
                args.putParcelable("key_image", image)

                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.notification_center_image_viewer, container, false)
    }

    override fun onStart() {
        // The slide-up animation runs on a hardware layer and starts before super.onStart shows
        // the dialog.
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        view?.let {
            val animation = AnimationUtils.loadAnimation(context, R.anim.dialog_slide_up)
            animation.duration = 200
            it.startAnimation(animation)
        }
        super.onStart()

        // After super.onStart, the window fills the screen with no decor padding and a translucent
        // black background behind the image.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.decorView.setPadding(0, 0, 0, 0)
            it.decorView.background = ColorDrawable(Color.parseColor("#77000000"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image loads only when the arguments hold a non-null model under "key_image";
        // otherwise the ImageView stays empty, but the close button still works.
        arguments?.takeIf {
            it.containsKey("key_image")
        }?.takeIf { bundle ->
            bundle.getParcelable<StandardMediaModel>("key_image") != null
        }?.let { bundle ->
            val image = bundle.getParcelable<StandardMediaModel>("key_image")!!
            val imageUrl = image.url
            imageUrl.loadWithGlide(view.findViewById<ImageView>(R.id.img_notification_center_image_viewer), R.color.transparent)
        }

        (requireView().findViewById<AppCompatImageButton>(R.id.btn_notification_center_image_viewer_close)).setOnClickListener {
            dismissWithSlideDown()
        }
    }

    /**
     * If the view is already gone, nothing happens and the dialog stays open.
     */
    private fun dismissWithSlideDown() {
        view?.let {
            val animation = AnimationUtils.loadAnimation(context, R.anim.dialog_slide_down)
            animation.duration = 200
            animation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationRepeat(anim: Animation?) {

                }

                // Dismissing here, not at the start, lets the whole 200 ms slide-down play before
                // the view is removed.
                override fun onAnimationEnd(anim: Animation?) {
                    dismiss()
                }

                override fun onAnimationStart(anim: Animation?) {

                }
            })

            it.startAnimation(animation)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancelable off, back presses and outside touches no longer close the dialog by
        // themselves; the key listener below handles back instead.
        isCancelable = false
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Acting only on ACTION_UP runs one dismissal per press, and returning true
                // consumes the event; other keys return false and keep default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    dismissWithSlideDown()
                    return true
                }

                return false
            }
        })
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
