package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactInstanceManager: there is no JavaScript engine here, so no bundle
 * runs and nothing is drawn. It creates the packages' native modules when an app starts, follows the
 * host's lifecycle, and a back press goes to the host's default handler (as React Native does when
 * no JavaScript takes it).
 */
public class ReactInstanceManager {

    private final ReactInstanceManagerBuilder builder;
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private DefaultHardwareBackBtnHandler backHandler;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        this.builder = builder;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    void attachRootView(ReactRootView rootView) {
        if (!nativeModules.isEmpty()) return;
        ReactApplicationContext context = new ReactApplicationContext(builder.application);
        for (ReactPackage reactPackage : builder.packages) {
            nativeModules.addAll(reactPackage.createNativeModules(context));
        }
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        backHandler = defaultBackButtonImpl;
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        backHandler = null;
    }

    /** Releases the instance: its native modules and back handler go. */
    public void destroy() {
        backHandler = null;
        nativeModules.clear();
    }

    public void onBackPressed() {
        if (backHandler != null) backHandler.invokeDefaultOnBackPressed();
    }

    /** The developer menu: none without developer support. */
    public void showDevOptionsDialog() {
    }
}
