/*
 * Pairs a task with the parameters a ResultHandler message carries.
 */
package com.telvivo.asynctask;

class TaskMessage {
    final BackgroundTask task;
    final Object[] params;

    TaskMessage(BackgroundTask task, Object... params){
        this.task = task;
        this.params = params;
    }
}
