/*
 * Decides whether a crash, a stack trace or a given name belongs to the host app, so that crash
 * handling can keep or drop it. Stack traces are tested against the included and excluded name
 * lists from CrashConfig: a trace passes when some frame's class name contains an included name
 * and no frame's class name contains an excluded name. isAppException gathers traces along a
 * throwable's cause chain and passes them through hasMatchingTrace and isAppCrash. isAppStack
 * applies the same include/exclude test to a single string. shouldIgnore separately checks a name
 * against prefixes, a keyword, SolderManager and the fixed skipNames set.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig;
import com.strings.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CrashFilter {
    /**
     * Filled once in the static block; shouldIgnore uses set membership, so only exact string
     * matches count here, unlike the substring tests elsewhere.
     */
    private static Set<String> skipNames = new HashSet();

    static {
        skipNames.add(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 64));
        skipNames.add(StringDecoder.decode(new byte[]{}, 129));
        skipNames.add(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 115));
        skipNames.add(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 141));
        skipNames.add(StringDecoder.decode(new byte[]{}, 75));
        skipNames.add(StringDecoder.decode(new byte[]{}, 7));
        skipNames.add(StringDecoder.decode(new byte[]{}, 157));
        skipNames.add(StringDecoder.decode(new byte[]{}, 243));
    }

    /**
     * One passing trace is enough for the throwable to count as an app crash; an empty list
     * returns false.
     */
    private static boolean hasMatchingTrace(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] stackTraceElementArr : list) {
            if (isAppCrash(stackTraceElementArr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty trace is rejected, but an empty or null include list accepts every non-empty
     * trace.
     */
    private static boolean isAppCrash(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            return false;
        }
        String[] includes = CrashConfig.getInstance().getIncludedNames();
        if (includes == null || includes.length == 0) {
            return true;
        }
        // Ends true at the first included name that some frame's class name contains; later names
        // are not tested.
        boolean z = false;
        for (String str : includes) {
            z = containsClassName(stackTraceElementArr, str);
            if (z) {
                break;
            }
        }
        // Exclusions are checked only after an inclusion hit and override it, e.g. includes
        // ["foo"], excludes ["foo.bar"] and a frame "foo.bar.X" gives false.
        if (z) {
            for (String str2 : CrashConfig.getInstance().getExcludedNames()) {
                if (containsExcludedClass(stackTraceElementArr, str2)) {
                    return false;
                }
            }
        }
        return z;
    }

    private static boolean containsExcludedClass(StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 218) + className + StringDecoder.decode(new byte[]{}, 1) + str);
                return true;
            }
        }
        return false;
    }

    /**
     * True when the keyword check matches or the string starts with either of the two prefixes;
     * empty input is never ignored here.
     */
    private static boolean isIgnoredPackage(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (containsBlockedKeyword(str)) {
            return true;
        }
        if (str.startsWith(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 71))) {
            return true;
        }
        return str.startsWith(StringDecoder.decode(new byte[]{}, 237));
    }

    private static boolean containsBlockedKeyword(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (!str.contains(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 207))) {
            return false;
        }
        Logger2.debug(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 55), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 130) + str);
        return true;
    }

    /**
     * Checks run in order and the first true result wins; past the package and SolderManager
     * checks, only exact members of skipNames are ignored.
     */
    public static boolean shouldIgnore(String str) {
        if (isIgnoredPackage(str)) {
            return true;
        }
        if (SolderManager.hasThreadNames(str)) {
            return true;
        }
        Set<String> set = skipNames;
        if (set == null || !set.contains(str)) {
            return false;
        }
        Logger2.debug(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 169) + str);
        return true;
    }

    /**
     * Same include-then-exclude rule as isAppCrash, applied to one string with plain substring
     * tests instead of per-frame class names.
     */
    public static boolean isAppStack(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String[] includes = CrashConfig.getInstance().getIncludedNames();
        if (includes == null || includes.length == 0) {
            return true;
        }
        boolean z = false;
        for (String str2 : includes) {
            z = str.contains(str2);
            if (z) {
                break;
            }
        }
        if (z) {
            for (String str3 : CrashConfig.getInstance().getExcludedNames()) {
                if (str.contains(str3)) {
                    return false;
                }
            }
        }
        return z;
    }

    // Collects the stack traces of the throwable and at most four of its causes.
    public static boolean isAppException(@NonNull Throwable th) {
        List arrayList = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            arrayList.add(th.getStackTrace());
            th = th.getCause();
            if (th == null) {
                break;
            }
        }
        // Returns true as soon as any collected trace, whether the throwable's own or a cause's,
        // passes the include/exclude test.
        return hasMatchingTrace(arrayList);
    }

    /**
     * Matches by substring anywhere in the class name, so an included name can hit a longer or
     * nested package.
     */
    private static boolean containsClassName(@NonNull StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 44), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 196) + className + StringDecoder.decode(new byte[]{}, 120) + str);
                return true;
            }
        }
        return false;
    }
}
