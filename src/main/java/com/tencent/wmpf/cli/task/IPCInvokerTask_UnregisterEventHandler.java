/*
 * Abstract sync task that fixes the unregister-event-handler request and response types;
 * subclasses implement onInvoke and getRespClass.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerResponse;

public abstract class IPCInvokerTask_UnregisterEventHandler extends
        AbsWMPFSyncInvokeTask<WMPFUnregisterEventHandlerRequest, WMPFUnregisterEventHandlerResponse> {
}
