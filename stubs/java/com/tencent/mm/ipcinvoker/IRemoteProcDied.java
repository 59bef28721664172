package com.tencent.mm.ipcinvoker;

/**
 * Stand-in for outside code (the IPC library): told when the service of a remote process dies.
 */
public interface IRemoteProcDied {
    void onDied();
}
