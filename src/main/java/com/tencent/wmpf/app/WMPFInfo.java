/*
 * Reports version information for this client library and for the installed WMPF app, looking the
 * app up through the PackageManager of the context stored by WMPFBoot. The client version is a
 * fixed constant, and its name is that number written as 0x followed by eight uppercase hex
 * digits. The WMPF version comes from an integer meta-data entry of the WMPF package. A missing
 * package, a missing entry or any lookup error gives 0.
 */
package com.tencent.wmpf.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.stubs.logger.Log;

public class WMPFInfo {
    private static final String TAG = "WMPFCli.Info";

    public static final String WMPF_APP_PACKAGE_NAME = "com.tencent.wmpf";

    private static final int INVALID_VERSION = 0;

    public static int getClientVersion() {
        return 671095856;
    }

    public static String getClientVersionName() {
        return String.format("0x%08X", getClientVersion());
    }

    public static int getWMPFVersion() {
        if(!isWMPFAppInstalled()) {
            return INVALID_VERSION;
        }

        try {
            ApplicationInfo applicationInfo =
                    WMPFBoot.getAppContext().getPackageManager()
                            .getApplicationInfo(WMPF_APP_PACKAGE_NAME, PackageManager.GET_META_DATA);
            // metaData is null when the package declares no meta-data; the resulting exception is
            // caught below, and 0 is returned.
            return applicationInfo.metaData.getInt("com.tencent.wmpf.BuildInfo.WMPF_CLI_SDK_VERSION", INVALID_VERSION);
        } catch (Exception e) {
            Log.e(TAG, "getWMPFVersion:%s", e);
        }
        return INVALID_VERSION;
    }

    /**
     * Works only as an existence check: any PackageInfo counts as installed, and a lookup failure
     * is logged and reported as not installed.
     */
    private static boolean isWMPFAppInstalled() {
        try {
            PackageInfo packageInfo =
                    WMPFBoot.getAppContext().getPackageManager()
                            .getPackageInfo(WMPF_APP_PACKAGE_NAME, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isWMPFAppInstalled:%s NameNotFoundException", e);
        } catch (Exception e) {
            Log.e(TAG, "isWMPFAppInstalled:%s", e);
        }

        return false;
    }
}
