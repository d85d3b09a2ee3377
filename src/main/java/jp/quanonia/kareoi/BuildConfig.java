package jp.quanonia.kareoi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
