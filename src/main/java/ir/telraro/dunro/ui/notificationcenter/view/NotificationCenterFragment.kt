/*
 * Shows a paged notification list for one audience, ME or FRIENDS, and provides the data-binding
 * adapters that draw each notification's icon and linked title. The type travels in the arguments
 * bundle and is read lazily. Reading it builds a Koin view model for that type, and that view
 * model is then handed to the list adapter, so the arguments must be set before the view is bound.
 * Once the view is bound, the fragment wires pull-to-refresh, subscribes to the view model's event
 * subjects and loads the first page.
 */
package ir.telraro.dunro.ui.notificationcenter.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.util.dial
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel
import ir.telraro.dunro.util.loadUrl
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class NotificationCenterFragment: BaseFragment() {

    companion object {

        /**
         * Stores the type under "key_type", the same key that typeLazy reads back.
         */
        fun newInstance(type: Type): NotificationCenterFragment {
            val fragment = NotificationCenterFragment()
            val args = Bundle().apply {
                putSerializable("key_type", type)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        @BindingAdapter("notificationCenter_iconBackground")
        fun RoundedImageView.setNotificationCenterIconBackground(icon: NotificationCenterUiModel.IconUiModel) {
            // A type of "image" in any letter case loads the remote picture. Any other type shows
            // the model's background drawable.
            if (icon.type.equals("image", true)) {
                loadUrl(icon.url)
            } else {
                setImageDrawable(icon.background)
            }
        }

        @JvmStatic
        @BindingAdapter("notificationCenter_icon")
        fun AppCompatImageView.setNotificationCenterIconTint(icon: NotificationCenterUiModel.IconUiModel) {
            // The comparison is case-sensitive. An empty url also hides the icon. A reused view is
            // shown again and loses the tint of its previous item.
            if (icon.type == "icon" && icon.url.isNotEmpty()) {
                visibility = View.VISIBLE
                loadUrl(icon.url, false, R.color.transparent)
                // A null tint clears any filter a reused view still has from an earlier item.
                icon.tint?.let {
                    setColorFilter(it)
                } ?: clearColorFilter()
            } else {
                visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("notificationCenter_title", "notificationCenter_action", "notificationCenter_position")
        fun TextView.setNotificationCenterTitle(
            title: NotificationCenterUiModel.TitleUiModel,
            action: (StandardDestinationModel, Int) -> Unit,
            position: Int
        ) {
            // This is set before the blank check so a recycled view always handles taps on
            // clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
            if (title.text.isBlank()) {
                text = ""
                return
            }
            val spannableTitle = SpannableStringBuilder(title.text)
            // Each param i replaces only the first "{i}" found in the current builder. For
            // example, "{0} liked {1}" with two params replaces "{0}" first, and "{1}" is then
            // looked up in the already-changed text. A param with no matching placeholder is
            // skipped.
            for (i in 0 until title.params.size) {
                val param = title.params[i]
                val index = spannableTitle.indexOf("{$i}")
                if (index >= 0) {
                    val spannedParam = SpannableStringBuilder(param.text)
                    spannedParam.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(view: View) {
                                // A param without a destination is still styled as a link, but
                                // tapping it does nothing.
                                param.destination?.let {
                                    action(it, position)
                                }
                            }
                            // linkColor is set before super because ClickableSpan takes its text
                            // color from it. Underline is set after super because super turns
                            // underlining on.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.linkColor = param.color
                                super.updateDrawState(ds)
                                ds.isUnderlineText = param.isUnderlineText
                            }
                        },
                        0,
                        param.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // A single-digit placeholder such as "{1}" is three characters long, so the
                    // whole token is swapped for the styled param.
                    spannableTitle.replace(index, index+3, spannedParam)
                }
            }
            text = spannableTitle
        }
    }

    enum class Type {
        ME,
        FRIENDS
    }
    /**
     * Throws on first access if the argument is missing or is not a Type.
     */
    private val typeLazy = lazy {
        arguments?.getSerializable("key_type") as? Type
            ?: throw IllegalStateException("notification center type not specified")
    }
    private val type: Type by typeLazy

    /**
     * The view model is requested with the type as its parameter. Its first access forces the type
     * to be read.
     */
    private val viewModelLazy: Lazy<NotificationCenterViewModel> = lazy {
        getKoin().get{ parametersOf(type) }
    }

    private val viewModel: NotificationCenterViewModel by viewModelLazy
    private val adapterLazy: Lazy<NotificationCenterAdapter> = lazy {
        // The adapter receives this same view model instance along with the flag string that the
        // item decoration also uses.
        getKoin().get { parametersOf(viewModel, "do_not_add_divider") }
    }
    private val adapter: NotificationCenterAdapter by adapterLazy

    /**
     * Set by the host. While it is null, seen events are dropped.
     */
    var listener: NotificationCenterListener? = null

    override fun onBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bindView(
        inflater, R.layout.notification_center_fragment, container, BR.viewModel, viewModel)

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_notification_center).setOnRefreshListener {
            viewModel.fetchFirstPage()
            // The spinner is hidden right away instead of waiting for the fetch to finish.
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_notification_center).isRefreshing = false
        }
        compositeDisposable.add(
            viewModel.onNotificationsSeenSubject.subscribe {
                listener?.onNotificationsSeen(type)
            }
        )
        compositeDisposable.add(
            viewModel.openDialerSubject.subscribe {
                // Opens the dialer through the dial helper, with a fixed number and label.
                dial(activity, "02100000000", "تماس با پشتیبانی")
            }
        )
        compositeDisposable.add(viewModel.showImageSubject.subscribe { media ->
            val imageViewer = NotificationCenterImageViewerFragment.newInstance(media)
            // The viewer is shown as a child fragment tagged "image_viewer".
            imageViewer.show(childFragmentManager, "image_viewer")
        })
        // The first page is requested every time a view is bound, including after the view is
        // recreated.
        viewModel.fetchFirstPage()
    }

    override fun preExecutingBindings() {
        // Attaches the adapter, a vertical layout manager and the item decoration to the list.
        requireView().findViewById<RecyclerView>(R.id.rv_notification_center).apply {
            adapter = this@NotificationCenterFragment.adapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(NotificationCenterItemDecoration(context, "do_not_add_divider"))
        }
    }

    /**
     * Lets a host reload the list from its first page without a swipe.
     */
    fun reset() {
        viewModel.fetchFirstPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
