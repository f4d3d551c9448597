// Stand-in for an Expo library's argument trampolines; each call returns a new one.
package io.github.expo.modules.v2.args;

public final class Trampoline {
    public static Trampoline a() {
        return new Trampoline();
    }

    public static Trampoline b() {
        return new Trampoline();
    }

    public static Trampoline c() {
        return new Trampoline();
    }
}
