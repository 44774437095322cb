/*
 * Setters store their value in a field and return the builder for chaining; build() hands this
 * builder itself to the new manager.
 */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactInstanceManagerBuilder (see ReactInstanceManager): it keeps what
 * the host sets; the bundle file and module name have nothing to run them here.
 */
public class ReactInstanceManagerBuilder {

    Application application;
    String jsBundleFile, jsMainModuleName;
    boolean useDeveloperSupport;
    LifecycleState initialLifecycleState;
    final List<ReactPackage> packages = new ArrayList<>();

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        this.jsBundleFile = jsBundleFile;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModuleName(String jsMainModuleName) {
        this.jsMainModuleName = jsMainModuleName;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        this.useDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        this.initialLifecycleState = initialLifecycleState;
        return this;
    }

    /**
     * Checks nothing, unlike React Native, which throws when no application is set or, without
     * developer support, no bundle is given.
     */
    public ReactInstanceManager build() {
        return new ReactInstanceManager(this);
    }
}
