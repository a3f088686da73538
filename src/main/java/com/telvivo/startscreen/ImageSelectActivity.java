/*
 * Start screen built on BaseCameraActivity. It supplies the layout and view ids that the base
 * class asks for, routes each of its five buttons to a base-class action, and opens the shape
 * screen once a photo is ready.
 */
package com.telvivo.startscreen;

import android.content.Intent;
import android.view.View;

import com.telvivo.base.BaseCameraActivity;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ShapeActivity;

/**
 * The start screen: camera, gallery, website, rate and share.
 */
public class ImageSelectActivity extends BaseCameraActivity {

    @Override
    protected void onPhotoReady() {
        Intent intent = new Intent(this, ShapeActivity.class);
        // The processed result path wins over the raw image path, so the shape screen gets
        // editor.resultPath whenever it is set and editor.imagePath otherwise.
        intent.putExtra("selected_image_path",
                editor.resultPath != null ? editor.resultPath : editor.imagePath);
        startActivity(intent);
    }

    @Override
    public void myClickHandler(View view) {
        // A click from any view whose id is not one of the five buttons does nothing.
        int id = view.getId();
        if (id == R.id.camera) {
            // PhotoIntakeTest expects both the capture started here and the storage permission
            // request to use code 55.
            launchCamera(requestCodeShape);
        } else if (id == R.id.gallery) {
            openGallery(false, false, true);
        } else if (id == R.id.website) {
            openWebsite();
        } else if (id == R.id.rate) {
            openMarketPage();
        } else if (id == R.id.share) {
            shareApp();
        }
    }

    @Override
    protected boolean shouldShowWebView() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getWebViewId() {
        return R.id.webView;
    }

    @Override
    protected int getAdViewId() {
        return R.id.adView;
    }

    @Override
    protected int getTextViewId() {
        return R.id.offline;
    }

    @Override
    protected int getContainerId() {
        return R.id.galleryContainer;
    }

    @Override
    protected int getFirstImageViewId() {
        // The five image view ids returned here are the same ids that myClickHandler dispatches
        // on, in the same order: camera, gallery, website, rate, share.
        return R.id.camera;
    }

    @Override
    protected int getSecondImageViewId() {
        return R.id.gallery;
    }

    @Override
    protected int getThirdImageViewId() {
        return R.id.website;
    }

    @Override
    protected int getFourthImageViewId() {
        return R.id.rate;
    }

    @Override
    protected int getFifthImageViewId() {
        return R.id.share;
    }
}
