/*
 * Launches the WMPF wake-up activity for a chosen action and routes its result back to a callback
 * across processes. startActivity takes a fresh integer key and stores the callback under that key
 * in the shared results map. It then puts the key, the action name, the CLI process name and a
 * derived package name into an explicit intent and starts it. The result returns when sendResult
 * runs IPCTaskSendResult in the named process, which finds the callback by the response's result
 * key, calls it once and removes it. The key counter and the results map are static, so every
 * caller in a process shares them.
 */
package com.tencent.wmpf.cli.api;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvokeLogic;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.tools.PackageNameUtil;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.model.WMPFWakeUpResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.Locale;

/**
 * Activity 启动工具类. 用于从外部启动小程序 Activity, 以完成扫码, 二维码登录, 权限确认等任务
 */
public final class WMPFWakeUpInvokeActivityLauncher {
    // 可用 Return Code
    public static final int RET_CODE_SUCCESS = 0;
    public static final int RET_CODE_FAIL = -1;

    private static final String TAG = "WMPFCli.WakeUpInvoke";
    /**
     * Extra keys that startActivity writes into the launch intent; the action key holds the enum
     * constant's name(), not its implementation class string.
     */
    public static final String INTENT_EXT_ACTION_KEY = "INTENT_EXT_ACTION_KEY";
    public static final String INTENT_EXT_RES_KEY = "INTENT_EXT_RES_KEY";
    public static final String INTENT_EXT_PROCESS_NAME = "INTENT_EXT_PROCESS_NAME";
    public static final String INTENT_EXT_PACKAGE_NAME = "INTENT_EXT_PACKAGE_NAME";
    public static final String INTENT_EXT_PARAMS = "INTENT_EXT_PARAMS";

    /**
     * 设置 Activity 清理任务标志,在使用时设置到参数 Bundle 中, 默认开启
     * <ul>
     *     <li>true: 清理任务, 不存于最近任务列表</li>
     *     <li>false: 不清理任务, 不排除出最近任务列表</li>
     * </ul>
     */
    public static final String INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS =
        "INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS";

    /**
     * startActivity 的结果回调
     */
    public interface WMPFWakeUpInvokeActivityResultCallback {
        /**
         * 获得 Result
         * @param response 返回参数
         */
        void onResult(WMPFWakeUpResponse response);
    }

    /**
     * Pending callbacks keyed by the value sent as INTENT_EXT_RES_KEY; startActivity adds entries
     * under this map's lock and IPCTaskSendResult removes them once a response with that key
     * arrives.
     */
    private static final SparseArray<WMPFWakeUpInvokeActivityResultCallback> results = new SparseArray<>();

    /**
     * 可用 action, 各自对应 getImplClass 返回的实现类
     */
    public enum WMPFWakeUpInvokeActivityAction {
        /**
         * 默认动作
         */
        DEFAULT {
            @Override
            public String getImplClass() {
                return "com.tencent.wmpf.wakeup.WMPFWakeUpDefaultAction";
            }
        },
        /**
         * 扫码
         */
        SCAN_CODE {
            @Override
            public String getImplClass() {
                return "com.tencent.wmpf.wakeup.WMPFWakeUpScanCodeAction";
            }
        },
        /**
         * 二维码登录
         */
        QR_LOGIN {
            @Override
            public String getImplClass() {
                return "com.tencent.wmpf.wakeup.WMPFWakeUpQRLoginAction";
            }
        },
        /**
         * 请求小程序权限
         */
        REQUEST_PERMISSION {
            @Override
            public String getImplClass() {
                return "com.tencent.wmpf.wakeup.WMPFWakeUpRequestPermissionAction";
            }
        }
        ;

        /**
         * Fully qualified class name tied to each action; startActivity sends only the constant's
         * name(), so this string is not put into the intent here.
         */
        public abstract String getImplClass();
    }

    /**
     * Last key handed out; it starts at 0, so the first request gets key 1. It is read and written
     * only inside the synchronized startActivity overloads, under the class lock.
     */
    private static int retKeyIndex = 0;

    private WMPFWakeUpInvokeActivityLauncher() {}

    /**
     * 启动 Activity 并获得回传
     * @param action 执行动作. 启动哪个 Activity
     * @param resultCallback 结果回调
     */
    public static synchronized void startActivity(
        WMPFWakeUpInvokeActivityAction action,
        WMPFWakeUpInvokeActivityResultCallback resultCallback
    ) {
        // Same as the three-argument overload with null params: the clear-task and
        // exclude-from-recents flags are set and no INTENT_EXT_PARAMS extra is written.
        startActivity(action, null, resultCallback);
    }

    /**
     * 启动 Activity 并获得回传, 允许定制参数
     * @param action 执行动作. 启动哪个 Activity
     * @param params 额外参数, 与不同 action 有关, 可为 null
     * @param resultCallback 结果回调
     */
    public static synchronized void startActivity(
        WMPFWakeUpInvokeActivityAction action, Bundle params,
        WMPFWakeUpInvokeActivityResultCallback resultCallback
    ) {
        // Advance the key before use; past Integer.MAX_VALUE the increment wraps to
        // Integer.MIN_VALUE, which is negative, so the key restarts at 0 and stays non-negative.
        if (++retKeyIndex < 0) {
            retKeyIndex = 0;
        }

        // Explicit package and class name, so the intent resolves only to that wake-up activity
        // component.
        final ComponentName componentName = new ComponentName(
            WMPFInfo.WMPF_APP_PACKAGE_NAME,
            WMPFService.WMPF_WAKE_UP_ACTIVITY
        );
        // Package name derived from the CLI process name and the current process name; it travels
        // as INTENT_EXT_PACKAGE_NAME beside the CLI process name, the same pair that sendResult
        // takes to address a reply.
        String packageName = PackageNameUtil.fromProcessName(
            WMPFCliUtil.getCliProcessName(),
            IPCInvokeLogic.getCurrentProcessName()
        );
        final Intent intent = new Intent();
        // Android requires NEW_TASK when an activity is started from a Context that is not an
        // Activity, as the Context from IPCInvokeLogic.getContext() may be; CLEAR_TASK below also
        // takes effect only together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag defaults to true: with null params, or a Bundle lacking the key, the task is
        // cleared and kept out of recents; only an explicit false skips both flags.
        if (params == null || params.getBoolean(INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS, true)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        intent.setComponent(componentName);
        intent.putExtra(INTENT_EXT_ACTION_KEY, action.name());
        // Key under which resultCallback is stored below; the response has to carry it back
        // through getResultKey() for the callback to be found.
        intent.putExtra(INTENT_EXT_RES_KEY, retKeyIndex);
        intent.putExtra(INTENT_EXT_PROCESS_NAME, WMPFCliUtil.getCliProcessName());
        intent.putExtra(INTENT_EXT_PACKAGE_NAME, packageName);
        if (params != null) {
            // The caller's Bundle is passed on unchanged as one nested extra; which entries it
            // needs depends on the action.
            intent.putExtra(INTENT_EXT_PARAMS, params);
        }
        // The map has its own lock because IPCTaskSendResult reads and removes entries without the
        // class lock. The callback is stored before the activity starts, so a quick response
        // cannot arrive ahead of its entry. A null resultCallback is stored as is and is later
        // reported as a missing handler.
        synchronized (results) {
            results.put(retKeyIndex, resultCallback);
        }
        Log.i(TAG, String.format(
            Locale.ENGLISH, "startActivity: key=[%d] action=[%s]",
            retKeyIndex, action.name()));
        // Returns as soon as the launch is requested; the result arrives later and asynchronously
        // through IPCTaskSendResult, not from this call.
        IPCInvokeLogic.getContext().startActivity(intent);
    }

    /**
     * Registers WMPFBoot.WMPFCliMainProcessService for the given package and process with
     * IPCInvoker, then runs IPCTaskSendResult in that process with the response; the reply from
     * that task is ignored.
     */
    public static void sendResult(String processName, String packageName, WMPFWakeUpResponse response) {
        IPCInvoker.addIPCService(packageName, processName, WMPFBoot.WMPFCliMainProcessService.class);
        IPCInvoker.invokeAsync(processName, response, IPCTaskSendResult.class, data -> {});
    }

    /**
     * Runs in the process addressed by sendResult and hands the response to the callback
     * registered under its key.
     */
    private static class IPCTaskSendResult implements IPCAsyncInvokeTask<WMPFWakeUpResponse, IPCVoid> {

        @Override
        public void invoke(WMPFWakeUpResponse data, IPCInvokeCallback<IPCVoid> ipcInvokeCallback) {
            synchronized (results) {
                // Look-up, call and removal all happen under one lock, so each key's callback
                // fires at most once, even if the same response arrives twice.
                final int resultKey = data.getResultKey();
                final WMPFWakeUpInvokeActivityResultCallback resultCallback = results.get(resultKey);
                if (resultCallback != null) {
                    resultCallback.onResult(data);
                    Log.i(TAG, String.format("invoke: key=[%d] callback resulted", resultKey));

                    // The entry is removed only after onResult returns, on the found-callback
                    // path.
                    results.remove(resultKey);
                } else {
                    // Reached for an unknown or already used key, or when null was registered as
                    // the callback; the response is dropped after this log line.
                    Log.w(TAG, "resultCallback handler not found");
                }
            }
        }
    }

}
