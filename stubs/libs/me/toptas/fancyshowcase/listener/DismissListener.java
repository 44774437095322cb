package me.toptas.fancyshowcase.listener;

/**
 * Stand-in for FancyShowCaseView's dismiss callbacks; id is the showOnce id, if any.
 */
public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
