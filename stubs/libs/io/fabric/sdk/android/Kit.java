package io.fabric.sdk.android;

/**
 * Stand-in for a Fabric kit, a service Fabric starts.
 */
public abstract class Kit {
}
