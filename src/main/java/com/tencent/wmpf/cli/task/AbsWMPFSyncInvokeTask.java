/*
 * Base for synchronous tasks: onInvoke maps a REQ to its RESP, and getRespClass exposes that
 * response class at runtime.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public abstract class AbsWMPFSyncInvokeTask<REQ extends AbstractWMPFSyncInvokeRequest<? extends RESP>, RESP extends AbstractWMPFSyncInvokeResponse> {

    public abstract RESP onInvoke(REQ param);

    public abstract Class<RESP> getRespClass();
}
