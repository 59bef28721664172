/*
 * Describes the IPC service that runs in the WMPF app's own process, whose process name is the
 * WMPF package name, and offers static helpers for identifying a caller. The calling UID is read
 * from a thread-local, and uidToPkgName turns a UID into a package name through the
 * PackageManager.
 */
package com.tencent.wmpf.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.ipcinvoker.BaseIPCService;
import com.tencent.stubs.logger.Log;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WMPFService extends BaseIPCService {
    private static final String TAG = "WMPF.Service";

    public static final String WMPF_SERVICE_PROCESS_NAME = WMPFInfo.WMPF_APP_PACKAGE_NAME;
    public static final String WMPF_WAKE_UP_ACTIVITY = WMPFInfo.WMPF_APP_PACKAGE_NAME + ".wakeup.WMPFWakeUpInvokeActivity";
    public static final String WMPF_DEBUG_ACTIVITY = WMPFInfo.WMPF_APP_PACKAGE_NAME + ".ui.WMPFDebugActivity";

    @Override
    public String getProcessName() {
        return WMPF_SERVICE_PROCESS_NAME;
    }

    public static int getIPCThreadLocalCallingUid() {
        Integer callingUid = binderUidThreadLocal.get();
        // -1 means no UID is stored on the current thread.
        return null != callingUid ? callingUid : -1;
    }

    public static String uidToPkgName(int uid, Context context) {
        PackageManager pm = context.getPackageManager();
        if (null == pm) {
            Log.w(TAG, "pm is null");
            return "";
        }
        String[] packages = pm.getPackagesForUid(uid);
        // A UID shared by several packages, or one with none, is not resolved from the package
        // list; the fallback uses the name the PackageManager reports for that UID.
        if (null != packages && packages.length == 1) {
            String pkg = packages[0];
            Log.i(TAG, String.format("uidToPkgName: uid=%d packages size=%d pkg=%s", uid, packages.length, pkg));
            return pkg;
        } else {
            Log.w(TAG, "get packages failed: " + uid);
            return tryGetPkgNameFromUid(uid, pm);
        }
    }

    private static String tryGetPkgNameFromUid(int uid, PackageManager pm) {
        String name = pm.getNameForUid(uid);
        // Keeps the part before the first colon, e.g. the name "com.example.shared:1000" becomes
        // "com.example.shared"; a null name gives an empty string.
        return null == name ? "" : name.split(":")[0];
    }


    public static ThreadLocal<Integer> getBinderCallingUidThreadLocal() {
        return binderUidThreadLocal;
    }
}
