package ir.telraro.dunro.widget.storyplayer.userstory.storyhandler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import ir.telraro.dunro.widget.storyplayer.userstory.ProgressImageView
import ir.telraro.dunro.widget.storyplayer.userstory.Story

/**
 * Shows an image story in the player's image view: loads the image (spinner meanwhile, retry
 * button on failure), then runs its progress over story.length milliseconds.
 */
internal class ImageStoryHandler(
    story: Story,
    private val imageView: ProgressImageView,
    listener: StoryHandlerListener
) : StoryHandler(story, listener) {

    private var bitmap: Bitmap? = null
    private var target: CustomTarget<Bitmap>? = null
    private var animator: ValueAnimator? = null
    private var active = false
    private var paused = false

    override fun start() {
        active = true
        paused = false
        cancelProgress()
        listener.onStoryProgressChanged(story, 0f)
        // All stories of a page share the image view: the one playing owns its retry button.
        imageView.setRetryClickListener(View.OnClickListener { load() })
        if (bitmap != null) show() else load()
    }

    override fun pause() {
        paused = true
        animator?.pause()
    }

    override fun resume() {
        paused = false
        val animator = animator
        when {
            animator != null -> if (animator.isPaused) animator.resume()
            active && bitmap != null -> play()
        }
    }

    override fun stop() {
        active = false
        paused = false
        cancelProgress()
        target?.let { Glide.with(imageView.context.applicationContext).clear(it) }
        target = null
    }

    override fun moveToBeginning() {
        cancelProgress()
    }

    private fun load() {
        if (target != null) return
        imageView.showLoading()
        val request = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (target !== this) return
                target = null
                bitmap = resource
                if (active) show()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (target !== this) return
                target = null
                if (active) imageView.showRetry()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        target = request
        Glide.with(imageView.context.applicationContext)
            .asBitmap()
            .load(story.url)
            .into(request)
    }

    private fun show() {
        imageView.setImageBitmap(bitmap)
        imageView.showImage()
        // A story paused while loading starts on resume.
        if (!paused) play()
    }

    private fun play() {
        val progress = ValueAnimator.ofFloat(0f, 100f)
        progress.duration = if (story.length > 0) story.length else DEFAULT_LENGTH
        progress.interpolator = LinearInterpolator()
        progress.addUpdateListener {
            listener.onStoryProgressChanged(story, it.animatedValue as Float)
        }
        progress.addListener(object : AnimatorListenerAdapter() {
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled || animator !== animation) return
                animator = null
                listener.onStoryStateChanged(story, StoryHandlerListener.State.FINISH)
            }
        })
        animator = progress
        listener.onStoryStateChanged(story, StoryHandlerListener.State.START)
        progress.start()
    }

    private fun cancelProgress() {
        val running = animator
        animator = null
        running?.cancel()
    }

    companion object {
        /** Shown this long when the story names no length. */
        private const val DEFAULT_LENGTH = 5_000L
    }
}
