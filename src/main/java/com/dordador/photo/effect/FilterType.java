package com.dordador.photo.effect;

/**
 * The effects the effects screen offers, one for each button.
 */
public enum FilterType {
    /**
     * Every value needs a case in FilterFactory, or clicking its button throws.
     */
    SEPIA,
    HUE,
    PIXELATION,
    GRAYSCALE,
    GAMMA,
    POSTERIZE,
    EMBOSS,
    HIGHLIGHT_SHADOW,
    RGB,
    MONOCHROME,
    WHITE_BALANCE,
    VIGNETTE,
    TONE_CURVE,
    LOOKUP_AMATORKA,
    GAUSSIAN_BLUR,
    DILATION,
    KUWAHARA,
    RGB_DILATION,
    TOON,
    BULGE_DISTORTION,
    EXPOSURE,
    SWIRL,
    FALSE_COLOR,
    COLOR_BALANCE,
    LEVELS_FILTER_MIN,
}
