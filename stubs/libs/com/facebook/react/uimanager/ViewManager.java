package com.facebook.react.uimanager;

import android.view.View;

/**
 * Stand-in for React Native's ViewManager: the native side of a JavaScript view type.
 */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
}
