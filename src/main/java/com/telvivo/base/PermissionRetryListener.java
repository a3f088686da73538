/*
 * Handles the rationale dialog's positive button by asking again for storage permission with the
 * original request code. onRequestPermissionsResult then routes the answer to the same camera,
 * picker or gallery-fragment action.
 */
package com.telvivo.base;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRetryListener implements DialogInterface.OnClickListener  {
    final BaseCameraActivity activity;
    final int requestCode;

    PermissionRetryListener(BaseCameraActivity activity,  int requestCode){
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
