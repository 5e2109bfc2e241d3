package com.lornezo.dearaldi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
