package com.tencent.wmpf.cli.event;

import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;

/**
 * 用于处理小程序事件
 * @param <DATA> 事件参数类型
 * @param <RET> 事件返回类型
 */
public interface WMPFClientEventHandler<DATA extends Parcelable, RET extends Parcelable> {
    /**
     * 小程序事件回调, 对应 type() 返回的事件
     * @param data 回调事件参数
     * @param ipcInvokeCallback 回调方法, 进行事件返回
     */
    void onInvoke(DATA data, IPCInvokeCallback<RET> ipcInvokeCallback);


    /**
     * The event served. The hub keys handlers by this value, so only one handler per event is
     * kept.
     */
    WMPFClientEventHandlerHub.WMPFClientEvent type();
}
