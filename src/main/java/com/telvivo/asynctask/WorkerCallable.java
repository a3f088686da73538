/*
 * Runs the task's doInBackground on a pool thread at background priority, passing the params that
 * execute set.
 */
package com.telvivo.asynctask;

class WorkerCallable extends AbstractWorker {
    final BackgroundTask task;

    WorkerCallable(BackgroundTask task){
        this.task = task;
    }

    @Override
    public Object call() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        return task.doInBackground(params);
    }

}
