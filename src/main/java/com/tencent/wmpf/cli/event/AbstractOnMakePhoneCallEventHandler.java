/*
 * Binds the phone-call handler to MAKE_PHONE_CALL, so the hub stores it under that event;
 * subclasses receive WMPFMakePhoneData and reply with IPCVoid.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

/**
 * 拨号处理 handler
 */
public abstract class AbstractOnMakePhoneCallEventHandler implements WMPFClientEventHandler<WMPFMakePhoneData,
        IPCVoid> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.MAKE_PHONE_CALL;
    }
}
