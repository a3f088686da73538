/*
 * Callable base whose params field carries execute's arguments to the worker.
 */
package com.telvivo.asynctask;

import java.util.concurrent.Callable;

abstract class AbstractWorker implements Callable {
    Object[] params;
}
