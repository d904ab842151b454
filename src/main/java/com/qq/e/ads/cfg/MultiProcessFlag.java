/*
 * Holds a process-wide multi-process flag that can be set only once; later calls to
 * setMultiProcess leave the value unchanged and log a warning.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import app.crypt.strings.codec.util.StringDecoder;

public class MultiProcessFlag
{
  public static boolean multiProcessSet;
  public static boolean multiProcess;
  
  public static boolean isMultiProcess()
  {
    return multiProcess;
  }
  
  public static void setMultiProcess(boolean paramBoolean)
  {
    if (!multiProcessSet)
    {
      multiProcessSet = true;
      multiProcess = paramBoolean;
      return;
    }
    GDTLogger.w(StringDecoder.decrypt2(new byte[0], 62));
  }
}
