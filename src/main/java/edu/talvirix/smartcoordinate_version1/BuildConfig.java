package edu.talvirix.smartcoordinate_version1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
