package com.tencent.wmpf;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a blocking call on a worker thread, as an app does, and hands back its result or throw.
 */
public final class WorkerThread {
    private WorkerThread() {
    }

    public static <T> T call(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        } finally {
            executor.shutdown();
        }
    }
}
