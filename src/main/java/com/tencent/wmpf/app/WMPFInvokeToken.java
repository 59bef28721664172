package com.tencent.wmpf.app;

import com.tencent.wmpf.cli.task.IInvokeToken;

public class WMPFInvokeToken implements IInvokeToken {
    public static WMPFInvokeToken INSTANCE = new WMPFInvokeToken();

    public void initInvokeToken(IInvokeToken impl){
       IMPL = impl;
    }

    @Override
    public String genPkgToken(String pkgName) {
        return null != IMPL ? IMPL.genPkgToken(pkgName) : "";
    }

    @Override
    public String consumePkgToken(String pkgToken) {
        return null != IMPL ? IMPL.consumePkgToken(pkgToken) : "";
    }

    @Override
    public String genInvokeToken(int uid) {
        return null != IMPL ? IMPL.genInvokeToken(uid) : "";
    }

    @Override
    public boolean checkInvokeToken(String token, int uid) {
        return null == IMPL || IMPL.checkInvokeToken(token, uid);
    }

    @Override
    public void clearInvokeToken(int uid) {
        if(null != IMPL){
            IMPL.clearInvokeToken(uid);
        }
    }

    @Override
    public String getInvokeToken(int uid) {
        return null != IMPL ? IMPL.getInvokeToken(uid) : null;
    }

    private IInvokeToken IMPL = null;
}
