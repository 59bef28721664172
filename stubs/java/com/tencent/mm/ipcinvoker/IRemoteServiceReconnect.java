package com.tencent.mm.ipcinvoker;

/**
 * Stand-in for outside code (the IPC library): told when the service of a remote process is
 * created again after it died.
 */
public interface IRemoteServiceReconnect {
    void onReconnect();
}
