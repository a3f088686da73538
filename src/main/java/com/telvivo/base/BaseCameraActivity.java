/*
 * Base activity for screens that take a photo from the camera, the system picker or an in-app
 * gallery fragment and hand it to subclasses through onPhotoReady. Each launch first checks
 * storage permission on API 23+, reusing its request code for the permission request so
 * onRequestPermissionsResult can replay the same action. onActivityResult sorts results by code:
 * picker results go to the CreationManager, whose CreationListener leads to validateImage, while
 * camera results are read back from a fixed file. onCreate also sizes five image views and shows a
 * web page and a banner ad only when online.
 */
package com.telvivo.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivo.creationlibrary.CreationManager;
import com.telvivo.gallerylibrary.GalleryFragment;
import com.telvivo.startscreen.GalleryUtility;
import com.telvivo.startscreen.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ExitActivity;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ShapeActivity;

@SuppressLint("NewApi")
public abstract class BaseCameraActivity extends AppCompatActivity {

    private static final String TAG = BaseCameraActivity.class.getSimpleName();
    public GalleryFragment galleryFragment;
    /**
     * Codes 51 to 59 mark results that onActivityResult reads back from the fixed capture file
     * pic.jpg. They lie in the isCameraRequestCode range, so a permission grant for one of them
     * relaunches the camera.
     */
    public final int requestCodeCropA = 51;
    public final int requestCodeCropB = 52;
    public final int requestCodeCropC = 53;
    public final int requestCodeCropD = 54;
    public final int requestCodeShape = 55;
    public final int requestCodeCropE = 56;
    public final int requestCodeCropF = 57;
    public final int requestCodeCropG = 58;
    public final int requestCodeCropH = 59;
    /**
     * Codes 101 to 109 lie in the gallery range, so a permission grant for one of them reopens the
     * system picker. On RESULT_OK most hand the returned Intent to the editor, while 108 reads a
     * result path instead.
     */
    public final int requestCodeGalleryA = 101;
    public final int requestCodeGalleryB = 102;
    public final int requestCodeGalleryC = 103;
    public final int requestCodeGalleryD = 104;
    public final int requestCodeGalleryE = 105;
    public final int requestCodeGalleryF = 106;
    public final int requestCodeGalleryG = 107;
    /**
     * Shares 106 with requestCodeGalleryF, so results for the two cannot be told apart.
     */
    public final int requestCodeGalleryH = 106;
    public final int requestCodeGalleryI = 109;
    /**
     * Shares 107 with requestCodeGalleryG.
     */
    public final int requestCodeGalleryJ = 107;
    public final int requestCodeGalleryK = 108;
    public final int requestCodeLegacy = 45;
    /**
     * Both alias this activity: dialogs and resources use context, and PermissionRetryListener
     * requests permission through activity.
     */
    public Context context = this;
    public Activity activity = this;
    /**
     * Created in onCreate, recreated in onActivityResult if missing, and released in onDestroy; it
     * holds the imagePath and resultPath that the result branches fill in.
     */
    public CreationManager editor;
    /**
     * Starts at 102; most onActivityResult branches record their own code here before feeding the
     * editor or calling onPhotoReady.
     */
    public int currentRequestCode = requestCodeGalleryB;
    private WebView webView;
    /**
     * Set to true at the start of every onActivityResult and cleared again in onStart.
     */
    boolean resultPending = false;
    /**
     * Starts false and is passed to GalleryUtility.createGalleryListener when onCreate restores
     * the gallery fragment.
     */
    boolean restoring = false;
    /**
     * Cleared by exitResetTask 2000 ms after onBackPressed posts it.
     */
    boolean exitPending = false;
    private Handler exitHandler;
    public AdView adView;
    private final Runnable exitResetTask = new ExitFlagResetter(this);
    /**
     * Refreshed as a file Uri by each capture branch before its path is read.
     */
    Uri imageUri;
    Handler handler = new Handler();
    /**
     * Used by checkStoragePermission as the activity that checks and requests the permission.
     */
    Activity hostActivity = this;
    /**
     * 1000 * 60 * 60 = 3,600,000 ms, which is one hour.
     */
    int delayMs = 1000 * 60 * 60;

    /**
     * Concatenates the storage root, the directory string and the file name with no separators
     * added, so the string resources must carry their own slashes.
     */
    private String getCropFilePath() {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + context.getResources().getString(R.string.directory);
        return path + getString(R.string.crop_file_name);
    }

    // A content Uri is used on API 24+ unless a plain file Uri is requested
    private Uri createImageUri(boolean forceFileUri) {
        Uri uri;
        // Every capture uses this one file, so each photo overwrites the last, and the result
        // branches can find it without reading the result Intent.
        File file = new File(Environment.getExternalStorageDirectory(),
                "pic.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || forceFileUri) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(
                    this.context,
                    context.getApplicationContext().getPackageName()
                            + ".provider", file);

        }
        return uri;
    }

    /**
     * Reached through CreationListener when the editor completes. It measures editor.imagePath
     * against a maximum size from AppUtils, and onPhotoReady runs in either outcome of the check.
     */
    void validateImage() {
        int maxwidth = AppUtils.getMaxSize(this.context, 1, 1500f);
        Point point = ImageUtils.getImageSize(new File(
                this.editor.imagePath), maxwidth);
        if ((point != null) && (point.x == -1)) {
            onPhotoReady();
        } else {
            onPhotoReady();
        }
    }

    /**
     * On API 23+ the capture waits for storage permission. If permission is missing, the request
     * goes out with this requestCode, and onRequestPermissionsResult calls launchCamera again on
     * grant when the code lies in 50 to 99.
     */
    @SuppressLint("ShowToast")
    public void launchCamera(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission = checkStoragePermission(requestCode);
            Log.e(TAG, "permission = " + permission);
            if (!permission) {
                return;
            }
        }
        try {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Grants the receiving camera app read access to the content Uri that
                // createImageUri returns on API 24+.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The camera writes the photo to pic.jpg rather than returning it in the result, which
            // is why the result branches rebuild this Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    createImageUri(false));

            startActivityForResult(intent, requestCode);
            return;
        } catch (Exception e) {
        }
        // Reached only when building or starting the capture intent threw, for example
        // ActivityNotFoundException when no app handles image capture.
        Toast.makeText(getApplicationContext(),
                getString(R.string.photo_activity_no_camera),
                Toast.LENGTH_LONG).show();
    }

    public void openGallery(boolean isFront, boolean isSelfie, boolean show) {
        // The anchor view is hidden 100 ms later; if permission is then denied,
        // onRequestPermissionsResult shows it again.
        hideViewDelayed();
        // Encodes the two flags in the permission request code so onRequestPermissionsResult can
        // rebuild them: 112 is neither, 114 front only, 115 selfie only, 116 both. show is not
        // encoded and is false on replay.
        int requestCode = 112;
        if (isFront && isSelfie) {
            requestCode = 116;
        }
        if (!isFront && isSelfie) {
            requestCode = 115;
        }
        if (isFront && !isSelfie) {
            requestCode = 114;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission = checkStoragePermission(requestCode);
            Log.e(TAG, "permission = " + permission);
            if (!permission) {
                return;
            }
        }

        // The fragment is added to the subclass's container and its flags are set afterwards.
        // Selfie picks keep the fragment's existing limit; other picks get DEFAULT_LIMIT.
        galleryFragment = GalleryUtility.addGalleryFragment(this, getContainerId(),
                false, getAnchorView());
        galleryFragment.setIsFront(isFront);
        galleryFragment.setIsSelfie(isSelfie);
        galleryFragment.setShow(show);
        if (!isSelfie) {
            galleryFragment
                    .setLimit(GalleryFragment.DEFAULT_LIMIT);
        }
    }

    /**
     * Opens the system chooser for any image type, and the result arrives in onActivityResult
     * under requestCode. After a permission request, a grant replays this call only when
     * requestCode lies in 100 to 199.
     */
    @SuppressLint("ShowToast")
    public void pickImageFromGallery(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission = checkStoragePermission(requestCode);
            Log.e(TAG, "permission = " + permission);
            if (!permission) {
                return;
            }
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this.context,
                    getString(R.string.save_image_lib_no_gallery),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts either
     * the rationale dialog or the system request and returns false, and the caller must stop and
     * wait for onRequestPermissionsResult with the same requestCode.
     */
    public boolean checkStoragePermission(int requestCode) {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // True after an earlier denial without "don't ask again"; the dialog's button then
            // repeats the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e(TAG, "shouldShowRequestPermissionRationale");
                showPermissionRationale(requestCode);
                result = false;
            } else {
                ActivityCompat.requestPermissions(hostActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
                result = false;
            }
        }

        return result;
    }

    /**
     * Gallery codes lie in 100 to 199 inclusive.
     */
    boolean isGalleryRequestCode(int requestCode) {
        return (requestCode < 200) && (requestCode >= 100);
    }

    /**
     * Codes 50 to 99 count as camera codes, which covers the crop and shape codes 51 to 59.
     */
    boolean isCameraRequestCode(int requestCode) {
        return (requestCode < 100) && (requestCode >= 50);
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the positive button, which requests the
     * permission again with the same requestCode.
     */
    public void showPermissionRationale(int requestCode) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_education_title)
                .setMessage(R.string.permission_education_message)
                .setPositiveButton(android.R.string.yes,
                        new PermissionRetryListener(this, requestCode)).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.resultPending = true;
        // Makes sure editor exists before any branch below dereferences it.
        if (this.editor == null) {
            initCreationManager();
        }
        // This test stands apart from the chain below, so 101 is handled here only.
        if ((requestCode == requestCodeGalleryA) && (resultCode == RESULT_OK)) {
            this.currentRequestCode = requestCodeGalleryA;
            this.editor.handleActivityResult(data);
        }
        // Only the first branch whose code matches runs. The gallery branches call no onPhotoReady
        // themselves; the editor's CreationListener leads to validateImage and then to
        // onPhotoReady.
        if (requestCode == requestCodeGalleryB) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryB;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryC) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryC;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryD) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryD;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryE) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryE;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryF) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryF;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryG) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryG;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryH) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryH;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryJ) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryJ;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryI) {
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryI;
                this.editor.handleActivityResult(data);
            }
        } else if (requestCode == requestCodeGalleryK) {
            // On a cancelled or failed result currentRequestCode ends at 106; on RESULT_OK it is
            // overwritten with 108 just below.
            this.currentRequestCode = requestCodeGalleryH;
            if (resultCode == RESULT_OK) {
                this.currentRequestCode = requestCodeGalleryK;
                // Prefers the result_path extra; with no Intent or no extra, the default crop file
                // path is used.
                String resultPath = null;
                if (data != null) {
                    resultPath = data.getStringExtra("result_path");
                }
                String path;
                if (resultPath == null) {
                    path = getCropFilePath();
                } else {
                    path = resultPath;
                }
                File file = new File(path);
                // Fall back to the default crop file when the returned path is missing
                if (!file.exists()) {
                    path = getCropFilePath();
                    file = new File(path);
                    // If neither file exists, the result is dropped and onPhotoReady is not
                    // called.
                    if (!file.exists()) {
                        return;
                    }
                }
                // Skips handleActivityResult and CreationListener and calls onPhotoReady directly
                // once resultPath is set.
                this.editor.resultPath = path;
                onPhotoReady();
            }
        } else if (requestCode == requestCodeCropA) {
            if (resultCode == RESULT_OK) {
                // Forces a file Uri so getPath returns the real path of pic.jpg, not a provider
                // path.
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    // onPhotoReady runs only when getImageSize returns a non-null size. This
                    // branch leaves currentRequestCode at its previous value.
                    int maxwidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxwidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeCropE) {
            if (resultCode == RESULT_OK) {
                // Same capture handling as the branch above, and it also leaves currentRequestCode
                // unchanged.
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeShape) {
            if (resultCode == RESULT_OK) {
                // Sends the captured file's path to ShapeActivity instead of the editor.
                // onPhotoReady is not called and currentRequestCode is unchanged.
                String imagePath = createImageUri(true).getPath();
                if (imagePath != null) {
                    Intent shapeIntent = new Intent(BaseCameraActivity.this, ShapeActivity.class);
                    shapeIntent.putExtra("selected_image_path", imagePath);
                    startActivity(shapeIntent);
                }
            }
        } else if (requestCode == requestCodeCropF) {
            if (resultCode == RESULT_OK) {
                // Records 104, the value of requestCodeGalleryD, instead of this branch's own code
                // 57.
                this.currentRequestCode = requestCodeGalleryD;
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeCropD) {
            if (resultCode == RESULT_OK) {
                // From here on each capture branch records its own code, then handles the capture
                // like the branches above.
                this.currentRequestCode = requestCodeCropD;
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeCropC) {
            if (resultCode == RESULT_OK) {
                // Records 53, then reads pic.jpg and calls onPhotoReady only when the size is
                // non-null.
                this.currentRequestCode = requestCodeCropC;
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeCropB) {
            if (resultCode == RESULT_OK) {
                // Records 52, with the same read-back of pic.jpg.
                this.currentRequestCode = requestCodeCropB;
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeCropH) {
            if (resultCode == RESULT_OK) {
                // Records 59, with the same read-back of pic.jpg.
                this.currentRequestCode = requestCodeCropH;
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        } else if (requestCode == requestCodeCropG) {
            if (resultCode == RESULT_OK) {
                // Records 58, with the same read-back of pic.jpg.
                this.currentRequestCode = requestCodeCropG;
                this.imageUri = createImageUri(true);
                this.editor.imagePath = this.imageUri.getPath();
                if (this.editor.imagePath != null) {
                    int maxWidth = AppUtils.getMaxSize(
                            this.context, 1, 1500.0F);
                    Point point = ImageUtils.getImageSize(new File(
                            this.editor.imagePath), maxWidth);
                    if (point != null) {
                        onPhotoReady();
                    }
                }
            }
        }
    }

    /**
     * A visible gallery fragment takes the back press to step within itself. Otherwise the
     * activity finishes, opening ExitActivity first when a network connection is active.
     */
    @SuppressLint("ShowToast")
    public void onBackPressed() {
        GalleryFragment fragment = GalleryUtility.getGalleryFragment(this);
        if ((fragment != null) && (fragment.isVisible())) {
            if ((fragment != null) && (fragment.isVisible())) {
                fragment.handleBack();
            } else {
                this.exitPending = true;
                this.exitHandler = new Handler();
                this.exitHandler.postDelayed(this.exitResetTask, 2000L);
            }
        } else {
            // getActiveNetworkInfo returns null when there is no default network, so null counts
            // as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected()))
                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
            // finish runs whether or not ExitActivity was started.
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // Both must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The layout must contain every id the abstract getters return, because the size and
        // visibility calls below use findViewById results without null checks.
        setContentView(getLayoutId());
        Toolbar toolbar = (Toolbar) findViewById(getToolbarId());

        // The toolbar is only used as action bar when this internal class is present
        boolean hasAppCompat;
        try {
            Class.forName("android.support.v7.internal.view.menu.MenuBuilder");
            hasAppCompat = true;
        } catch (ClassNotFoundException e) {
            hasAppCompat = false;
        }
        if (hasAppCompat) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // The editor must exist before a restored gallery fragment or an incoming result uses it.
        initCreationManager();

        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        // Each image view becomes a square of width / 5.5 pixels, truncated: on a 1080-pixel-wide
        // screen, 1080 / 5.5 = 196.36, giving 196 by 196.
        findViewById(getFirstImageViewId()).getLayoutParams().height = (int) (width / 5.5);
        findViewById(getFirstImageViewId()).getLayoutParams().width = (int) (width / 5.5);

        findViewById(getSecondImageViewId()).getLayoutParams().height = (int) (width / 5.5);
        findViewById(getSecondImageViewId()).getLayoutParams().width = (int) (width / 5.5);

        findViewById(getThirdImageViewId()).getLayoutParams().height = (int) (width / 5.5);
        findViewById(getThirdImageViewId()).getLayoutParams().width = (int) (width / 5.5);

        findViewById(getFourthImageViewId()).getLayoutParams().height = (int) (width / 5.5);
        findViewById(getFourthImageViewId()).getLayoutParams().width = (int) (width / 5.5);

        findViewById(getFifthImageViewId()).getLayoutParams().height = (int) (width / 5.5);
        findViewById(getFifthImageViewId()).getLayoutParams().width = (int) (width / 5.5);
        shouldShowWebView();
        // Any exception here, including a missing or wrongly typed web view, is swallowed so the
        // rest of onCreate still runs.
        try {
            this.webView = (WebView) findViewById(getWebViewId());
            if (AppUtils.isOnline(this)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                // Each app build loads a page named after its own package.
                String url = AppUtils.htmlBaseUrl + getPackageName() + ".html";
                webView.loadUrl(url);
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
            } else {
                // Offline, the web view is given zero height so it takes no space.
                webView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {

        }
        this.adView = ((AdView) findViewById(getAdViewId()));
        TextView textView = (TextView) findViewById(getTextViewId());

        // Online shows the ad and hides the text view, and offline does the reverse, so exactly
        // one of the two is visible.
        if (AppUtils.isOnline(this)) {
            this.adView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            try {
                // Marks the ad request as child-directed.
                AdRequest adRequest = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build();
                this.adView.loadAd(adRequest);
            } catch (Exception e) {
            }
        } else {
            this.adView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }

        // After recreation the fragment manager has restored the gallery fragment, so it is shown
        // again and given a new listener bound to this activity instance.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            this.galleryFragment = (GalleryFragment) fragmentManager
                    .findFragmentByTag("myFragmentTag");
            if (this.galleryFragment != null) {
                fragmentManager.beginTransaction().show(this.galleryFragment).commit();
                View anchorView = getAnchorView();
                this.galleryFragment.setGalleryListener(GalleryUtility.createGalleryListener(this,
                        this.galleryFragment, restoring, anchorView));

            }
        }

    }

    /**
     * The ad view and the editor are released before super.onDestroy, and each is null-checked
     * since either may be unset.
     */
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.removeAllViews();
            this.adView.destroy();
        }
        if (this.editor != null) {
            this.editor.release();
        }
        super.onDestroy();

    }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The openGallery codes are tested first because they also lie in the 100 to 199 gallery
        // range and would otherwise replay the system picker.
        boolean openingMultiple = (requestCode == 112)
                || (requestCode == 114) || (requestCode == 115)
                || (requestCode == 116);
        if (openingMultiple) {
            // Decodes what openGallery encoded: 114 is front, 115 selfie, 116 both, 112 neither.
            boolean isFront = (requestCode == 114)
                    || (requestCode == 116);
            boolean isSelfie = (requestCode == 115)
                    || (requestCode == 116);
            // An empty grantResults, as when the request is interrupted, counts as denial, and the
            // anchor view is shown again.
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openGallery(isFront, isSelfie, false);
            } else {
                showAnchorView();
            }
        } else if (isGalleryRequestCode(requestCode)) {
            // A granted gallery code opens the gallery picker again, and a granted camera code
            // launches the camera again.
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                pickImageFromGallery(requestCode);
            }
        } else if ((isCameraRequestCode(requestCode))
                && (grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // A code outside both ranges, such as requestCodeLegacy 45, matches neither test, so
            // its grant triggers nothing.
            launchCamera(requestCode);
        }

    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
        // Clears the flag that onActivityResult sets.
        this.resultPending = false;
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Called once a photo is available: through validateImage after the editor completes, after a
     * capture that getImageSize could measure, or after a 108 result with a file found.
     */
    protected abstract void onPhotoReady();

    protected abstract int getWebViewId();

    protected abstract boolean shouldShowWebView();

    protected abstract int getAdViewId();

    /**
     * Text view shown in place of the ad when offline.
     */
    protected abstract int getTextViewId();

    /**
     * All five image-view ids are resized to squares in onCreate.
     */
    protected abstract int getFirstImageViewId();

    protected abstract int getFourthImageViewId();

    protected abstract int getSecondImageViewId();

    protected abstract int getThirdImageViewId();

    public abstract void myClickHandler(View view);

    protected abstract int getFifthImageViewId();

    protected abstract int getLayoutId();

    protected abstract int getToolbarId();

    /**
     * Container that openGallery adds the gallery fragment into.
     */
    protected abstract int getContainerId();

    /**
     * Builds a new editor bound to this activity and registers CreationListener, so completion
     * flows to validateImage.
     */
    public void initCreationManager() {
        this.editor = new CreationManager(this);
        this.editor.setCreationListener(new CreationListener(this));
    }

    /**
     * The default null makes hideViewDelayed and showAnchorView do nothing and gives the gallery
     * fragment no anchor; subclasses override it to supply one.
     */
    protected View getAnchorView() {
        return null;
    }

    public void openWebsite() {
        String webURL = AppUtils.WEBSITE_URL;
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(webURL));
        startActivity(webIntent);
    }

    /**
     * The market scheme opens the store page for the lower-cased package name; if no app handles
     * it, the exception is swallowed.
     */
    public void openMarketPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id="
                + getPackageName().toLowerCase(Locale.ENGLISH)));
        try {
            startActivity(intent);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Shares plain text with the app label as subject and a store link built from the package
     * name; any failure is swallowed.
     */
    public void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationInfo()
                    .loadLabel(getPackageManager()).toString());
            String intro = "\nLet me recommend you this application!\n\n";
            String sharingText = intro + " "
                    + getResources().getString(R.string.app_name)
                    + "\n\n"
                    + "https://play.google.com/store/apps/details?id="
                    + getPackageName().toString() + " \n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
            startActivity(sharingIntent);
            return;
        } catch (Exception e) {
        }
    }

    void hideViewDelayed() {
        View view = getAnchorView();
        if (view == null) {
            return;
        }
        if (this.handler == null)
            this.handler = new Handler();
        // HideViewRunnable sets INVISIBLE, so the view keeps its layout space, and showAnchorView
        // sets VISIBLE again.
        this.handler
                .postDelayed(new HideViewRunnable(this, view), 100L);
    }

    void showAnchorView() {
        View view = getAnchorView();
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }
}
