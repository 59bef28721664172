package com.tencent.mm.ipcinvoker.tools;

/**
 * Stand-in for outside code (the IPC library's logger): hands on to the logger stand-in.
 */
public final class Log {
    private Log() {
    }

    public static void i(String tag, String format, Object... args) {
        com.tencent.stubs.logger.Log.i(tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        com.tencent.stubs.logger.Log.w(tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        com.tencent.stubs.logger.Log.e(tag, format, args);
    }
}
