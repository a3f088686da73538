/*
 * Dispatches TaskMessage results by code: 1 finishes the task with the first parameter, 2 forwards
 * progress parameters, 3 reports cancellation, and any other code is ignored.
 */
package com.telvivo.asynctask;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {

    public void handleMessage(Message msg) {
        TaskMessage result = (TaskMessage) msg.obj;
        switch (msg.what) {
            case 1:
                result.task.finish(result.params[0]);
                break;
            case 2:
                result.task.onProgressUpdate(result.params);
                break;
            case 3:
                result.task.onCancelled();
                break;
            default:
                break;
        }
    }
}
