/*
 * Static logging front end that sends each call to a list of LoggerDelegate instances. init sets
 * the enabled flag, resets the list to the default delegate, then runs registerLogger, so
 * delegates added before init are dropped. Each call prefixes the tag and appends the caller
 * location when stack traces are on. It then wraps the call in a LogTask, and dispatch applies
 * that task to every non-null delegate, swallowing each delegate's exceptions. Only d, and debug,
 * which calls it, splits long messages into 4000-character chunks.
 */
package com.kwad.sdk.core.log;

import com.d.wa.StringDecoder;
import com.kwad.sdk.commercial.log.LoggerRegistrar;
import com.kwad.sdk.core.log.api.LoggerDelegate;
import com.ksad.annotation.invoker.ForInvoker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import runtime.logging.support.core.output.bridge.LogBridge;

public final class Logger2 {

    /**
     * Logger2 itself never reads this flag; DefaultLogger checks it before printing.
     */
    public static boolean enabled = true;

    /**
     * Read once when the class loads, so later changes to LogConfig.isDebug do not turn caller
     * locations on or off.
     */
    private static boolean stackTraceEnabled = LogConfig.isDebug;
    private static final LoggerDelegate defaultLogger = new DefaultLogger();
    /**
     * The copy-on-write list lets dispatch iterate over a snapshot while other threads add
     * delegates.
     */
    private static final List<LoggerDelegate> loggers = new CopyOnWriteArrayList<>();

    @ForInvoker(methodId = "registerLogger")
    private static void registerLogger() {
        LoggerRegistrar.register();
    }

    public static void addLogger(LoggerDelegate delegate) {
        // A delegate already present, by equals, is not added twice.
        if (!loggers.contains(delegate)) {
            loggers.add(delegate);
        }
    }

    public static void d(final String tag, final String message) {
        final String prefixed = prefixTag(tag);
        // Chunking happens after the caller location is appended, so it appears only at the end of
        // the last chunk; a 9000-character message posts chunks of 4000, 4000 and 1000.
        final String messageFinal = buildMessage(message);
        postChunked(prefixed, messageFinal);
    }

    /**
     * post message
     */
    private static void post(final String prefixedTag, final String messageFinal) {
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.d(prefixedTag, messageFinal);
            }
        });
    }

    private static void postChunked(String prefixedTag, String msg) {
        //超长日志分块处理，每块最多4000字符
        int logcatMaxLogLength = 4000;
        if (msg != null && msg.length() > logcatMaxLogLength) {
            post(prefixedTag, msg.substring(0, logcatMaxLogLength));
            // Each recursion strips 4000 characters, so the depth grows with message length.
            postChunked(prefixedTag, msg.substring(logcatMaxLogLength));
        } else {
            post(prefixedTag, msg);
        }
    }

    private static String prefixTag(String tag) {
        return new StringBuilder(runtime.strings.support.core.crypt.StringDecoder.decode(new byte[]{}, 146)).append(tag).toString();
    }

    //CHECKSTYLE:OFF
    private static String buildMessage(String message) {
        // A null message is concatenated as the text "null".
        return message + StringDecoder.decode(new byte[]{}, 144) + callerLocation();
    }

    public static void e(final String tag, String message) {
        final String messageFinal = buildMessage(message);
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.e(tagOf(tag), messageFinal);
            }
        });
    }

    public static void e(final String tag, String message, Throwable throwable) {
        // The stack trace follows the message after a newline, and the caller location comes last.
        final String errorMessage = buildMessage(message + "\n" + LogBridge.getStackTraceString(throwable));
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.e(tagOf(tag), errorMessage);
            }
        });
    }

    public static void i(final String tag, String message) {
        final String msg = buildMessage(message);
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.i(tagOf(tag), msg);
            }
        });
    }

    public static void init(boolean enable) {
        enabled = enable;
        loggers.clear();
        loggers.add(defaultLogger);
        registerLogger();
    }

    /**
     * After dispatching, a debug build throws a RuntimeException wrapping the throwable, null
     * included, so in debug builds this method never returns normally.
     */
    public static void printStackTrace(final Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogTask() {
                @Override
                public void apply(LoggerDelegate delegate) {
                    delegate.printStackTraceOnly(throwable);
                }
            });
        }
        if (LogConfig.isDebug) {
            throw new RuntimeException(throwable);
        }
    }

    public static void printStackTraceOnly(final Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogTask() {
                @Override
                public void apply(LoggerDelegate delegate) {
                    delegate.printStackTraceOnly(throwable);
                }
            });
        }
    }

    public static void v(final String tag, String message) {
        final String messageFinal = buildMessage(message);
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.v(tagOf(tag), messageFinal);
            }
        });
    }

    /**
     * The always flag is true, and DefaultLogger's three-argument verbose prints without checking
     * enabled or debug.
     */
    public static void verboseTagged(final String tag, String message) {
        final String messageFinal = buildMessage(message);
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.v(tagOf(tag), messageFinal, true);
            }
        });
    }

    public static void w(final String tag, String message) {
        final String messageFinal = buildMessage(message);
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                delegate.w(tagOf(tag), messageFinal);
            }
        });
    }

    public static void w(final String tag, Throwable throwable) {
        final String message = buildMessage(LogBridge.getStackTraceString(throwable));
        dispatch(new LogTask() {
            @Override
            public void apply(LoggerDelegate delegate) {
                // Passing the debug flag as always means DefaultLogger prints this warning only in
                // debug builds.
                delegate.w(tagOf(tag), message, LogConfig.isDebug.booleanValue());
            }
        });
    }

    /**
     * In e, i, v and w, the prefixed tag is rebuilt inside each delegate call, while d builds it
     * once.
     */
    public static String tagOf(String tag) {
        return prefixTag(tag);
    }

    private static String callerLocation() {
        if (!stackTraceEnabled) {
            // An empty suffix leaves the message text unchanged.
            return "";
        }

        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String referencedFileName = StringDecoder.decode(new byte[]{}, 195);
        int lineNumber = -1;
        // 下标 3 为调用日志方法的位置
        if (stackTrace.length > 3) {
            referencedFileName = stackTrace[3].getFileName();
            lineNumber = stackTrace[3].getLineNumber();
        }
        // The location ends as the file name, a colon, the line number and a closing parenthesis.
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 59)).append(referencedFileName).append(':')
                .append(lineNumber).append(')').toString();
    }

    private static void dispatch(LogTask task) {
        for (LoggerDelegate logger : loggers) {
            if (logger != null) {
                // An exception from one delegate is swallowed so the remaining delegates still
                // receive the log.
                try {
                    task.apply(logger);
                } catch (Exception ignore) {
                    //ignore
                }
            }
        }
    }

    /**
     * These aliases add a stack frame, so the caller location they report is the alias itself.
     */
    public static void debug(String tag, String message) { d(tag, message); }

    public static void warn(String tag, String message) { w(tag, message); }

    public static void warn(String tag, Throwable throwable) { w(tag, throwable); }

    public static void error(String tag, String message) { e(tag, message); }

    /**
     * One log action, applied to each delegate in turn by dispatch.
     */
    public interface LogTask {
        void apply(LoggerDelegate delegate);
    }
}
