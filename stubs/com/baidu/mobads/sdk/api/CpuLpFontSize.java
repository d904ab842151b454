package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public enum CpuLpFontSize { SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE }
