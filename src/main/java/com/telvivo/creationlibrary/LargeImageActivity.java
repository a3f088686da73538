/*
 * Displays one image file in an ImageView built in code with no layout resource. The file is
 * decoded at full size.
 */
package com.telvivo.creationlibrary;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the saved image that the extra "iimage" names.
 */
public class LargeImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // decodeFile gives null for a file it cannot decode, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("iimage")));
        setContentView(imageView);
    }
}
