// Stand-in for React Native's WritableArray: a JavaScript array being built, kept as a list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray extends ArrayList<Object> {
    public void pushInt(int value) {
        add(value);
    }
}
