package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric. Its kits have no server here, so none is started.
 */
public class Fabric {

    private static final Fabric singleton = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return singleton;
    }
}
