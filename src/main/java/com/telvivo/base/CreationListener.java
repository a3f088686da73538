/*
 * Forwards the creation library's completion callback to the activity's validateImage, which then
 * calls onPhotoReady.
 */
package com.telvivo.base;

import com.telvivo.creationlibrary.CreationCallback;

class CreationListener implements CreationCallback {
    final BaseCameraActivity activity;

    CreationListener(BaseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.validateImage();
    }
}
