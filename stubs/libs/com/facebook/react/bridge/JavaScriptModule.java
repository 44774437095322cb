package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JavaScriptModule marker interface.
 */
public interface JavaScriptModule {
}
