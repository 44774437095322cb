package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit. There is no crash-report server here.
 */
public class Crashlytics extends Kit {
}
