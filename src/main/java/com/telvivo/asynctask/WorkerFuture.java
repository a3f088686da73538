package com.telvivo.asynctask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs the worker and, once it is done, sends the task its result (what 1) or its cancellation
 * (what 3) through the main-thread handler.
 */
class WorkerFuture extends FutureTask {
    final BackgroundTask task;

    WorkerFuture(BackgroundTask task, AbstractWorker worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            // done() runs only once the task is finished or cancelled, so get() returns at once
            // here.
            Object result = get();
            BackgroundTask.handler.obtainMessage(1, new TaskMessage(task, result)).sendToTarget();
        } catch (CancellationException e) {
            // A cancelled task has no result, so the message carries only the task.
            BackgroundTask.handler.obtainMessage(3, new TaskMessage(task)).sendToTarget();
        } catch (InterruptedException | ExecutionException e) {
            // A failure in the worker is rethrown on the thread that completed the task. It never
            // becomes a message.
            throw new RuntimeException("An error occurred while running doInBackground()", e);
        }
    }
}
