/*
 * Reports a server-side WMPF failure as a WMPFApiException, built from either a cause throwable,
 * whose message is copied, or a plain message.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

public class WMPFRemoteException  extends WMPFApiException {

    /**
     * cause must be non-null, since its message is read here.
     */
    public WMPFRemoteException(Throwable cause) {
        // Both constructors pass errType ErrType_WMPF_SERVER and errCode -1.
        super(TaskError.ErrType_WMPF_SERVER, -1, cause.getMessage(), cause);
    }

    public WMPFRemoteException(String message) {
        super(TaskError.ErrType_WMPF_SERVER, -1, message);
    }
}
