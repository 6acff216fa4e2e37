package com.smaato.sdk.core.appconfigcheck;

/** Stand-in for Smaato's AppConfigChecker: a is true for a name that it holds. */
public class AppConfigChecker {
    public final java.util.Set<String> names = new java.util.HashSet<>();

    public static boolean a(AppConfigChecker checker, String name) {
        return checker.names.contains(name);
    }
}
