package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * The calling thread was interrupted while it waited for WMPF.
 */
public class WMPFApiInterruptedException extends WMPFApiException {

    public WMPFApiInterruptedException(InterruptedException cause) {
        super(TaskError.INTERRUPTED.errType, TaskError.INTERRUPTED.errCode, TaskError.INTERRUPTED.errMsg, cause);
    }
}
