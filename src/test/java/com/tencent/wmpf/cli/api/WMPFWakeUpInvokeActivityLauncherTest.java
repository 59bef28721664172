/*
 * Checks that the wake-up launcher starts the host's wake-up activity with an intent that carries
 * the action name, the caller's process and package names, optional params, launch flags and a
 * result key, and that the callback gets the matching response once. The fake host from
 * HostTestSupport answers pending starts in the order they were made and returns the intent it
 * received. Each test therefore starts first, then answers, then inspects both the intent and the
 * collected responses.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPFWakeUpInvokeActivityLauncher.WMPFWakeUpInvokeActivityAction;
import com.tencent.wmpf.cli.model.WMPFWakeUpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WMPFWakeUpInvokeActivityLauncherTest extends HostTestSupport {

    /**
     * The two flags the launcher sets by default. Tests AND the intent's flags with this mask so
     * that any other flags on the intent don't affect the check.
     */
    private static final int CLEAR_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;

    @Test
    public void startedActivityCarriesItsExtrasAndItsResultComesBackOnce() {
        List<WMPFWakeUpResponse> results = new ArrayList<>();
        Bundle params = new Bundle();
        params.putString("scene", "pay");

        WMPFWakeUpInvokeActivityLauncher.startActivity(WMPFWakeUpInvokeActivityAction.SCAN_CODE, params, results::add);
        // Answering with RET_CODE_FAIL instead of success shows that the host's return code
        // reaches the callback as it was sent.
        Intent intent = host.answerWakeUp(WMPFWakeUpInvokeActivityLauncher.RET_CODE_FAIL);

        assertEquals(WMPFService.WMPF_WAKE_UP_ACTIVITY, intent.getComponent().getClassName());
        assertEquals("SCAN_CODE", intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_ACTION_KEY));
        assertEquals(app.getApplicationInfo().processName, intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PROCESS_NAME));
        assertEquals(app.getPackageName(), intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PACKAGE_NAME));
        assertEquals("pay", intent.getBundleExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PARAMS).getString("scene"));
        // The mask keeps only NEW_TASK and the two clear flags, so all three must be set while
        // every other bit is ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | CLEAR_FLAGS, intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | CLEAR_FLAGS));
        // The -1 default means a missing key extra reads as -1, and the key comparison below would
        // then fail.
        int key = intent.getIntExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_RES_KEY, -1);
        assertEquals(1, results.size());
        assertEquals(key, results.get(0).getResultKey());
        assertEquals(WMPFWakeUpInvokeActivityLauncher.RET_CODE_FAIL, results.get(0).getRetCode());

        // A second result for a key whose result was already delivered must not reach the
        // callback, so the list stays at one entry.
        WMPFWakeUpInvokeActivityLauncher.sendResult(app.getApplicationInfo().processName, app.getPackageName(),
                new WMPFWakeUpResponse(key, WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS));
        assertEquals(1, results.size());
    }

    @Test
    public void eachStartGetsItsOwnKeyAndTheParamsMayKeepTheTask() {
        List<WMPFWakeUpResponse> first = new ArrayList<>();
        List<WMPFWakeUpResponse> second = new ArrayList<>();
        Bundle keepTask = new Bundle();
        // Putting false under this key in the params turns off CLEAR_TASK and EXCLUDE_FROM_RECENTS
        // for this start only.
        keepTask.putBoolean(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS, false);

        // The overload without params is expected to set the default clear flags and to add no
        // params bundle, as the checks below show.
        WMPFWakeUpInvokeActivityLauncher.startActivity(WMPFWakeUpInvokeActivityAction.QR_LOGIN, first::add);
        WMPFWakeUpInvokeActivityLauncher.startActivity(WMPFWakeUpInvokeActivityAction.REQUEST_PERMISSION, keepTask, second::add);
        Intent qrLogin = host.answerWakeUp(WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS);
        Intent permission = host.answerWakeUp(WMPFWakeUpInvokeActivityLauncher.RET_CODE_FAIL);

        assertEquals(CLEAR_FLAGS, qrLogin.getFlags() & CLEAR_FLAGS);
        assertNull(qrLogin.getBundleExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PARAMS));
        assertEquals(0, permission.getFlags() & CLEAR_FLAGS);
        assertEquals(WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS, first.get(0).getRetCode());
        assertEquals(WMPFWakeUpInvokeActivityLauncher.RET_CODE_FAIL, second.get(0).getRetCode());
        // Keys come from a counter that advances on each start, so if the first start got key 5
        // the second gets 6.
        assertEquals(first.get(0).getResultKey() + 1, second.get(0).getResultKey());
    }
}
