package com.tencent.mm.ipcinvoker;

import android.os.Parcelable;

/**
 * Stand-in for outside code (the IPC library): a task that runs in the remote process, created
 * there with its no-arg constructor, and answers through the callback.
 */
public interface IPCAsyncInvokeTask<InputType extends Parcelable, ResultType extends Parcelable> {
    void invoke(InputType data, IPCInvokeCallback<ResultType> callback);
}
