/*
 * Posted by hideViewDelayed to make the anchor view invisible 100 ms later, keeping its layout
 * space reserved.
 */
package com.telvivo.base;

import android.view.View;

class HideViewRunnable implements Runnable {
    final BaseCameraActivity activity;
    final View view;

    HideViewRunnable(BaseCameraActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void run() {
        this.view.setVisibility(View.INVISIBLE);
    }
}
