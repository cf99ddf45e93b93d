package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting kit (not served here): it reports nothing. a.a.a.a.c_2 starts it.
 */
public class Crashlytics {
}
