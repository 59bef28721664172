/*
 * Base handler for LIFE_CYCLE events, taking WMPFLifecycleData with an IPCVoid reply that
 * subclasses send through the callback.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class AbstractWMPFLifecycleEventHandler implements WMPFClientEventHandler<WMPFLifecycleData,
        IPCVoid> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE;
    }

}
