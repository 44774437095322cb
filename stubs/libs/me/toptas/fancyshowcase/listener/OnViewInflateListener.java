package me.toptas.fancyshowcase.listener;

import android.view.View;

/**
 * Stand-in for FancyShowCaseView's callback on its inflated custom view.
 */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
