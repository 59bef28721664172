package com.tencent.mm.ipcinvoker;

import android.os.Parcelable;

/**
 * Stand-in for outside code (the IPC library): a task that answers with its return value.
 */
public interface IPCSyncInvokeTask<InputType extends Parcelable, ResultType extends Parcelable> {
    ResultType invoke(InputType data);
}
