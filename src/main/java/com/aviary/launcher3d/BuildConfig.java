package com.aviary.launcher3d;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
