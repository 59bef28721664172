/*
 * Holds the invoke token that WMPFIPCInvoker puts on outgoing requests, and wakes the WMPF host
 * when its service process is not running. The token is one volatile field read and written
 * through getter and setter. Waking checks the running processes by name and, only when no match
 * is found, starts the host's wake-up activity with the DEFAULT action. It never waits for the
 * host to come up.
 */
package com.tencent.wmpf.cli.api;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFService;

import java.util.List;

/**
 * Singleton for the device's connection to WMPF: the invoke token put on requests and waking WMPF
 * up.
 */
public final class WMPFDeviceApi {

    private static final String TAG = "WMPFCli.Device";

    /**
     * Put by WMPFIPCInvoker on every request that carries no token of its own.
     */
    private volatile String invokeToken = "";

    private static class Holder {
        private static final WMPFDeviceApi INSTANCE = new WMPFDeviceApi();
    }

    private WMPFDeviceApi() {
    }

    static WMPFDeviceApi getInstance() {
        return Holder.INSTANCE;
    }

    public String getInvokeToken() {
        return invokeToken;
    }

    /**
     * Since the field is volatile, a token set on one thread is seen by requests built on any
     * other thread.
     */
    public void setInvokeToken(String invokeToken) {
        this.invokeToken = invokeToken;
    }

    /**
     * 如果 WMPF 进程未运行，则启动其唤醒 Activity 拉起 WMPF，不等待启动完成
     */
    public void wakeupWMPFIfNeed() throws WMPFApiException {
        Context context = WMPFBoot.getAppContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list is treated like an empty one, so the method goes on to wake WMPF
        // rather than assume it is running.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (WMPFService.WMPF_SERVICE_PROCESS_NAME.equals(process.processName)) {
                    return;
                }
            }
        }

        Log.i(TAG, "wakeupWMPFIfNeed: WMPF is not running, wake it up");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WMPFInfo.WMPF_APP_PACKAGE_NAME, WMPFService.WMPF_WAKE_UP_ACTIVITY));
        // The context is the application context, not an Activity, and Android only lets a
        // non-Activity context start an activity when FLAG_ACTIVITY_NEW_TASK is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_ACTION_KEY,
                WMPFWakeUpInvokeActivityLauncher.WMPFWakeUpInvokeActivityAction.DEFAULT.name());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing activity means the host app or its wake-up activity is not installed,
            // which is reported as WMPFDisconnectedException.
            throw new WMPFDisconnectedException();
        }
    }
}
