// Stand-in for React Native's EventDispatcher: sends events to JavaScript.
package com.facebook.react.uimanager.events;

import unnamed.ReactEvent;

public interface EventDispatcher {
    void a(ReactEvent event);
}
