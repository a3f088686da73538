/*
 * Runs two seconds after a back press is handled and clears the activity's exitPending flag.
 */
package com.telvivo.base;

class ExitFlagResetter implements Runnable {

    final BaseCameraActivity activity;

    ExitFlagResetter(BaseCameraActivity activity){
        this.activity = activity;
    }

    public void run() {
        this.activity.exitPending = false;
    }
}
