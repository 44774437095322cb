/*
 * Calls the stored click listener of its ClickAfterAnimationListener, passing that listener's view
 * as the clicked view.
 */
package ir.telraro.android.view;

/**
 * trigger click after the animation ended
 */
class ClickRunnable implements Runnable {
    final ClickAfterAnimationListener owner;

    ClickRunnable(ClickAfterAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.clickListener.onClick(this.owner.view);
    }
}
