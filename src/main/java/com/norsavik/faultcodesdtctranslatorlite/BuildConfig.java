package com.norsavik.faultcodesdtctranslatorlite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
