package com.tencent.wmpf.utils;

import android.os.Looper;

import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.model.protocol.WMPFIsDeviceActivatedRequest;
import com.tencent.wmpf.cli.task.TaskError;

/**
 * Checks shared by the API classes.
 */
public final class WMPFCliUtil {

    private WMPFCliUtil() {
    }

    /**
     * Blocking IPC must not run on the main thread.
     *
     * @throws IllegalStateException on the main looper's thread
     */
    public static void assertWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("blocking WMPF call on the main thread, use a worker thread");
        }
    }

    /**
     * Asks WMPF whether the device is activated.
     *
     * @throws WMPFApiException NO_ACTIVATE when it is not, or the error of the request
     */
    public static void assertDeviceActivated() throws WMPFApiException {
        if (!new WMPFIsDeviceActivatedRequest().call().isActivated()) {
            throw new WMPFApiException(TaskError.NO_ACTIVATE);
        }
    }

    /**
     * @return the name of the client app's main process
     */
    public static String getCliProcessName() {
        return WMPFBoot.getAppContext().getApplicationInfo().processName;
    }
}
