package com.tencent.stubs.logger;

/**
 * Stand-in for the outside logger: formats with String.format when arguments are given and writes
 * through android.util.Log.
 */
public final class Log {
    private Log() {
    }

    public static void i(String tag, String format, Object... args) {
        android.util.Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        android.util.Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        android.util.Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
