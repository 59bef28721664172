/*
 * Base listener for PUSH_MSG events carrying WMPFPushMsgData, acknowledged automatically after
 * onInvoke.
 */
package com.tencent.wmpf.cli.event;

public abstract class AbstractOnPushMsgEventListener extends WMPFClientEventListener<WMPFPushMsgData> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.PUSH_MSG;
    }
}
