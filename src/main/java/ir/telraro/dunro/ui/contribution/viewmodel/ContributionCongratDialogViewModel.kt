/*
 * Backs a dialog shown after a contribution. Construction starts a 2-second score animation that
 * flashes random numbers and then settles on finalScore. A separate 4-second progress animation,
 * which the owner must start, emits onDone when it fills; holding a touch pauses it and releasing
 * resumes it from the saved play time. The done, more and share handlers each send a tracking
 * event labelled with the logged-in user's id and then emit on their subject.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.databinding.Bindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import java.util.Random

class ContributionCongratDialogViewModel(private val model: ContributionModel,
                                         compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    val onDone = PublishSubject.create<Unit>()
    val onMore = PublishSubject.create<Unit>()
    val onShare = PublishSubject.create<String>()

    fun doMore(){
        sendTrack(PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_SCORE_POP_UP_CONTRIBUTE_MORE,
                label = user.id)
        onMore.onNext(Unit)
    }

    fun done(){
        sendTrack(PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_SCORE_POP_UP_CANCEL,
                label = user.id)
        onDone.onNext(Unit)
    }

    @Bindable
    var showMore: Boolean = true
        set(value) {
            field = value
            // data-binding property id of showMore
            notifyPropertyChanged(BR.showMore)
        }

    var action: StandardContributionActionModel? = null


    @get:Bindable
    val desc: String
        get() {
            // Read again on every access: a comment or rate next action gives the matching prompt,
            // and a null action or any other type gives an empty string; setting action sends no
            // change notification by itself.
            val s = if (action?.next == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMMENT.type) {
                "با نوشتن نظر، امتیاز بیشتری جمع کن"
            } else if (action?.next == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_RATE.type) {
                "با ثبت امتیاز، امتیاز بیشتری جمع کن"
            } else {
                ""
            }
            return s
        }


    @Bindable
    var score: String = "0"
        set(value) {
            field = value
            // data-binding property id of score
            notifyPropertyChanged(BR.score)
        }


    var level: StandardContributionLevelModel? = null

    var finalScore: Int = 0

    /**
     * Fetched from the model on every access, so each tracking call asks for the logged-in user
     * again.
     */
    val user: User
        get() = model.getLoggedInUser()

    fun share() {
        sendTrack(PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_SHARE_LEVEL,
                label = user.id)
        // With no level set, subscribers receive an empty share text.
        onShare.onNext(level?.shareText ?: "")
    }

    fun showOrHideShowMore(flag: Boolean) {
        showMore = flag
    }


    private var playTime: Long = 0

    init {
        startScoreAnimation()
    }

    private fun startScoreAnimation() {
        // The animated value itself is never read; the animator only paces 2000 ms of updates.
        val animator = ValueAnimator.ofFloat(progressValue, 100f).setDuration(2000)
        animator.addUpdateListener {
            val random = Random()
            // Each frame shows a number from 1 to 50, because nextInt(50) gives 0..49 and one is
            // added.
            score = (random.nextInt(50 - 1 + 1) + 1).toString()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Replaces the random digits with the real result, so finalScore should be set
                // within the 2 seconds or 0 is shown.
                score = finalScore.toString()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animator.start()
    }

    private var progressAnimation: ValueAnimator? = null

    @Bindable
    var progressValue = 0f
        set(value) {
            field = value
            // data-binding property id of progressValue
            notifyPropertyChanged(BR.progressValue)
        }

    // pauses the progress while pressed and resumes it on release
    val touchEventListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            cancelProgressAnimation()
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            startProgressAnimation()
        }
        // Consumes every event, so the view itself never gets the press.
        true
    }

    private fun cancelProgressAnimation() {
        progressAnimation?.cancel()
    }

    fun startProgressAnimation() {
        // Always 0..100; the resume position comes from playTime, not from the start value.
        progressAnimation = ValueAnimator.ofFloat(0f, 100f).setDuration(4000)
        progressAnimation?.addUpdateListener { progressValue = it.animatedValue as Float }
        progressAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // A full run closes the dialog without any button being pressed.
                onDone.onNext(Unit)
            }

            override fun onAnimationCancel(animation: Animator) {
                // remember the position so the next start resumes from here
                playTime = progressAnimation?.currentPlayTime ?: 0
                // Animator.cancel also reports onAnimationEnd afterwards, and dropping the
                // listeners here keeps a touch from emitting onDone.
                progressAnimation?.removeAllUpdateListeners()
                progressAnimation?.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                // Seeks to the saved position: a press at 1500 ms resumes the bar at 37.5, and it
                // fills 2500 ms later.
                progressAnimation?.currentPlayTime = playTime
            }
        })
        progressAnimation?.start()
    }
}
