/*
 * Runs the shape editor. It loads the chosen photo into the shared PreviewImages.mainBitmap and
 * shows it in a screen-wide square preview that ImageTouchListener lets the user move, scale and
 * rotate. A shape-mask view and a half-transparent texture view are stacked on the preview. Mask
 * and texture picks arrive through TextureSelectListener and re-render the layers; maskResId and
 * textureResId keep the current choice so each render reuses the other. Back closes whichever
 * panel is visible before leaving. The native ad follows the activity lifecycle, and the
 * interstitial is loaded at start and shown after opening the large image.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.linecolorpicker.ColorPalette;
import com.telvivo.linecolorpicker.LineColorPicker;
import com.telvivo.startscreen.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;

public class ShapeActivity extends Activity implements TextureSelectListener {
    private SqureImageview frameImageView;
    /**
     * Drawable id of the current shape; applyMask uses it when a texture is picked.
     */
    private int maskResId;
    ImageView maskView;
    /**
     * Opacity start value for the seek bar, set to its maximum of 255 in onCreate.
     */
    private int seekProgress;
    /**
     * Drawable id of the current texture; applyTexture reads it to redraw the texture layer for a
     * new shape.
     */
    private int textureResId;
    ImageView textureView;
    private ImageView gpuButton;
    private ImageView colorButton;
    private ImageView textureButton;
    private ImageView shapeButton;
    private ImageView saveButton;
    private InterstitialAd interstitialAd;
    private NativeExpressAdView adView;

    LinearLayout colorLayout;
    HorizontalScrollView frameScroll;
    RelativeLayout textureLayout;
    SeekBar seekBar;

    /**
     * Shows the interstitial if one is loaded; otherwise it starts a load so a later call can show
     * it.
     */
    private void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		else
			loadInterstitial();
		
	}
	
	/**
	 * Requests a new ad only when none is loaded, tagged for child-directed treatment.
	 */
	private void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

    /**
     * Stretches bitmap to exactly destWidth by destHeight with separate x and y factors. For
     * 1000x500 to 500x500, scaleW is 0.5 and scaleH is 1.0, so the aspect ratio is not kept.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int destWidth, int destHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = (float) destWidth / width;
        float scaleH = (float) destHeight / height;
        matrix.postScale(scaleW, scaleH);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // The source is recycled, so callers must not use the passed bitmap afterwards.
        bitmap.recycle();
        return scaled;
    }

    /**
     * Keeps the picked texture and redraws the texture layer over the current shape.
     */
    @Override
    public void onTextureSelected(int id) {
        this.textureResId = id;
        applyMask(this.textureView, this.maskResId, id);
    }

    /**
     * Builds the texture layer: the texture is cropped to the mask's size and drawn first, then
     * the mask is drawn over it with normal SRC_OVER blending.
     */
    @SuppressLint({"NewApi"})
    public void applyMask(ImageView view, int resId, int textureId) {
        Bitmap mask = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap blankTexture = BitmapFactory.decodeResource(getResources(), textureId);
        // The layer is sized from the mask, so the mask resource sets the output dimensions.
        Bitmap mutableBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Config.ARGB_8888);
        blankTexture = BitmapScaler.createScaledBitmap(blankTexture, mask.getWidth(), mask.getHeight(), ScalingMode.CROP);
        mutableBitmap.setHasAlpha(true);
        Canvas mCanvas = new Canvas(mutableBitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
        mCanvas.drawBitmap(blankTexture, 0.0f, 0.0f, mPaint);
        mCanvas.drawBitmap(mask, 0.0f, 0.0f, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        view.setImageBitmap(mutableBitmap);
        // Alpha 125 of 255 leaves the layer about half transparent over the photo.
        view.setImageAlpha(125);
    }

    /**
     * Redraws both overlay layers for shape resId. view gets image with the shape cut against it,
     * and textureView gets the current texture under the same shape, so both layers match the new
     * mask size.
     */
    @SuppressLint({"NewApi"})
    public void applyTexture(ImageView view, int resId, Bitmap image) {
// shape layer
        Bitmap mask = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap mutable = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Config.ARGB_8888);
        image = BitmapScaler.createScaledBitmap(image, mask.getWidth(), mask.getHeight(), ScalingMode.CROP);
        mutable.setHasAlpha(true);
        Canvas maskCanvas = new Canvas(mutable);
        Paint inpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With SRC_OUT, a draw's result alpha is source alpha times (1 - canvas alpha), and the
        // canvas content is replaced. image lands whole on the empty canvas; then the mask
        // replaces it and survives only where image was transparent, so an image pixel of full
        // alpha leaves alpha x 0 = 0 there.
        inpaint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        maskCanvas.drawBitmap(image, 0.0f, 0.0f, inpaint);
        maskCanvas.drawBitmap(mask, 0.0f, 0.0f, inpaint);
        inpaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        view.setImageBitmap(mutable);
// texture layer
        Bitmap blankTexture = BitmapFactory.decodeResource(getResources(), this.textureResId);
        Bitmap mutableBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Config.ARGB_8888);
        blankTexture = BitmapScaler.createScaledBitmap(blankTexture, mask.getWidth(), mask.getHeight(), ScalingMode.CROP);
        mutableBitmap.setHasAlpha(true);
        Canvas mCanvas = new Canvas(mutableBitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
        mCanvas.drawBitmap(blankTexture, 0.0f, 0.0f, mPaint);
        mCanvas.drawBitmap(mask, 0.0f, 0.0f, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        this.textureView.setImageBitmap(mutableBitmap);
        this.textureView.setImageAlpha(125);
    }

    /**
     * When path is non-null, opens the saved image full screen, passing the folder name and
     * turning off ads in that screen, then shows or loads this screen's interstitial. A null path
     * does nothing.
     */
    void openLargeImage(String path) {
        Intent largeImageIntent = new Intent(this, LargeImageActivity.class);

        if (path != null) {
            largeImageIntent.putExtra("iimage", path);
            largeImageIntent.putExtra("folder",  getString(R.string.directory));
            largeImageIntent.putExtra("should_show_ads", false);
            largeImageIntent.putExtra("show_inter_ad", false);
            startActivity(largeImageIntent);
            showInterstitial();
        }
    }

    /**
     * Keeps the picked shape and redraws both layers, using the shared maskBitmap as the image cut
     * against the shape.
     */
    @Override
    public void onMaskSelected(int resId) {
        this.maskResId = resId;
        applyTexture(this.maskView, resId, PreviewImages.maskBitmap);
    }

    /**
     * For request code 666 the preview is reset from PreviewImages.mainBitmap whatever the
     * resultCode, so it shows whatever that shared bitmap holds at that point.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (666 == requestCode) {
            frameImageView.setImageBitmap(PreviewImages.mainBitmap);
        }
    }

    /**
     * Closes the first visible panel in the order texture, frame strip, color; only when none is
     * open does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (textureLayout.getVisibility() == View.VISIBLE) {
            textureLayout.setVisibility(View.GONE);
            
        } else if (frameScroll.getVisibility() == View.VISIBLE) {
            frameScroll.setVisibility(View.GONE);
            
        } else if (colorLayout.getVisibility() == View.VISIBLE) {
            colorLayout.setVisibility(View.GONE);
            
        } else if (colorLayout.getVisibility() == View.VISIBLE) {
            colorLayout.setVisibility(View.GONE);
            
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_11);
        
        // A failing native ad lookup or load is caught and logged so the editor still opens;
        // adView can then stay null, which the lifecycle methods check.
        try 
		{
        	adView = (NativeExpressAdView) findViewById(R.id.adViewa);
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		// ////////////////////// Interstitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstital_ad_id));
		interstitialAd.setAdListener(new ShapeAdListener(this));
        
        loadInterstitial();
        Bundle bundle = getIntent().getExtras();
        // A photo from the camera or the picker comes as a file path; one from the gallery as ids.
        String imagePath = bundle.getString("selected_image_path");
        if (imagePath != null) {
            PreviewImages.mainBitmap = AppUtils.loadBitmap(this, Uri.fromFile(new File(imagePath)), 0, AppUtils.getMaxSize(this, 1, 1500.0f));
        } else {
        long[] imageIds = bundle.getLongArray("photo_id_list");
        int[] orientationList = bundle.getIntArray("photo_orientation_list");
        // Only the first gallery id and orientation are loaded, though the full list length goes
        // to getMaxSize.
        int maxSize = AppUtils.getMaxSize(this, imageIds.length, 1500.0f);
        PreviewImages.mainBitmap = AppUtils.loadBitmap(this, imageIds[0], orientationList[0], maxSize, false);
        }
        
        seekProgress =255;
        

		// maskBitmap is the image that applyTexture cuts the shape against, both here and in
		// onMaskSelected.
		PreviewImages.maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.whitenone);
        maskView = (ImageView) findViewById(R.id.img_mask);
        textureView = (ImageView) findViewById(R.id.img_textures);

        FrameBar.populate(this, (LinearLayout) findViewById(R.id.linear_frame), this, 55);
        TextureBar.populate(this, (LinearLayout) findViewById(R.id.linear_texure), this, 55);
        // square preview as wide as the screen
        FrameLayout stickerView = (FrameLayout) findViewById(R.id.sticker_view);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        stickerView.getLayoutParams().width = width;
        stickerView.getLayoutParams().height = width;

        frameImageView = (SqureImageview) findViewById(R.id.imageView6);
        frameImageView.setOnTouchListener(new FrameTouchListener(this));
        frameImageView.setOnTouchListener(new ImageTouchListener());

        frameImageView.setImageBitmap(PreviewImages.mainBitmap);


        saveButton = (ImageView) findViewById(R.id.saveimg);
        colorButton = (ImageView) findViewById(R.id.colorimg);
        shapeButton = (ImageView) findViewById(R.id.shape);
        gpuButton = (ImageView) findViewById(R.id.gpueffect);
        textureButton = (ImageView) findViewById(R.id.texure);
        this.colorLayout = (LinearLayout) findViewById(R.id.lin_color);

        this.frameScroll = (HorizontalScrollView) findViewById(R.id.hsc_framelayout);
        // All three panels start hidden, and onBackPressed relies on their visibility to decide
        // what back closes.
        this.frameScroll.setVisibility(View.GONE);
        textureLayout = (RelativeLayout) findViewById(R.id.reltexture);
        
        textureLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        
        textureButton.setOnClickListener(new TextureButtonClickListener(this));
        colorButton.setOnClickListener(new ColorButtonClickListener(this));
        shapeButton.setOnClickListener(new ShapeButtonClickListener(this));
        gpuButton.setOnClickListener(new EffectButtonClickListener(this));
        saveButton.setOnClickListener(new SaveButtonClickListener(this));

        LineColorPicker colorPicker = (LineColorPicker) findViewById(R.id.line_color_picker);
        colorPicker.setColors(ColorPalette.colors);
        colorPicker.setSelectedColor(Color.WHITE);

        colorPicker.setOnColorChangedListener(new ColorChangedListener(this));

        
        // Defaults are set before the first applyTexture, which reads textureResId for the texture
        // layer.
        this.maskResId = R.drawable.customshape91;
        this.textureResId = R.drawable.whitenone;
        
        applyTexture(this.maskView, this.maskResId, PreviewImages.maskBitmap);
        

        seekBar = (SeekBar) findViewById(R.id.seek);
        
        // Range 0 to 255, starting at seekProgress, its maximum.
        seekBar.setMax(255);
		
       seekBar.setProgress(seekProgress);
		
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));        
 
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if (adView != null) {
    	    adView.destroy();
    	  }
    }
    
	@Override
	public void onPause() {
	    // The ad is paused before super.onPause and resumed after super.onResume, mirroring the
	    // lifecycle order.
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }

	@Override
	public void onResume() {
	    super.onResume();
	    if (adView != null) {
	      adView.resume();
	    }
	  }
    
    
}
