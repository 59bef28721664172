/*
 * Checks the account requests against the fake host. The authorize status is false before any
 * authorize and reports the code and openId after it, and the auto-login request replaces the
 * stored code with a new one. The car login task, called through WMPFIPCInvoker, succeeds for the
 * device's host app id and raises an error for a different one.
 */
package com.tencent.wmpf.cli.model.protocol;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.api.WMPFAccountApi;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.task.IPCInvokerTask_AuthorizeByCarWeChat;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFLoginByCarWeChatRequest;
import com.tencent.wmpf.proto.WMPFLoginByCarWeChatResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends HostTestSupport {

    @Test
    public void authorizeLogsInAndTheStatusTellsIt() throws Exception {
        activate();
        // No authorize has happened yet, so the status must report not authorized.
        assertFalse(call(() -> new WMPFAuthorizeStatusSyncRequest().call()).isAuthorized());

        WMPFAuthorizeSyncRequest authorize = new WMPFAuthorizeSyncRequest();
        authorize.setUiStyle(WMPFAccountApi.WMPFLoginUIStyle.FULLSCREEN);
        // The code is kept to compare against what the status request reports afterwards.
        String code = call(authorize::call).getOauthCode();

        WMPFAuthorizeStatusSyncResponse status = call(() -> new WMPFAuthorizeStatusSyncRequest().call());
        assertTrue(status.isAuthorized());
        assertEquals(code, status.getOauthCode());
        assertEquals(host.openId(), status.getOpenId());

        String autoCode = call(() -> new WMPFLoginByWeChatAutoRequest().call()).getOauthCode();
        // Auto login issues a different code, and the status then reports that newer one, so the
        // status follows the latest login.
        assertNotEquals(code, autoCode);
        assertEquals(autoCode, call(() -> new WMPFAuthorizeStatusSyncRequest().call()).getOauthCode());
    }

    @Test
    public void carWeChatLoginGoesThroughTheAsyncInvoker() throws Exception {
        activate();
        WMPFLoginByCarWeChatRequest request = new WMPFLoginByCarWeChatRequest();
        // The base request comes from WMPFBaseRequestHelper.checked(). After the call this same
        // object carries the app's package name as client application id, which the test checks
        // below.
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.hostAppId = DEVICE.getHostAppId();

        WMPFLoginByCarWeChatResponse response = call(() -> WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_AuthorizeByCarWeChat.class));

        assertEquals(TaskError.ErrType_OK, response.baseResponse.errType);
        assertTrue(host.loggedIn);
        assertEquals(app.getPackageName(), request.baseRequest.clientApplicationId);

        // The same request is reused with a foreign host app id. invokeSync turns the error
        // response into a WMPFApiException carrying AUTH_ERR_USER_OTHERS's code.
        request.hostAppId = "wxother";
        WMPFApiException other = assertThrows(WMPFApiException.class,
                () -> call(() -> WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_AuthorizeByCarWeChat.class)));
        assertEquals(TaskError.AUTH_ERR_USER_OTHERS.errCode, other.errCode);
    }
}
