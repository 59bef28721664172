/*
 * Base handler for OPEN_LOCATION, taking WMPFOpenLocationData with an IPCVoid reply that
 * subclasses send through the callback.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class AbstractOnOpenLocationEventHandler implements WMPFClientEventHandler<WMPFOpenLocationData,
        IPCVoid> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.OPEN_LOCATION;
    }
}
