/*
 * Base listener for MUSIC_STATUS events carrying WMPFMusicStatusData; the reply is sent
 * automatically once onInvoke returns.
 */
package com.tencent.wmpf.cli.event;

public abstract class AbstractOnMusicStatusEventListener extends WMPFClientEventListener<WMPFMusicStatusData> {

    @Override
    public WMPFClientEventHandlerHub.WMPFClientEvent type() {
        return WMPFClientEventHandlerHub.WMPFClientEvent.MUSIC_STATUS;
    }
}
