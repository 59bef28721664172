package com.tencent.mm.ipcinvoker.tools;

/**
 * Stand-in for outside code (the IPC library): the package a process belongs to.
 */
public final class PackageNameUtil {
    private PackageNameUtil() {
    }

    /**
     * @return the part of the process name before ':', or fallback when there is no name
     */
    public static String fromProcessName(String processName, String fallback) {
        if (processName == null || processName.isEmpty()) {
            return fallback;
        }
        int colon = processName.indexOf(':');
        return colon < 0 ? processName : processName.substring(0, colon);
    }
}
