/*
 * Lifecycle of a BackgroundTask; execute accepts only PENDING and moves it to RUNNING.
 */
package com.telvivo.asynctask;

public enum Status {
    PENDING,
    RUNNING,
    FINISHED,
}
