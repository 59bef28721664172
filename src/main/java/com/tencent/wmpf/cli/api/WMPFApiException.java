package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * A call to WMPF failed. errType tells the category and errCode the error, as in TaskError; the
 * message is errMsg.
 */
public class WMPFApiException extends Exception {

    public int errType;
    public int errCode;
    public String errMsg;

    public WMPFApiException(int errType, int errCode, String errMsg) {
        super(errMsg);
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public WMPFApiException(int errType, int errCode, String errMsg, Throwable cause) {
        super(errMsg, cause);
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public WMPFApiException(TaskError taskError) {
        this(taskError.errType, taskError.errCode, taskError.errMsg);
    }
}
