/*
 * Finds the current process's name and tells whether it is the main process, whose name equals the
 * package name. getProcessName tries three sources in turn: a reflective static call, a file read,
 * then ActivityManager. It moves to the next source only when the previous one returned an empty
 * string, so each helper signals failure with "" rather than null or an exception.
 * getProcessNameByPid runs the ActivityManager lookup for any pid.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.d.wa.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.support.text.codec.impl.TextDecoder;

/**
 * 进程工具类
 */
public final class ProcessUtil {
    /**
     * 判断当前进程是否是主进程(通过进程名称比较)
     */
    public static boolean isMainProcess(final Context context) {
        final String appPackageName = context.getPackageName();
        final String processName = getProcessName(context);
        // If every source fails, the name is empty and the result is false.
        return appPackageName.equals(processName) && processName.length() > 0;
    }
    /**
     * 获取当前进程名称
     */
    public static String getProcessName(Context context) {
        String processName = getProcessNameFromReflection(context);
        if (processName.isEmpty()) {
            processName = getProcessNameFromFile();
            if (processName.isEmpty()) {
                processName = getProcessNameFromActivityManager(context);
            }
        }
        return processName;
    }
    /**
     * 通过反射方式获取
     */
    private static String getProcessNameFromReflection(Context context) {
        String processName = "";
        try {
            // Loads the class without running its static initializer and invokes a declared
            // no-argument method with a null receiver, so that method must be static. Any failure,
            // or a result that is not a String, leaves "".
            Class loadedClass = Class.forName(StringDecoder.decrypt2(new byte[]{}, 90), false, Application.class.getClassLoader());
            Method method = loadedClass.getDeclaredMethod(StringDecoder.decrypt2(new byte[]{}, 208));
            method.setAccessible(true);
            Object name = method.invoke(null);
            if (name instanceof String) {
                processName = (String) name;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }
    /**
     * 通过读取文件获取
     */
    private static String getProcessNameFromFile() {
        String processName = "";
        String procFile = TextDecoder.decode(new byte[]{}, 52);
        FileInputStream is = null;
        try {
            is = new FileInputStream(procFile);
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            //Symbol 0 is the delimiter
            while ((b = is.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            // If nothing was read, the result stays "", which makes getProcessName fall through to
            // ActivityManager.
            if (len > 0) {
                processName = new String(buffer, 0, len, TextDecoder.decode(new byte[]{}, 233));
            }
        }catch (Throwable e){
            e.printStackTrace();
        } finally {
            // Runs whether or not reading failed. If the open failed, is is null and there is
            // nothing to close.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }
    /**
     * 通过ActivityManager方式获取当前进程名称
     */
    private static String getProcessNameFromActivityManager(Context context) {
        String processName = "";
        // Matches this process's pid against the running process list. getRunningAppProcesses can
        // return null, and a pid with no match leaves "".
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 74));
        List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();
        if (pis == null) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo pi : pis) {
            if (pi.pid == pid) {
                processName = pi.processName;
                break;
            }
        }
        return processName;
    }
    /**
     * 通过进程ID获取进程名称
     */
    public static String getProcessNameByPid(Context context, int pid) {
        // The same lookup for any pid. It returns "" when the list is null or the pid is not in
        // it.
        String processName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 236));
        List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();
        if (pis == null) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo pi : pis) {
            if (pi.pid == pid) {
                processName = pi.processName;
                break;
            }
        }
        return processName;
    }
    private ProcessUtil(){}
}
