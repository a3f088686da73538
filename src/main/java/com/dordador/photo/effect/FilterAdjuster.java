/*
 * Turns one slider value into one parameter setting on a single GPUImage filter that the adjuster
 * holds for its lifetime. Callers ask hasAdjustment to decide whether to show the slider, then
 * call adjust on each change. adjust picks the filter's class through a chain of instanceof tests
 * and maps the value linearly through range, between a start and an end chosen for each filter.
 */
package com.dordador.photo.effect;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Maps the slider's 0 to 100 onto the main parameter of a filter.
 */
public class FilterAdjuster {
	/**
	 * adjust changes this same filter object in place rather than building a new one.
	 */
	private final GPUImageFilter filter;

	public FilterAdjuster(GPUImageFilter filter) {
		this.filter = filter;
	}

	/**
	 * These filters have no single parameter to tune, so the slider hides for them.
	 */
	public boolean hasAdjustment() {
		// Any filter not in this list counts as adjustable. A filter missing both from this list
		// and from adjust's branches would show the slider, and moving it would change nothing.
		return !(filter instanceof GPUImageGrayscaleFilter
				|| filter instanceof GPUImageToneCurveFilter
				|| filter instanceof GPUImageLookupFilter
				|| filter instanceof GPUImageDilationFilter
				|| filter instanceof GPUImageRGBDilationFilter
				|| filter instanceof GPUImageFalseColorFilter);
	}

	/**
	 * The value at percentage between start (0) and end (100).
	 */
	private static float range(int percentage, float start, float end) {
		// The mapping is linear and unclamped: 30 between 2000 and 8000 gives 2000 + 6000 * 30 /
		// 100 = 3800, and a value above 100 or below 0 lands past end or start.
		return start + (end - start) * percentage / 100.0f;
	}

	/**
	 * The first matching branch wins and sets exactly one parameter; a filter matching none is
	 * left unchanged. Integer parameters truncate: posterize at 99 gives 1 + 49 * 0.99 = 49.51, so
	 * 49 levels, and only 100 reaches 50.
	 */
	public void adjust(int percentage) {
		// Ranges that straddle zero, as for bulge scale and exposure, put zero at 50; exposure at
		// 25 is -10 + 20 * 0.25 = -5.
		if (filter instanceof GPUImageSepiaFilter) {
			((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
		} else if (filter instanceof GPUImageHueFilter) {
			((GPUImageHueFilter) filter).setHue(range(percentage, 0.0f, 360.0f));
		} else if (filter instanceof GPUImagePixelationFilter) {
			((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1.0f, 100.0f));
		} else if (filter instanceof GPUImageGammaFilter) {
			((GPUImageGammaFilter) filter).setGamma(range(percentage, 0.0f, 3.0f));
		} else if (filter instanceof GPUImagePosterizeFilter) {
			((GPUImagePosterizeFilter) filter).setColorLevels((int) range(percentage, 1.0f, 50.0f));
		} else if (filter instanceof GPUImageEmbossFilter) {
			((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0.0f, 4.0f));
		} else if (filter instanceof GPUImageHighlightShadowFilter) {
			((GPUImageHighlightShadowFilter) filter).setShadows(range(percentage, 0.0f, 1.0f));
		} else if (filter instanceof GPUImageRGBFilter) {
			((GPUImageRGBFilter) filter).setRed(range(percentage, 0.0f, 1.0f));
		} else if (filter instanceof GPUImageMonochromeFilter) {
			((GPUImageMonochromeFilter) filter).setIntensity(range(percentage, 0.0f, 1.0f));
		} else if (filter instanceof GPUImageWhiteBalanceFilter) {
			((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percentage, 2000.0f, 8000.0f));
		} else if (filter instanceof GPUImageVignetteFilter) {
			((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
		} else if (filter instanceof GPUImageGaussianBlurFilter) {
			((GPUImageGaussianBlurFilter) filter).setBlurSize(range(percentage, 0.0f, 1.0f));
		} else if (filter instanceof GPUImageKuwaharaFilter) {
			((GPUImageKuwaharaFilter) filter).setRadius((int) range(percentage, 0.0f, 25.0f));
		} else if (filter instanceof GPUImageToonFilter) {
			((GPUImageToonFilter) filter).setThreshold(range(percentage, 0.0f, 1.0f));
		} else if (filter instanceof GPUImageBulgeDistortionFilter) {
			((GPUImageBulgeDistortionFilter) filter).setScale(range(percentage, -1.0f, 1.0f));
		} else if (filter instanceof GPUImageExposureFilter) {
			((GPUImageExposureFilter) filter).setExposure(range(percentage, -10.0f, 10.0f));
		} else if (filter instanceof GPUImageSwirlFilter) {
			((GPUImageSwirlFilter) filter).setAngle(range(percentage, 0.0f, 2.0f));
		} else if (filter instanceof GPUImageColorBalanceFilter) {
			// The same value goes to red and green midtones, and blue stays 0; at 75 this gives -1
			// + 2 * 0.75 = 0.5, so 0.5, 0.5, 0.
			float midtone = range(percentage, -1.0f, 1.0f);
			((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{midtone, midtone, 0.0f});
		} else if (filter instanceof GPUImageLevelsFilter) {
			((GPUImageLevelsFilter) filter).setMin(0.0f, range(percentage, 0.0f, 5.0f), 1.0f);
		}
	}
}
