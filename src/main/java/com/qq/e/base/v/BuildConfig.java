package com.qq.e.base.v;

import com.d.wa.StringDecoder;

import obfuscation.runtime.strings.decode.support.StringCipher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.lazyInstance(new byte[] {}, 54);
  public static final String BUILD_TYPE = StringCipher.decrypt2(new byte[] {}, 27);
}
