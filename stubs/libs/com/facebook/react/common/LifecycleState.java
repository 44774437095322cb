package com.facebook.react.common;

/**
 * Stand-in for React Native's LifecycleState.
 */
public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
