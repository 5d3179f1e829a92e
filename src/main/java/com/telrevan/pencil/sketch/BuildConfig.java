package com.telrevan.pencil.sketch;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
