/*
 * Base listener for DEVICE_ACTIVATION_OUTDATED, whose payload is IPCVoid; subclasses implement the
 * one-argument onInvoke and the reply is sent for them.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class AbstractOnDeviceActivationOutdatedEventListener extends WMPFClientEventListener<IPCVoid> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.DEVICE_ACTIVATION_OUTDATED;
    }
}
