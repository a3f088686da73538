/*
 * Gives each pool thread a distinct name from a counter that starts at 1 and rises atomically.
 */
package com.telvivo.asynctask;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    public Thread newThread(Runnable r) {
        return new Thread(r, "MyAsyncTask #" + threadCount.getAndIncrement());
    }
}
