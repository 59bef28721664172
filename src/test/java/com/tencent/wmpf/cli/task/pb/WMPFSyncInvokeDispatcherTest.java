/*
 * Checks WMPFSyncInvokeDispatcher, which maps each WMPFSyncInvokeImplStub to a task class, using
 * tasks defined here and registered once for the whole class. A request called on a worker thread
 * reaches the task's onInvoke, its response passes the hooks' onPreCallback and onPostCallback,
 * and then returns to the caller. The tests cover a normal answer, one task per stub, a stub
 * without a task, a throwing task, and invoke-token refusal with an exempt task. They also cover
 * TaskImpl's not-support, invalid-data and token answers for async tasks, and a call made on the
 * main thread.
 */
package com.tencent.wmpf.cli.task.pb;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvoker;

import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.api.WMPFDisconnectedException;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFLoginByWeChatAutoRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFLoginByWeChatAutoResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.IInvokeToken;
import com.tencent.wmpf.cli.task.IPCInvokerTask_CloseWxaApp;
import com.tencent.wmpf.cli.task.IPCInvokerTask_PrefetchDeviceToken;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.TaskImpl;
import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppResponse;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The host-side dispatch of the library, with tasks of this test in the host's place.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFSyncInvokeDispatcherTest {

    /**
     * Builds the code from the request's client application id and process name, so the test can
     * see that both were filled in before the task ran.
     */
    public static class LoginTask extends AbsWMPFSyncInvokeTask<WMPFLoginByWeChatAutoRequest, WMPFLoginByWeChatAutoResponse> {
        @Override
        public WMPFLoginByWeChatAutoResponse onInvoke(WMPFLoginByWeChatAutoRequest request) {
            WMPFLoginByWeChatAutoResponse response = new WMPFLoginByWeChatAutoResponse();
            response.setOauthCode("code-for-" + request.getClientApplicationId() + "-" + request.getClientProcessName());
            return response;
        }

        @Override
        public Class<WMPFLoginByWeChatAutoResponse> getRespClass() {
            return WMPFLoginByWeChatAutoResponse.class;
        }
    }

    /**
     * Throws so the test can check that an exception in onInvoke reaches the client as an error
     * carrying its message.
     */
    public static class ThrowingTask extends AbsWMPFSyncInvokeTask<WMPFSuicideRequest, WMPFSuicideResponse> {
        @Override
        public WMPFSuicideResponse onInvoke(WMPFSuicideRequest request) {
            throw new IllegalStateException("boom");
        }

        @Override
        public Class<WMPFSuicideResponse> getRespClass() {
            return WMPFSuicideResponse.class;
        }
    }

    /**
     * Registered with false as the third argument. The token test shows this lets the task run
     * even while tokens are refused.
     */
    public static class TokenFreeTask extends AbsWMPFSyncInvokeTask<WMPFPreloadRequest, WMPFPreloadResponse> {
        @Override
        public WMPFPreloadResponse onInvoke(WMPFPreloadRequest request) {
            return new WMPFPreloadResponse();
        }

        @Override
        public Class<WMPFPreloadResponse> getRespClass() {
            return WMPFPreloadResponse.class;
        }
    }

    private static final List<String> hookCalls = new ArrayList<>();

    /**
     * Registration happens once per class because addTaskImpl throws on a second task for a stub,
     * as aStubTakesOneTask shows, so per-test registration would fail.
     */
    @BeforeClass
    public static void registerTasks() {
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.LOGIN_BY_WE_CHAT_AUTO, LoginTask.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SUICIDE, ThrowingTask.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.PRELOAD, TokenFreeTask.class, false);
        // onPreCallback throws on purpose. The tests still get answers and onPostCallback still
        // runs, so a failing hook does not stop the dispatch.
        WMPFSyncInvokeDispatcher.addCallbackHook(new WMPFSyncInvokeDispatcher.WMPFInvokeCallbackHook() {
            @Override
            public void onPreCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse rsp) {
                hookCalls.add("pre " + rsp.getClass().getSimpleName());
                throw new IllegalStateException("a failing hook");
            }

            @Override
            public void onPostCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse rsp) {
                // Records the response's errCode so tests can see both success and the token
                // refusal reach the hook.
                hookCalls.add("post " + rsp.getErrCode());
            }
        });
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Initialises the library with the Robolectric application before each test.
        WMPFBoot.init(app);
        hookCalls.clear();
    }

    @After
    public void tearDown() {
        // Resets the token checker after each test so a refusing checker installed by one test
        // does not carry over into the next.
        WMPFInvokeToken.INSTANCE.initInvokeToken(null);
    }

    /**
     * Installs a package under the host's package name so the host looks present.
     * DeviceActivationTest shows that a missing host package yields WMPFDisconnectedException.
     */
    private void installHostPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.wmpf";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.wmpf";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Installs a checker that accepts only goodToken, whatever the client pid. Its other methods
     * return fixed values.
     */
    private static void refuseTokensBut(String goodToken) {
        WMPFInvokeToken.INSTANCE.initInvokeToken(new IInvokeToken() {
            public String genPkgToken(String pkgName) { return ""; }
            public String consumePkgToken(String pkgToken) { return ""; }
            public String genInvokeToken(int clientPid) { return goodToken; }
            public String getInvokeToken(int clientPid) { return goodToken; }
            public void clearInvokeToken(int clientPid) { }
            public boolean checkInvokeToken(String token, int clientPid) { return goodToken.equals(token); }
        });
    }

    @Test
    public void requestReachesItsTaskAndTheAnswerComesBack() throws Exception {
        installHostPackage();

        // The request runs on a worker thread through call, and the dispatcher hands it to
        // LoginTask.
        WMPFLoginByWeChatAutoResponse response = call(() -> new WMPFLoginByWeChatAutoRequest().call());

        String processName = app.getApplicationInfo().processName;
        assertEquals("code-for-" + app.getPackageName() + "-" + processName, response.getOauthCode());
        // Expects the hooks in order: pre first, then post with errCode 0, even though pre threw.
        assertEquals(List.of("pre WMPFLoginByWeChatAutoResponse", "post 0"), hookCalls);
    }

    @Test
    public void aStubTakesOneTask() {
        // SUICIDE already holds ThrowingTask from registerTasks, so a second addTaskImpl for it
        // throws.
        assertThrows(IllegalStateException.class,
                () -> WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SUICIDE, LoginTask.class));
    }

    @Test
    public void aStubWithNoTaskAnswersDisconnected() {
        installHostPackage();

        // No task is registered for the get-all-setting stub here, and the client sees that as
        // disconnection rather than as an API error.
        assertThrows(WMPFDisconnectedException.class, () -> call(() -> new WMPFGetAllSettingRequest().call()));
    }

    @Test
    public void aThrowingTaskAnswersAnError() throws Exception {
        installHostPackage();

        WMPFApiException e = assertThrows(WMPFApiException.class, () -> call(() -> new WMPFSuicideRequest().call()));

        // The exception arrives as errType NORMAL with errCode -1, and its message contains the
        // exception's text.
        assertEquals(TaskError.ErrType_NORMAL, e.errType);
        assertEquals(-1, e.errCode);
        assertTrue(e.getMessage(), e.getMessage().contains("boom"));
    }

    @Test
    public void refusedInvokeTokenAnswers10010UnlessTheTaskIsExempt() throws Exception {
        installHostPackage();
        // Only "good" passes now, and the client has not installed it yet, so the next login is
        // refused.
        refuseTokensBut("good");

        WMPFApiException e = assertThrows(WMPFApiException.class, () -> call(() -> new WMPFLoginByWeChatAutoRequest().call()));
        assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, e.errCode);
        // A refused request still runs both hooks, and post sees the refusal code.
        assertEquals(List.of("pre WMPFLoginByWeChatAutoResponse", "post 10010"), hookCalls);
        // The preload call is not refused because its task was registered as token-exempt.
        call(() -> new WMPFPreloadRequest().call());

        WMPFIPCInvoker.initInvokeToken("good");
        try {
            assertTrue(call(() -> new WMPFLoginByWeChatAutoRequest().call()).isSuccessful());
        } finally {
            // Clears the client token again even if the assertion fails, so later tests don't send
            // "good".
            WMPFIPCInvoker.initInvokeToken("");
        }
    }

    @Test
    public void taskImplAnswersNotSupportInvalidDataAndBadToken() throws Exception {
        installHostPackage();
        WMPFPrefetchDeviceTokenRequest prefetch = new WMPFPrefetchDeviceTokenRequest();
        // The base request is filled as for the other async calls here. The case without one below
        // shows a missing base request is answered with INVALID_DATA.
        prefetch.baseRequest = WMPFBaseRequestHelper.checked();
        WMPFApiException notSupported = assertThrows(WMPFApiException.class,
                () -> call(() -> WMPFIPCInvoker.invokeSync(prefetch, IPCInvokerTask_PrefetchDeviceToken.class)));
        // The prefetch task gets no setupAsyncTaskImpl in this test, and the expected answer is
        // NOT_SUPPORT_ERRCODE.
        assertEquals(TaskError.NOT_SUPPORT_ERRCODE, notSupported.errCode);

        // Installs a close-app implementation whose checkArgsValid adds a rule rejecting an empty
        // appId on top of super's checks, and whose onInvoke answers a checked base response.
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_CloseWxaApp.class, new IPCInvokerTask_CloseWxaApp() {
            @Override
            public boolean checkArgsValid(WMPFCloseWxaAppRequest data) {
                return super.checkArgsValid(data) && !data.appId.isEmpty();
            }

            @Override
            public void onInvoke(WMPFCloseWxaAppRequest data, IPCInvokeCallback<WMPFCloseWxaAppResponse> callback) {
                WMPFCloseWxaAppResponse response = new WMPFCloseWxaAppResponse();
                response.baseResponse = WMPFBaseResponseHelper.checked();
                callback.onCallback(response);
            }
        });
        // An empty appId fails checkArgsValid, and invokeSync raises the INVALID_DATA code.
        WMPFApiException invalid = assertThrows(WMPFApiException.class, () -> call(() -> closeWxaApp("")));
        assertEquals(TaskError.INVALID_DATA.errCode, invalid.errCode);
        WMPFCloseWxaAppRequest noBase = new WMPFCloseWxaAppRequest();
        noBase.appId = "wx1";
        AtomicReference<WMPFCloseWxaAppResponse> answer = new AtomicReference<>();
        // Calling IPCInvoker.invokeAsync directly delivers the error response as it is, not as an
        // exception. The answer is read right after the call, so the callback must already have
        // run.
        IPCInvoker.invokeAsync("com.tencent.wmpf", noBase, IPCInvokerTask_CloseWxaApp.class, answer::set);
        assertEquals(TaskError.INVALID_DATA.errCode, answer.get().baseResponse.errCode);

        refuseTokensBut("good");
        // Async tasks are token-checked too: with only "good" accepted and the client not yet
        // sending it, the call is refused.
        WMPFApiException badToken = assertThrows(WMPFApiException.class, () -> call(() -> closeWxaApp("wx1")));
        assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, badToken.errCode);

        WMPFIPCInvoker.initInvokeToken("good");
        try {
            assertEquals(0, call(() -> closeWxaApp("wx1")).baseResponse.errType);
        } finally {
            WMPFIPCInvoker.initInvokeToken("");
        }
    }

    /**
     * Builds a close request with a checked base request and the given appId and calls it
     * synchronously. Error responses reach the caller as WMPFApiException.
     */
    private static WMPFCloseWxaAppResponse closeWxaApp(String appId) throws WMPFApiException {
        WMPFCloseWxaAppRequest request = new WMPFCloseWxaAppRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.appId = appId;
        return WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_CloseWxaApp.class);
    }

    @Test
    public void callOnTheMainThreadThrows() {
        // Called directly on the test's main thread without WorkerThread.call, the request must
        // throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new WMPFLoginByWeChatAutoRequest().call());
    }
}
