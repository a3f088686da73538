/*
 * Runs a subclass's doInBackground once on a thread pool shared by every task in the process.
 * execute moves the task from PENDING to RUNNING, calls onPreExecute on the caller's thread,
 * stores the arguments in the worker and submits the future. finish later runs onPostExecute and
 * marks the task FINISHED. Results, progress and cancellation reach the task as ResultHandler
 * messages.
 */
package com.telvivo.asynctask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask {
    /**
     * With a core size of 1, extra threads start only after 10 tasks are waiting. That allows up
     * to 10 running plus 10 queued, and the 21st concurrent execute is rejected by the pool.
     */
    private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    private static final ThreadPoolExecutor executor;
    final static ResultHandler handler;
    private volatile Status status;
    private final AbstractWorker worker;
    private final FutureTask future;

    static {
        executor = new ThreadPoolExecutor(1, 10, 10, TimeUnit.SECONDS, workQueue, threadFactory);
        handler = new ResultHandler();
    }

    public BackgroundTask() {
        status = Status.PENDING;
        worker = new WorkerCallable(this);
        future = new WorkerFuture(this, worker);
    }


    void finish(Object o) {
        onPostExecute(o);
        status = Status.FINISHED;
    }

    protected abstract Object doInBackground(Object... objects);

    protected void onPreExecute() {

    }

    protected void onPostExecute(Object o) {

    }

    protected void onCancelled() {

    }

    protected void onProgressUpdate(Object... objects) {

    }


    public final BackgroundTask execute(Object... objects) {
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        status = Status.RUNNING;

        onPreExecute();

        // Set before submission, so the pool thread sees these arguments when call runs.
        worker.params = objects;
        executor.execute(future);

        return this;

    }

}
