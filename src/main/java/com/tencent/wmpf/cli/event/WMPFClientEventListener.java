/*
 * Adapts a listener that sends no result to the handler interface: the final onInvoke runs the
 * subclass's one-argument onInvoke, then replies IPCVoid.VOID.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class WMPFClientEventListener<T extends Parcelable> implements WMPFClientEventHandler<T, IPCVoid> {

    @Override
    public final void onInvoke(T data, IPCInvokeCallback<IPCVoid> ipcInvokeCallback) {
        onInvoke(data);
        ipcInvokeCallback.onCallback(IPCVoid.VOID);
    }

    public abstract void onInvoke(T data);
}
