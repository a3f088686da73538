/*
 * Shows one image in a GPU-backed view and lets the user choose among 25 filters and tune the
 * chosen one with a seek bar. onCreate binds the views and reads the shared image from
 * PreviewImages.mainBitmap. It then gives that image to the GPU view and the hidden preview image,
 * and calls loadFilterPreviews to paint a filtered thumbnail onto each filter button. Only after
 * that does it attach the listeners, each built with this activity. applyFilter is the single path
 * for changing the live filter: it keeps the current filter, the FilterAdjuster built for it, and
 * the seek bar in step.
 */
package com.dordador.photo.effect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.PreviewImages;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;

public class EffectsActivity extends Activity {

	/**
	 * The image being edited; it is the same object as PreviewImages.mainBitmap. Both the GPU view
	 * and loadFilterPreviews read it, so it must be set before either runs.
	 */
	private Bitmap sourceBitmap;
	private ImageButton doneButton;
	private ImageButton compareButton;
	/**
	 * Scratch holder reused for every preview in loadFilterPreviews. Each button keeps its own
	 * BitmapDrawable, so overwriting this field does not change earlier buttons.
	 */
	private Bitmap filteredBitmap;
	/**
	 * Off-screen GPUImage used only to render the button thumbnails, separate from gpuImageView,
	 * which shows the full-size live result.
	 */
	private GPUImage imageProcessor;
	private SeekBar seekBar;
	private TextView headerText;
	private RelativeLayout footer;
	/**
	 * Package-private, like adjuster and previewImage, so other classes in this package can reach
	 * them through the activity reference each listener receives.
	 */
	GPUImageView gpuImageView;
	/**
	 * Rebuilt by applyFilter every time the filter type changes, so it always wraps the filter
	 * currently set on gpuImageView.
	 */
	FilterAdjuster adjuster;
	/**
	 * The filter currently on gpuImageView. applyFilter compares the class of an incoming filter
	 * against this one to decide whether anything needs to change.
	 */
	private GPUImageFilter filter;
	private Animation slideUpAnimation;
	ImageView previewImage;


	/**
	 * onCreate binds these buttons to ids e1 to e25 in the order sepia, hue, pixelation,
	 * grayscale, gamma, posterize, emboss, highlight-shadow, rgb, monochrome, white balance,
	 * vignette, tone curve, lookup, blur, dilation, kuwahara, rgb dilation, toon, bulge, exposure,
	 * swirl, false color, color balance, levels. That order differs from the field order here.
	 */
	private Button sepiaButton;
	private Button monochromeButton;
	private Button whiteBalanceButton;
	private Button vignetteButton;
	private Button toneCurveButton;
	private Button lookupAmatorkaButton;
	private Button gaussianBlurButton;
	private Button dilationButton;
	private Button kuwaharaButton;
	private Button rgbDilationButton;
	private Button toonButton;
	private Button hueButton;
	private Button bulgeDistortionButton;
	private Button exposureButton;
	private Button swirlButton;
	private Button falseColorButton;
	private Button colorBalanceButton;
	private Button levelsButton;
	private Button pixelationButton;
	private Button grayscaleButton;
	private Button gammaButton;
	private Button posterizeButton;
	private Button embossButton;
	private Button highlightShadowButton;
	private Button rgbButton;

	/**
	 * Returns a new bitmap that is outlineSize pixels larger on every side, so a 100x100 thumbnail
	 * with outlineSize 3 becomes 106x106. The whole canvas is first filled with outlineColor, then
	 * the source is drawn at offset (outlineSize, outlineSize). Only the outer strip of that color
	 * stays visible. The source bitmap is not modified.
	 */
	private Bitmap addBorder(Bitmap resource,
			int outlineSize, int outlineColor) {
		Bitmap dest = Bitmap.createBitmap(resource.getWidth() + outlineSize * 2,
				resource.getHeight() + outlineSize * 2, resource.getConfig());
		Canvas canvas = new Canvas(dest);

		canvas.drawColor(outlineColor);
		canvas.drawBitmap(resource, outlineSize, outlineSize, null);
		return dest;
	}

	/**
	 * Package-private and final, so callers in this package can use it but subclasses cannot
	 * override it.
	 */
	final void applyFilter(final GPUImageFilter filter) {

		// Only switch when no filter is set yet or the filter type changes
		if (this.filter == null
				|| (filter != null &&
				!this.filter.getClass().equals(filter.getClass())
				)
				) {
			// The condition is true when no filter has been stored yet, or when a non-null filter
			// of a different class arrives. Passing a filter of the same class, or null while a
			// filter is already set, changes nothing. In that case the existing parameter and seek
			// bar position are kept, so tapping the active filter again does not reset its
			// strength.
			this.filter = filter;

			gpuImageView.setFilter(this.filter);

			// A new adjuster is needed because the previous one wrapped the old filter object. The
			// bar is hidden when the adjuster reports no adjustable parameter, so the user sees no
			// slider that would do nothing.
			adjuster = new FilterAdjuster(this.filter);
			seekBar.setVisibility(adjuster.hasAdjustment() ? View.VISIBLE : View.GONE);
			// Resets the bar to its midpoint, the same value onCreate sets. The new filter's
			// parameter is then set from that position, so the bar and the filter agree right
			// after a switch.
			seekBar.setProgress(50);
			adjuster.adjust(seekBar.getProgress());

			// Called last so the frame is drawn with both the new filter and its adjusted
			// parameter in place.
			gpuImageView.requestRender();
		} 

	}

	/**
	 * NewApi is suppressed because View.setBackground only exists from API 16 (JELLY_BEAN) on.
	 * Each block calls it only when SDK_INT is at least that level and uses setBackgroundDrawable
	 * below it.
	 */
	@SuppressLint("NewApi")
	public void loadFilterPreviews() {

		// Scales and center-crops the source to 100x100. It reads sourceBitmap, so it must run
		// after onCreate has set that field. All 25 previews are rendered from this one small
		// bitmap rather than the full image.
		Bitmap thumbImage = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
		// One GPUImage serves every preview. Each block below swaps in a new filter with setFilter
		// before rendering, so no block depends on the one before it.
		imageProcessor = new GPUImage(getApplicationContext());


		// Every block repeats the same steps: build the filter through FilterFactory with its
		// default settings, render the thumbnail through it, add a 3-pixel white frame, and set
		// the result as the button background. A new filter needs a block like this plus a
		// matching button field.
		imageProcessor.setFilter(FilterFactory.create(this, FilterType.SEPIA));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			sepiaButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			sepiaButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.HUE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			hueButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			hueButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.PIXELATION));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			pixelationButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			pixelationButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.GRAYSCALE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			grayscaleButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			grayscaleButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.GAMMA));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			gammaButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			gammaButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.POSTERIZE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			posterizeButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			posterizeButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.EMBOSS));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			embossButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			embossButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.HIGHLIGHT_SHADOW));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			highlightShadowButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			highlightShadowButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.RGB));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			rgbButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			rgbButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.MONOCHROME));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			monochromeButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			monochromeButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.WHITE_BALANCE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			whiteBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			whiteBalanceButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.VIGNETTE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			vignetteButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			vignetteButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.TONE_CURVE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			toneCurveButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			toneCurveButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.LOOKUP_AMATORKA));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			lookupAmatorkaButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			lookupAmatorkaButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.GAUSSIAN_BLUR));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			gaussianBlurButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			gaussianBlurButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.DILATION));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			dilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			dilationButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.KUWAHARA));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			kuwaharaButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			kuwaharaButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.RGB_DILATION));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			rgbDilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			rgbDilationButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.TOON));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			toonButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			toonButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.BULGE_DISTORTION));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			bulgeDistortionButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			bulgeDistortionButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.EXPOSURE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			exposureButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			exposureButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.SWIRL));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			swirlButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			swirlButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.FALSE_COLOR));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			falseColorButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			falseColorButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		imageProcessor.setFilter(FilterFactory.create(this, FilterType.COLOR_BALANCE));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			colorBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			colorBalanceButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

		// The levels preview uses the LEVELS_FILTER_MIN variant from FilterFactory.
		imageProcessor.setFilter(FilterFactory.create(this, FilterType.LEVELS_FILTER_MIN));

		filteredBitmap = imageProcessor.getBitmapWithFilterApplied(thumbImage);
		filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			levelsButton.setBackgroundDrawable(new BitmapDrawable(getResources(),filteredBitmap ));
		}
		else
		{
			levelsButton.setBackground(new BitmapDrawable(getResources(),filteredBitmap ));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must be called before setContentView, or Android throws. The
		// fullscreen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_effects);

		// The footer is made invisible here and made visible again only right before its slide-up
		// animation starts further down.
		footer = (RelativeLayout) findViewById(R.id.footer);
		footer.setVisibility(View.INVISIBLE);

		gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);

		doneButton = (ImageButton) findViewById(R.id.done);

		seekBar = (SeekBar) findViewById(R.id.seek);

		// Starts at the midpoint so the bar's first position matches the value applyFilter resets
		// to on each filter switch.
		seekBar.setProgress(50);

		headerText = (TextView) findViewById(R.id.headertext);

		compareButton = (ImageButton) findViewById(R.id.compare);
		// Image view for the unfiltered source. It is hidden once the image is set, and
		// compareButton's touch listener gets this activity as its only link to it.
		previewImage = (ImageView) findViewById(R.id.image1);

		// The view ids carry no filter meaning; the preview each button shows comes only from the
		// block in loadFilterPreviews that sets its background.
		sepiaButton = (Button) findViewById(R.id.e1);
		hueButton = (Button) findViewById(R.id.e2);
		pixelationButton = (Button) findViewById(R.id.e3);
		grayscaleButton = (Button) findViewById(R.id.e4);
		gammaButton = (Button) findViewById(R.id.e5);
		posterizeButton = (Button) findViewById(R.id.e6);
		embossButton = (Button) findViewById(R.id.e7);
		highlightShadowButton = (Button) findViewById(R.id.e8);
		rgbButton = (Button) findViewById(R.id.e9);
		monochromeButton = (Button) findViewById(R.id.e10);
		whiteBalanceButton = (Button) findViewById(R.id.e11);
		vignetteButton = (Button) findViewById(R.id.e12);
		toneCurveButton = (Button) findViewById(R.id.e13);
		lookupAmatorkaButton = (Button) findViewById(R.id.e14);
		gaussianBlurButton = (Button) findViewById(R.id.e15);
		dilationButton = (Button) findViewById(R.id.e16);
		kuwaharaButton = (Button) findViewById(R.id.e17);
		rgbDilationButton = (Button) findViewById(R.id.e18);
		toonButton = (Button) findViewById(R.id.e19);
		bulgeDistortionButton = (Button) findViewById(R.id.e20);
		exposureButton = (Button) findViewById(R.id.e21);
		swirlButton = (Button) findViewById(R.id.e22);
		falseColorButton = (Button) findViewById(R.id.e23);
		colorBalanceButton = (Button) findViewById(R.id.e24);
		levelsButton = (Button) findViewById(R.id.e25);

		// Loads the animation with the application context and plays it once the footer has been
		// made visible again.
		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.drawable.bottom_up);

		footer.setVisibility(View.VISIBLE);
		footer.startAnimation(slideUpAnimation);

		// The image comes from a static field, not from the Intent or savedInstanceState. If that
		// field is null, the ratio computation below throws a NullPointerException.
		sourceBitmap = PreviewImages.mainBitmap;

		// The cast to float makes the width/height ratio fractional. A 1200x800 image gives 1.5,
		// where integer division would give 1. This line reads sourceBitmap, so
		// PreviewImages.mainBitmap must already hold an image when the activity is created.
		gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
		// The GPU view receives the full-size source, while previews use only the 100x100
		// thumbnail. No filter is set here; the first applyFilter call installs one, because
		// this.filter starts as null.
		gpuImageView.setImage(sourceBitmap);
		// Both views hold the same unfiltered bitmap; filtering happens in the GPU view's
		// rendering, not on sourceBitmap itself.
		previewImage.setImageBitmap(sourceBitmap);
		previewImage.setVisibility(View.INVISIBLE);

		// Runs on the UI thread and renders all 25 thumbnails before onCreate returns. Listeners
		// are attached only afterwards, so the buttons have no click handlers until every preview
		// has been set.
		loadFilterPreviews();

		// Each filter button gets its own listener class constructed with this activity, giving it
		// access to the activity's package-level members such as applyFilter.
		sepiaButton.setOnClickListener(new SepiaClickListener(this));
		hueButton.setOnClickListener(new HueClickListener(this));
		pixelationButton.setOnClickListener(new PixelationClickListener(this));
		grayscaleButton.setOnClickListener(new GrayscaleClickListener(this));
		gammaButton.setOnClickListener(new GammaClickListener(this));
		posterizeButton.setOnClickListener(new PosterizeClickListener(this));
		embossButton.setOnClickListener(new EmbossClickListener(this));
		highlightShadowButton.setOnClickListener(new HighlightShadowClickListener(this));
		rgbButton.setOnClickListener(new RgbClickListener(this));
		monochromeButton.setOnClickListener(new MonochromeClickListener(this));
		whiteBalanceButton.setOnClickListener(new WhiteBalanceClickListener(this));
		vignetteButton.setOnClickListener(new VignetteClickListener(this));
		toneCurveButton.setOnClickListener(new ToneCurveClickListener(this));
		lookupAmatorkaButton.setOnClickListener(new LookupAmatorkaClickListener(this));
		gaussianBlurButton.setOnClickListener(new GaussianBlurClickListener(this));
		dilationButton.setOnClickListener(new DilationClickListener(this));
		kuwaharaButton.setOnClickListener(new KuwaharaClickListener(this));
		rgbDilationButton.setOnClickListener(new RgbDilationClickListener(this));
		toonButton.setOnClickListener(new ToonClickListener(this));
		bulgeDistortionButton.setOnClickListener(new BulgeClickListener(this));
		exposureButton.setOnClickListener(new ExposureClickListener(this));
		swirlButton.setOnClickListener(new SwirlClickListener(this));
		falseColorButton.setOnClickListener(new FalseColorClickListener(this));
		colorBalanceButton.setOnClickListener(new ColorBalanceClickListener(this));
		levelsButton.setOnClickListener(new LevelsClickListener(this));


		// Attached after the views are set up. It also receives this activity, which holds the
		// adjuster that applyFilter replaces on each filter switch.
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

		doneButton.setOnClickListener(new DoneClickListener(this));

		// Uses a touch listener instead of a click listener, so press and release arrive as
		// separate events.
		compareButton.setOnTouchListener(new CompareTouchListener(this));

	}

	@Override
	protected void onResume() {
		// Adds nothing beyond the platform's own resume handling; filter state and previews stay
		// as onCreate left them.
		super.onResume();
	}


}
