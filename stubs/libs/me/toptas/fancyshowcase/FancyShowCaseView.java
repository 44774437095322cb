/*
 * Two pieces of state tie these calls together. A static weak set records which activities have a
 * showcase up: show adds to it, hide removes from it, and isVisible reads it. The queueListener
 * set by FancyShowCaseQueue is run both when a shown-before id makes show skip and at the end of
 * hide, so the next showcase starts either way.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import me.toptas.fancyshowcase.listener.AnimationListener;
import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * Stand-in for FancyShowCaseView, a tour-guide overlay that highlights one view. No overlay is
 * drawn: show() inflates the custom view and reports it, then the showcase is dismissed on the
 * next main-loop turn, calling the same listeners a user's tap would. A showOnce id is remembered
 * in SharedPreferences, and a showcase whose id was shown before is skipped.
 */
public class FancyShowCaseView extends FrameLayout {

    private static final String PREFS_NAME = "FancyShowCaseView";

    private static final Set<Activity> activitiesShowing =
            Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    private final Activity activity;
    private final Builder builder;
    private Runnable queueListener;

    private FancyShowCaseView(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
    }

    public static boolean isVisible(Activity activity) {
        return activitiesShowing.contains(activity);
    }

    public static boolean isShownBefore(Context context, String id) {
        return prefs(context).getBoolean(id, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void setQueueListener(Runnable queueListener) {
        this.queueListener = queueListener;
    }

    public void show() {
        if (builder.showOnceId != null) {
            if (isShownBefore(activity, builder.showOnceId)) {
                if (builder.dismissListener != null) {
                    builder.dismissListener.onSkipped(builder.showOnceId);
                }
                if (queueListener != null) {
                    queueListener.run();
                }
                return;
            }
            prefs(activity).edit().putBoolean(builder.showOnceId, true).apply();
        }
        activitiesShowing.add(activity);
        if (builder.customViewRes != 0) {
            View view = LayoutInflater.from(activity).inflate(builder.customViewRes, this, false);
            addView(view);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(view);
            }
        }
        if (builder.animationListener != null) {
            builder.animationListener.onEnterAnimationEnd();
        }
        new Handler(Looper.getMainLooper()).post(this::hide);
    }

    public void hide() {
        activitiesShowing.remove(activity);
        if (builder.animationListener != null) {
            builder.animationListener.onExitAnimationEnd();
        }
        if (builder.dismissListener != null) {
            builder.dismissListener.onDismiss(builder.showOnceId);
        }
        if (queueListener != null) {
            queueListener.run();
        }
    }

    public static class Builder {

        private final Activity activity;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private DismissListener dismissListener;
        private AnimationListener animationListener;
        private String showOnceId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            return this;
        }

        /**
         * focusOn, focusShape and fitSystemWindows ignore their arguments in this stub, so nothing
         * is highlighted. FancyShowCaseView draws its focus shape around the given view.
         */
        public Builder focusOn(View view) {
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            viewInflateListener = listener;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        public Builder animationListener(AnimationListener listener) {
            animationListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, this);
        }
    }
}
