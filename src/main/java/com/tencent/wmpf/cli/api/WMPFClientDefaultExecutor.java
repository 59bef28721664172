package com.tencent.wmpf.cli.api;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs submitted calls one after another on its own background thread, so blocking IPC stays off
 * the caller's thread.
 */
public class WMPFClientDefaultExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public WMPFClientDefaultExecutor() {
    }

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    /**
     * Calls already submitted still run; later submits are refused.
     */
    public void release() {
        executor.shutdown();
    }
}
