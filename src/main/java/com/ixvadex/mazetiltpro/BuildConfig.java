package com.ixvadex.mazetiltpro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
