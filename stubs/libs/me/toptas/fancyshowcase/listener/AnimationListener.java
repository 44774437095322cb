package me.toptas.fancyshowcase.listener;

/**
 * Stand-in for FancyShowCaseView's animation callbacks.
 */
public interface AnimationListener {
    void onEnterAnimationEnd();

    void onExitAnimationEnd();
}
