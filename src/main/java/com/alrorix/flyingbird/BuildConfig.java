package com.alrorix.flyingbird;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
