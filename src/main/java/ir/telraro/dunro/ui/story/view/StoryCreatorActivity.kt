/*
 * Runs the story camera screen. A Koin-provided view model is built from this activity, its
 * lifecycle and the business id taken from the launching intent, and it receives the camera,
 * preview and focus views through the provider properties. Once bindView has inflated the layout,
 * the view model's state stream drives the toolbar and control animations, and its story-created
 * stream closes the screen with RESULT_OK. Pinch gestures on the focus view, back presses and
 * media picked by the user are all forwarded to the view model. The view model is disposed in
 * onDestroy.
 */
package ir.telraro.dunro.ui.story.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.reactivex.functions.Consumer

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.story.CameraManagerViewProvider
import ir.telraro.dunro.ui.story.viewmodel.StoryCreatorStateParams
import ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.hideSystemUi

import kotlin.Lazy

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class StoryCreatorActivity : BaseActivity(), CameraManagerViewProvider {

    /**
     * Built lazily, so it exists only after the activity is a usable Context. Each onScale passes
     * the incremental factor to the view model; 1.05 would mean a slight spread. Returning true
     * lets the detector take the current span as the baseline for the next factor.
     */
    private val scaleGestureDetectorLazy: Lazy<ScaleGestureDetector> = lazy {
        ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    viewModel.scaleGestureOnCamera(detector.scaleFactor)
                    return true
                }
            })
    }

    private val scaleGestureDetector: ScaleGestureDetector by scaleGestureDetectorLazy

    /**
     * Resolved from the root scope on first access. If the extra is missing, the business id
     * becomes an empty string rather than null, so the view model always gets a non-null value.
     */
    private val viewModelLazy: Lazy<StoryCreatorViewModel> = lazy {
        getKoin().rootScope.get(clazz = StoryCreatorViewModel::class, qualifier = null) {
            parametersOf(this, lifecycle, intent?.extras?.getString(EXTRA_BUSINESS_UUID) ?: "")
        }
    }

    private val viewModel: StoryCreatorViewModel by viewModelLazy

    companion object {

        /**
         * Key written by createIntent and read back when the view model is resolved.
         */
        private const val EXTRA_BUSINESS_UUID = "extra_business_uuid"

        /**
         * Request code for callers that start this screen for a result. RESULT_OK is set only when
         * storyCreatedSource emits.
         */
        const val REQUEST_STORY_CREATOR = 157

        fun createIntent(context: Context, businessUuid: String): Intent =
            Intent(context, StoryCreatorActivity::class.java).apply {
                putExtra(EXTRA_BUSINESS_UUID, businessUuid)
            }
    }

    /**
     * Only the two transitions between TAKING_PICTURE and TOOK_PICTURE animate. Any other pair of
     * states leaves the views untouched. Both branches run four animations together over 400 ms.
     */
    private fun handleStateChange(params: StoryCreatorStateParams) {
        if (params.fromState == StoryCreatorViewModel.State.TAKING_PICTURE && params.toState == StoryCreatorViewModel.State.TOOK_PICTURE) {
            // Slides the capture toolbar up by 56dp and the capture controls down by 90dp, both
            // converted to pixels, while the review toolbar and controls fade in.
            val set: AnimatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_taking_picture_toolbar),
                        View.TRANSLATION_Y,
                        dpToPx(this@StoryCreatorActivity, -56).toFloat()
                    ),
                    ObjectAnimator.ofFloat(
                        findViewById<ConstraintLayout>(R.id.cl_business_story_creator_taking_picture_controls),
                        View.TRANSLATION_Y,
                        dpToPx(this@StoryCreatorActivity, 90).toFloat()
                    ),
                    ObjectAnimator.ofFloat(
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_took_picture_toolbar),
                        View.ALPHA,
                        1f
                    ),
                    ObjectAnimator.ofFloat(
                        findViewById<FrameLayout>(R.id.cl_business_story_creator_took_picture_controls),
                        View.ALPHA,
                        1f
                    )
                )
                addListener(object : AnimatorListenerAdapter() {
                    // The review views are forced to alpha 0 and made visible before they animate.
                    // This makes them fade in from transparent rather than jump from whatever
                    // alpha they had left.
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_took_picture_toolbar).apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                        }
                        findViewById<FrameLayout>(R.id.cl_business_story_creator_took_picture_controls).apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                        }
                    }

                    // Once the capture views have slid away they are set to GONE, so they stop
                    // taking touches and layout space.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_taking_picture_toolbar).visibility =
                            View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_business_story_creator_taking_picture_controls).visibility =
                            View.GONE
                    }
                })
                duration = 400L
            }
            set.start()
        } else if (params.fromState == StoryCreatorViewModel.State.TOOK_PICTURE && params.toState == StoryCreatorViewModel.State.TAKING_PICTURE) {
            // Reverses the forward animation: both capture views return to a translation of 0 and
            // the review views fade to alpha 0.
            val set: AnimatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_taking_picture_toolbar),
                        View.TRANSLATION_Y,
                        dpToPx(this@StoryCreatorActivity, 0).toFloat()
                    ),
                    ObjectAnimator.ofFloat(
                        findViewById<ConstraintLayout>(R.id.cl_business_story_creator_taking_picture_controls),
                        View.TRANSLATION_Y,
                        dpToPx(this@StoryCreatorActivity, 0).toFloat()
                    ),
                    ObjectAnimator.ofFloat(
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_took_picture_toolbar),
                        View.ALPHA,
                        0f
                    ),
                    ObjectAnimator.ofFloat(
                        findViewById<FrameLayout>(R.id.cl_business_story_creator_took_picture_controls),
                        View.ALPHA,
                        0f
                    )
                )
                addListener(object : AnimatorListenerAdapter() {
                    // The forward transition left the capture views GONE, so they must be made
                    // visible again before they can slide back into view.
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_taking_picture_toolbar).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.cl_business_story_creator_taking_picture_controls).visibility =
                            View.VISIBLE
                    }

                    // After fading out, the review views are hidden so their controls no longer
                    // receive touches.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        findViewById<RelativeLayout>(R.id.rl_business_story_creator_took_picture_toolbar).visibility =
                            View.GONE
                        findViewById<FrameLayout>(R.id.cl_business_story_creator_took_picture_controls).visibility =
                            View.GONE
                    }
                })
                duration = 400L
            }
            set.start()
        }
    }

    /**
     * The layout must be bound first, because the lookups below and the provider properties all
     * rely on inflated views. Subscriptions go into compositeDisposable so they can be released
     * together.
     */
    override fun bindView() {
        bindView(R.layout.story_creator_activity, BR.viewModel, viewModel)
        hideSystemUi()
        compositeDisposable.add(viewModel.storyCreatorStateSource.subscribe {
            handleStateChange(it)
        })
        // A created story ends the screen with RESULT_OK. Any error on this stream is only
        // printed, and the screen stays open.
        compositeDisposable.add(viewModel.storyCreatedSource.subscribe(Consumer {
            setResult(Activity.RESULT_OK)
            finish()
        }, ErrorPrinter.instance))
        // Returning false lets the focus view's own touch handling still run after the scale
        // detector has seen the event.
        findViewById<FocusView>(R.id.focus_view).setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener false
        }
    }

    /**
     * Looked up on every access instead of being cached.
     */
    override val cameraPreviewViewProvider: ImageView
        get() {
            return findViewById<ImageView>(R.id.camera_preview)
        }

    override val cameraViewProvider: CameraView
        get() {
            return findViewById<CameraView>(R.id.camera_view)
        }

    override val focusViewProvider: FocusView
        get() {
            return findViewById<FocusView>(ir.telraro.android.R.id.focus_view)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; only the request code selects the branch.
        when (requestCode) {
            // media picked by the user
            StoryCreatorViewModel.REQUEST_PICK_IMAGE -> {
                // A null intent or null data string returns early, and the view model is never
                // told.
                viewModel.onUserSelectedMedia(data?.dataString ?: return)
            }
        }
    }

    /**
     * super is not called, so leaving the screen is up to the view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the activity is still intact.
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on the first creation.
        sendScreenView(this, PiwikTrackZone.STORY)
    }

    /**
     * Stateless error handler shared through a single instance; it prints the stack trace and
     * nothing else.
     */
    private class ErrorPrinter : Consumer<Throwable> {

        companion object {
            val instance = ErrorPrinter()
        }

        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
