// Stand-in for React Native's LifecycleState: the host activity's lifecycle states.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
