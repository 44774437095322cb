package com.facebook.react.modules.core;

/**
 * Stand-in for React Native's PermissionAwareActivity: a host that asks for permissions for its modules.
 */
public interface PermissionAwareActivity {

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
