/*
 * Base handler for LAUNCH_MINI_PROGRAM, taking WMPFLaunchMiniProgramData with an IPCVoid reply
 * that subclasses send through the given callback.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class AbstractOnLaunchMiniProgramEventHandler implements WMPFClientEventHandler<WMPFLaunchMiniProgramData,
        IPCVoid> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.LAUNCH_MINI_PROGRAM;
    }
}
