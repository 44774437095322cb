/*
 * Overlay that switches between a loading layer and an error layer inside one inflated layout.
 * showLoading, hideLoading and showError set the visibility of the two layers and push a matching
 * Action into stateSubject. A tap on the error layer returns the widget to loading and emits into
 * retrySubject, which forwards the tap to every callback registered through setOnRetry or
 * setOnRetryListener.
 */
package ir.telraro.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R

class LoadingRetryWidget constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable) { }

    }

    /**
     * RETRY marks the error state, LOAD marks the loading state, and LOAD_END marks the end of
     * loading.
     */
    private enum class Action {
        RETRY,
        LOAD,
        LOAD_END
    }
    /**
     * Emits once per tap on the error layer; as a PublishSubject, it delivers only to callbacks
     * already subscribed when the tap happens.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    private val stateSubject = PublishSubject.create<Action>()

    val mainView = View.inflate(context, R.layout.widget_loading_retry, null)

    init {
        this.addView(mainView)
        retrySubject.doOnError(ErrorIgnorer)
        isClickable = false
        // Loading is shown before the retry event is emitted, so callbacks find the widget already
        // in its loading state, with isLoading() returning true.
        mainView.findViewById<RelativeLayout>(ViewIds.vLoadErrorLayer).setOnClickListener {
            showLoading()
            retrySubject.onNext(Unit)
        }
    }

    private fun hideLoadingLayer() {
        mainView.findViewById<RelativeLayout>(ViewIds.rlLoadingLayer)
                .visibility = View.GONE
    }

    private fun hideErrorLayer() {
        mainView.findViewById<RelativeLayout>(ViewIds.vLoadErrorLayer)
                .visibility = View.GONE
    }

    private fun showLoadingLayer() {
        mainView.findViewById<RelativeLayout>(ViewIds.rlLoadingLayer)
                .visibility = View.VISIBLE
    }


    /**
     * Hides only the loading layer, so an error layer that is already showing stays visible.
     */
    fun hideLoading() {
        hideLoadingLayer()
        stateSubject.onNext(Action.LOAD_END)
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    fun showLoading() {
        showLoadingLayer()
        hideErrorLayer()
        stateSubject.onNext(Action.LOAD)
    }

    /**
     * Runs onRetry on every tap of the error layer.
     */
    fun setOnRetry(onRetry: () -> Unit) {
        // Each call adds a new subscription that is not disposed here, so calling it twice runs
        // both callbacks on every tap.
        retrySubject.subscribe { onRetry() }
    }

    /**
     * Shows the error layer in place of loading; a tap on it retries.
     */
    fun showError() {
        hideLoadingLayer()
        mainView.findViewById<RelativeLayout>(ViewIds.vLoadErrorLayer).visibility = View.VISIBLE
        stateSubject.onNext(Action.RETRY)
    }

    /**
     * Calls listener on each tap on the error layer.
     */
    fun setOnRetryListener(listener: () -> Unit) {
        retrySubject.subscribe { listener() }
    }

    /**
     * Reads only the loading layer's visibility, so it returns false while the error layer is
     * showing.
     */
    fun isLoading(): Boolean =
        mainView.findViewById<RelativeLayout>(ViewIds.rlLoadingLayer).visibility == View.VISIBLE

    enum class SpecialStyle {
        PURPLE_GRADIENT_45
    }

    /**
     * A screen's own background for the widget: PURPLE_GRADIENT_45 is a purple gradient at 45
     * degrees.
     */
    fun setSpecialStyle(style: SpecialStyle) {
        when (style) {
            SpecialStyle.PURPLE_GRADIENT_45 -> mainView.background = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.BL_TR,
                    intArrayOf(resources.getColor(R.color.title_purple), android.graphics.Color.parseColor("#4A148C")))
        }
    }
}
