/*
 * Abstract sync task that fixes the register-event-handler request and response types; subclasses
 * supply onInvoke and getRespClass.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerResponse;

public abstract class IPCInvokerTask_RegisterEventHandler extends
        AbsWMPFSyncInvokeTask<WMPFRegisterEventHandlerRequest, WMPFRegisterEventHandlerResponse> {
}
