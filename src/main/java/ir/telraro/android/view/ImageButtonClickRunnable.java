/*
 * Calls the stored click listener of its ImageButtonClickAnimationListener, passing that
 * listener's button as the clicked view.
 */
package ir.telraro.android.view;

/**
 * trigger click after the animation ended
 */
class ImageButtonClickRunnable implements Runnable {
    final ImageButtonClickAnimationListener owner;

    ImageButtonClickRunnable(ImageButtonClickAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.clickListener.onClick(this.owner.button);
    }
}
