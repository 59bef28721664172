/*
 * Base handler bound to CHOOSE_LOCATION, taking WMPFChooseLocationData and replying with
 * WMPFChooseLocationRespData; subclasses supply onInvoke.
 */
package com.tencent.wmpf.cli.event;

public abstract class AbstractOnChooseLocationEventHandler implements WMPFClientEventHandler<WMPFChooseLocationData,
        WMPFChooseLocationRespData> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.CHOOSE_LOCATION;
    }
}
