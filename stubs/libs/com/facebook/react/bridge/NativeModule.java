package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule: a module the JavaScript side reaches by name.
 */
public interface NativeModule {

    String getName();
}
