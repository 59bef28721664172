package com.tencent.mm.ipcinvoker;

/**
 * Stand-in for outside code (the IPC library): receives the result of a task run in another
 * process. A task may answer more than once.
 */
@FunctionalInterface
public interface IPCInvokeCallback<T> {
    void onCallback(T data);
}
