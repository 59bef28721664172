package com.tencent.mm.ipcinvoker;

/**
 * Stand-in for outside code (the IPC library): a callback that is also told how a call failed.
 */
public interface IPCInvokeCallbackEx<T> extends IPCInvokeCallback<T> {

    /**
     * The call failed on the caller's side, for example while its data was written.
     */
    default void onCaughtInvokeException(Exception e) {
    }

    /**
     * The task threw in the remote process.
     */
    default void onCaughtRemoteException(String data) {
    }

    /**
     * No service is registered for the process, or the package that owns it is not installed.
     */
    default void onBridgeNotFound() {
    }
}
