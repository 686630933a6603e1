package com.velvomex.jiaoyuyouxi;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
