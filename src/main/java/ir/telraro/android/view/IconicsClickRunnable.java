/*
 * Calls the stored click listener of its IconicsClickAnimationListener, passing that listener's
 * icon view as the clicked view.
 */
package ir.telraro.android.view;

/**
 * trigger click after the animation ended
 */
class IconicsClickRunnable implements Runnable {
    final IconicsClickAnimationListener owner;

    IconicsClickRunnable(IconicsClickAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.clickListener.onClick(this.owner.view);
    }
}
