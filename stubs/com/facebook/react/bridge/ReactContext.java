// Stand-in for React Native's ReactContext: only tracks the host lifecycle state.
package com.facebook.react.bridge;

import com.facebook.react.common.LifecycleState;

public class ReactContext {
    public LifecycleState state = LifecycleState.RESUMED;

    public void onHostPause() {
        state = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy() {
        state = LifecycleState.BEFORE_CREATE;
    }
}
