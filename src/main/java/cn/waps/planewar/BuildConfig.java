package cn.waps.planewar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
