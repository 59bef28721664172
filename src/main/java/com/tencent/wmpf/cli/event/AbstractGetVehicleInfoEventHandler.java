/*
 * Base handler bound to GET_VEHICLE_INFO, taking WMPFGetVehicleData and answering with
 * WMPFVehicleInfo; subclasses supply onInvoke.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.wmpf.cli.model.WMPFVehicleInfo;

public abstract class AbstractGetVehicleInfoEventHandler implements WMPFClientEventHandler<WMPFGetVehicleData,
        WMPFVehicleInfo> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.GET_VEHICLE_INFO;
    }

}
