/*
 * Contract for issuing, reading, clearing and checking invoke tokens keyed by client pid, plus two
 * deprecated package-name token methods.
 */
package com.tencent.wmpf.cli.task;

public interface IInvokeToken {

    /**
     * @return 生成的token
     */
    @Deprecated
    String genPkgToken(String pkgName);

    @Deprecated
    String consumePkgToken(String pkgToken);

    String genInvokeToken(int clientPid);

    String getInvokeToken(int clientPid);

    void clearInvokeToken(int clientPid);

    boolean checkInvokeToken(String inovketoken, int clientPid);
}
