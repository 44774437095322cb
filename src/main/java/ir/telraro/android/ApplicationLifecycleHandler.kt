package ir.telraro.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Observes the lifecycle of the whole app process: the app is in the foreground from its first
 * visible activity's start until its last one stops.
 */
class ApplicationLifecycleHandler : LifecycleObserver {

    var isInForeground = false
        private set

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        isInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        isInForeground = false
    }
}
