/*
 * Forwards each token operation to an implementation set by initInvokeToken, reached through the
 * shared INSTANCE. Until one is set, each method returns a fixed default instead of failing.
 */
package com.tencent.wmpf.app;

import com.tencent.wmpf.cli.task.IInvokeToken;

public class WMPFInvokeToken implements IInvokeToken {
    public static WMPFInvokeToken INSTANCE = new WMPFInvokeToken();

    public void initInvokeToken(IInvokeToken impl){
       this.impl = impl;
    }

    @Override
    public String genPkgToken(String pkgName) {
        return null != impl ? impl.genPkgToken(pkgName) : "";
    }

    @Override
    public String consumePkgToken(String pkgToken) {
        return null != impl ? impl.consumePkgToken(pkgToken) : "";
    }

    @Override
    public String genInvokeToken(int uid) {
        return null != impl ? impl.genInvokeToken(uid) : "";
    }

    @Override
    public boolean checkInvokeToken(String token, int uid) {
        return null == impl || impl.checkInvokeToken(token, uid);
    }

    @Override
    public void clearInvokeToken(int uid) {
        if(null != impl){
            impl.clearInvokeToken(uid);
        }
    }

    @Override
    public String getInvokeToken(int uid) {
        // Unlike the generate and consume methods, this returns null rather than an empty string
        // when no implementation is set.
        return null != impl ? impl.getInvokeToken(uid) : null;
    }

    private IInvokeToken impl = null;
}
