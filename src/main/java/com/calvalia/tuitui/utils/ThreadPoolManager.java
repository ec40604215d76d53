/*
 * Lazily builds one process-wide fixed pool and runs the runnables passed to execute on it. The
 * pool has as many threads as there are processors, with a minimum of two.
 */
package com.calvalia.tuitui.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared pool for background work (downloads, file writes, decoding).
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;
    private final ExecutorService executor;

    private ThreadPoolManager() {
        executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    }

    /**
     * Synchronized so that two concurrent first calls cannot create two pools.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
