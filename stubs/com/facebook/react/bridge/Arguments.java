// Stand-in for React Native's Arguments: creates the arrays handed to JavaScript.
package com.facebook.react.bridge;

public final class Arguments {
    public static WritableArray createArray() {
        return new WritableArray();
    }
}
