package com.facebook.react.uimanager;

/**
 * Stand-in for React Native's ReactShadowNode (a view's layout node).
 */
public class ReactShadowNode {
}
