package com.tencent.wmpf.cli.api;

public class WMPFRemoteException  extends WMPFApiException {

    public WMPFRemoteException(Throwable cause) {
        // Both constructors pass the fixed codes 3 and -1.
        super(3, -1, cause.getMessage(), cause);
    }

    public WMPFRemoteException(String message) {
        super(3, -1, message);
    }
}
