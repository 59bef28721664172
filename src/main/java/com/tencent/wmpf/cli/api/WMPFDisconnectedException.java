package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * WMPF could not be reached, for example because it is not installed.
 */
public class WMPFDisconnectedException extends WMPFApiException {

    public WMPFDisconnectedException() {
        super(TaskError.DISCONNECTED);
    }
}
