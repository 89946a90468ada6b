package com.IxdaRia.SpaceScapeFree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
