/*
 * Turns a filter name into a configured GPU filter object, then tunes that object's adjustable
 * parameter. createFilter parses the name as a GPUFilterType constant and switches on it to build
 * a filter, sometimes with fixed constructor arguments or as a chain of filters.
 * applyDefaultIntensity and applyIntensity take any BaseFilter and find its concrete class with an
 * instanceof chain. They then call the matching setter: the first with a fixed starting value, the
 * second with a slider value mapped through ValueParser. A filter whose class matches no branch is
 * left unchanged by both, and no state is kept between calls.
 */
package com.aldaren.photocollagemaker;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.aldaren.photocollagemaker.gpuimage.GPUFilterType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ValueParser;
import unnamed.BrightnessFilter;
import unnamed.ContrastFilter;
import unnamed.GlitchShiftFilter;
import unnamed.GrayscaleFilter;
import unnamed.HighlightShadowFilter;
import unnamed.HueFilter;
import unnamed.RgbShiftFilter;
import unnamed.ChannelShiftFilter;
import unnamed.RgbFilter;
import unnamed.CycleFilter;
import unnamed.LevelGlitchFilter;
import unnamed.VibranceFilter;
import unnamed.PaletteFilter;
import unnamed.CrosshatchFilter;
import unnamed.DilationFilter;
import unnamed.HalftoneFilter;
import unnamed.KuwaharaFilter;
import unnamed.BeamFilter;
import unnamed.SketchFilter;
import unnamed.ChromaticAberrationFilter;
import unnamed.BadTvFilter2;
import unnamed.NoiseGlitchFilter;
import unnamed.BadTvFilter;
import unnamed.DrosteFilter;
import unnamed.DuotoneFilter;
import unnamed.EstheticFilter;
import unnamed.SlideClampFilter;
import unnamed.FourGridFilter;
import unnamed.GlitchFilter;
import unnamed.SliceGlitchFilter;
import unnamed.GroupInitializer;
import unnamed.InfraredFilter;
import unnamed.MirrorFilter;
import unnamed.MirrorFilter2;
import unnamed.StripePatternFilter;
import unnamed.ChromaticAberrationFilter2;
import unnamed.NeonFilter;
import unnamed.TripleSampleBlurFilter;
import unnamed.RainbowOverlayFilter;
import unnamed.FilmNoiseFilter;
import unnamed.RotatingMirrorFilter;
import unnamed.SpookyFilter;
import unnamed.UpDownFilter;
import unnamed.WaveRgbShiftFilter;
import unnamed.WobbleFilter;
import unnamed.XWarpFilter;
import unnamed.ZoomBlurFilter;
import unnamed.BaseFilter;
import unnamed.FilterGroup;
import unnamed.DistortFilter;
import unnamed.BulgeDistortionFilter;
import unnamed.InvertFilter;
import unnamed.SaturationFilter;
import unnamed.EmbossFilter;
import unnamed.FalseColorFilter;
import unnamed.GlassSphereFilter;
import unnamed.HazeFilter;
import unnamed.LaplacianFilter;
import unnamed.LookupFilter;
import unnamed.LuminanceFilter;
import unnamed.LuminanceThresholdFilter;
import unnamed.MonochromeFilter;
import unnamed.PosterizeFilter;
import unnamed.RgbDilationFilter;
import unnamed.SepiaFilter;
import unnamed.SobelEdgeFilter;
import unnamed.SolarizeFilter;
import unnamed.SwirlFilter;
import unnamed.ThresholdEdgeFilter;
import unnamed.WeakPixelInclusionFilter;
import unnamed.ToneCurveFilter;
import unnamed.VignetteFilter;

public class FilterFactory {

    /**
     * Returns null, not an exception, in three cases: name is null, name is not the exact name of
     * a GPUFilterType constant (valueOf is case sensitive), or the constant has no case below.
     * Each call builds a new object, so the caller can tune the result without touching filters
     * handed out earlier.
     */
    public static BaseFilter createFilter(Context context, String name) {
        GPUFilterType type = null;
        try {
            // valueOf throws for an unknown or null name; catching Throwable leaves type null, and
            // the next line turns that into a null result.
            type = GPUFilterType.valueOf(name);
        } catch (Throwable ignored) {
        }
        // Needed before the switch, because switching on a null enum reference throws
        // NullPointerException.
        if (type == null) return null;
        switch (type) {
            case NONE:
                // NONE still yields an object callers can render with, the plain BaseFilter rather
                // than a subclass.
                return new BaseFilter();
            case WEAK_PIXEL_INCLUSION:
                WeakPixelInclusionFilter weakPixelInclusionFilter = new WeakPixelInclusionFilter();
                // Fixed intensity of 2.5 set at creation; no branch in the two intensity methods
                // names WeakPixelInclusionFilter itself, so this value stays unless its class
                // extends one that is listed there.
                weakPixelInclusionFilter.setIntensity(2.5f);
                return weakPixelInclusionFilter;
            case LUMINANCE:
                return new LuminanceFilter();
            case LUMINANCE_THRESHSOLD:
                return new LuminanceThresholdFilter();
            case MONOCHROME:
                return new MonochromeFilter();
            case RGB:
                return new RgbFilter();
            case GRAYSCALE:
                return new GrayscaleFilter();
            case CGA_COLORSPACE:
                return new PaletteFilter();
            case TONE_CURVE:
                // The only case that uses context: the curve is read from the raw resource
                // tone_cuver_sample, so context must be able to resolve app resources here, while
                // every other case ignores it.
                return ToneCurveFilter.fromResource(context, R.raw.tone_cuver_sample);
            case EMBOSS:
                return new EmbossFilter();
            case INVERT:
                return new InvertFilter();
            case RGB_DILATION:
                return new RgbDilationFilter();
            case DILATION:
                return new DilationFilter();
            case HAZE:
                return new HazeFilter();
            case HUE:
                return new HueFilter();
            case SEPIA:
                return new SepiaFilter();
            case VIGNETTE:
                // The 0.3 passed here equals the vignette start that applyDefaultIntensity sets,
                // so applying defaults after creation leaves this filter as built.
                return new VignetteFilter(0.3f);
            case HIGHLIGHT_SHADOW:
                return new HighlightShadowFilter();
            case FOUR_GRID:
                return new FourGridFilter();
            case MIRROR:
                return new MirrorFilter();
            case RAINBOW:
                return new RainbowOverlayFilter();
            case MOIRE:
                return new StripePatternFilter();
            case INFRARED:
                return new InfraredFilter();
            case DROSTE:
                return new DrosteFilter();
            case RADIAL:
                return new TripleSampleBlurFilter();
            case ABERRATION:
                return new ChromaticAberrationFilter();
            case SPOOKY:
                return new SpookyFilter();
            case UPDOWN:
                return new UpDownFilter();
            // GHOST builds a six-stage chain and hands it to FilterGroup in list order. The stages
            // are a duotone with 0 as its first color, a brightness drop of 0.13, an inversion
            // drawn through an enlarged transform, a luminance threshold at 0.74, and two zoom
            // blurs centred at (0.5, 0.5) with strengths 4 and 3.
            case GHOST: {
                BaseFilter invertFilter = new InvertFilter();
                float[] matrix = new float[16];
                // Starting from identity matters because scaleM multiplies into the existing
                // matrix; the result is diag(1.1, 1.1, 1, 1), which scales x and y by 10% and
                // leaves z and w as they were.
                Matrix.setIdentityM(matrix, 0);
                Matrix.scaleM(matrix, 0, 1.1f, 1.1f, 1f);
                invertFilter.setMatrix(matrix);
                List<BaseFilter> baseFilters = new ArrayList<>();
                baseFilters.add(new DuotoneFilter(0, 0xe5e2e2));
                baseFilters.add(new BrightnessFilter(-0.13f));
                baseFilters.add(invertFilter);
                baseFilters.add(new LuminanceThresholdFilter(0.74f));
                baseFilters.add(new ZoomBlurFilter(new PointF(0.5f, 0.5f), 4f));
                baseFilters.add(new ZoomBlurFilter(new PointF(0.5f, 0.5f), 3f));
                FilterGroup filterGroup = new FilterGroup(baseFilters);
                // Only this group is given a GroupInitializer; the FILTER_GROUP case below returns
                // its group without one.
                filterGroup.setInitializer(new GroupInitializer(filterGroup));
                return filterGroup;
            }
            case BLOOD:
                // BLOOD reuses the duotone filter on its own, with a different second color and
                // none of the GHOST chain.
                return new DuotoneFilter(0, 0xcb2013);
            case BULGE_DISTORTION:
                return new BulgeDistortionFilter();
            case SKETCH:
                return new SketchFilter();
            case ESTHETIC:
                return new EstheticFilter();
            case ZOOM_BLUR:
                return new ZoomBlurFilter();
            case KUWAHARA:
                return new KuwaharaFilter();
            case FILTER_GROUP:
                // Fixed three-stage group: contrast at 1.2, saturation at its own constructor
                // default, then grayscale. Arrays.asList gives a fixed-size list backed by the
                // array, so add or remove on that list throws.
                return new FilterGroup(Arrays.asList(new BaseFilter[]{new ContrastFilter(1.2f), new SaturationFilter(), new GrayscaleFilter()}));
            case BADTV:
                return new BadTvFilter();
            case XWARP:
                return new XWarpFilter();
            case WAVE_RGB_SHIFT:
                return new WaveRgbShiftFilter();
            case MOSH_RGB_SHIFT:
                return new ChromaticAberrationFilter2();
            case SCAN_LINE:
                return new FilmNoiseFilter();
            case WOBBLE:
                return new WobbleFilter();
            case GLITCH:
                return new GlitchFilter();
            case GLITCH_V2:
                return new SliceGlitchFilter();
            case MIRROR_V2:
                return new MirrorFilter2();
            case RGB_V1:
                return new RgbShiftFilter();
            case RGB_V2:
                return new CycleFilter();
            case RG:
                return new LevelGlitchFilter();
            case RB:
                return new ChannelShiftFilter();
            case GB:
                return new GlitchShiftFilter();
            case LAPLACIAN:
                return new LaplacianFilter();
            case SWIRL:
                return new SwirlFilter();
            case VIBRANCE:
                return new VibranceFilter();
            case HALFTONE:
                // Built with scale 0.005, while applyDefaultIntensity sets 0.01, so the scale seen
                // on screen depends on whether that method runs after creation.
                return new HalftoneFilter(0.005f);
            case FALSE_COLOR:
                return new FalseColorFilter();
            case CROSSHATCH:
                // Spacing 0.0114 and line width 0.00114, the same pair that applyDefaultIntensity
                // sets.
                return new CrosshatchFilter(0.0114f, 0.00114f);
            case SOBEL_EDGE:
                return new SobelEdgeFilter();
            case THRESHOLD_EDGE:
                return new ThresholdEdgeFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            case SOLARIZE:
                return new SolarizeFilter();
            case GLASS_SPHERE:
                return new GlassSphereFilter();
            case NEON:
                return new NeonFilter();
            case VEXTRUDE:
                // VEXTRUDE and HEXTRUDE share one class; the constructor flag, true here and false
                // below, is the only difference between the two cases.
                return new SlideClampFilter(true);
            case HEXTRUDE:
                return new SlideClampFilter(false);
            case SOFT_FLIP:
                return new RotatingMirrorFilter();
            case BADTV_V2:
                return new BadTvFilter2();
            case BADTV_V3:
                return new NoiseGlitchFilter();
            case RED_BEAM:
                return new BeamFilter();
        }
        // Reached for enum constants that have no case above, so a GPUFilterType constant added
        // without a case here yields null.
        return null;
    }

    /**
     * Sets the starting parameter for the filter's class, testing classes in the order written.
     * Only the first matching branch runs, so if a listed class extends one listed later, the
     * later setter is never reached. A null argument matches no instanceof test and is ignored.
     */
    public static void applyDefaultIntensity(BaseFilter baseFilter) {
        // Several defaults repeat constructor values from createFilter, as for vignette and
        // crosshatch, so calling this right after creation leaves those filters unchanged.
        if (baseFilter instanceof BulgeDistortionFilter) {
            ((BulgeDistortionFilter) baseFilter).setCenterX(0.5f);
            ((BulgeDistortionFilter) baseFilter).setCenterY(0.5f);
        } else if (baseFilter instanceof ZoomBlurFilter) {
            ((ZoomBlurFilter) baseFilter).setIntensity(1.0f);
        } else if (baseFilter instanceof VibranceFilter) {
            ((VibranceFilter) baseFilter).setIntensity(0.6f);
        } else if (baseFilter instanceof EmbossFilter) {
            ((EmbossFilter) baseFilter).setIntensity(1.0f);
        } else if (baseFilter instanceof SobelEdgeFilter) {
            ((SobelEdgeFilter) baseFilter).setEdgeStrength(2.5f);
        } else if (baseFilter instanceof LuminanceThresholdFilter) {
            ((LuminanceThresholdFilter) baseFilter).setThreshold(0.4f);
        } else if (baseFilter instanceof ThresholdEdgeFilter) {
            ((ThresholdEdgeFilter) baseFilter).setThreshold(0.2f);
        } else if (baseFilter instanceof HalftoneFilter) {
            ((HalftoneFilter) baseFilter).setScale(0.01f);
        } else if (baseFilter instanceof SepiaFilter) {
            ((SepiaFilter) baseFilter).setIntensity(1.0f);
        } else if (baseFilter instanceof VignetteFilter) {
            ((VignetteFilter) baseFilter).setVignetteStart(0.3f);
        } else if (baseFilter instanceof RainbowOverlayFilter) {
            ((RainbowOverlayFilter) baseFilter).setIntensity(0.0f);
        } else if (baseFilter instanceof CrosshatchFilter) {
            ((CrosshatchFilter) baseFilter).setSpacing(0.0114f);
            ((CrosshatchFilter) baseFilter).setLineWidth(0.00114f);
        } else if (baseFilter instanceof DrosteFilter) {
            ((DrosteFilter) baseFilter).setLevels(3.5f);
        } else if (baseFilter instanceof EstheticFilter) {
            ((EstheticFilter) baseFilter).setAngle(45f);
        } else if (baseFilter instanceof ChromaticAberrationFilter) {
            ((ChromaticAberrationFilter) baseFilter).setIntensity(200f);
        } else if (baseFilter instanceof TripleSampleBlurFilter) {
            ((TripleSampleBlurFilter) baseFilter).setBlurRadius(0.0f);
        } else if (baseFilter instanceof InfraredFilter) {
            // InfraredFilter is adjusted through setStrength, which is called on the BaseFilter
            // reference without a cast.
            baseFilter.setStrength(0.5f);
        } else if (baseFilter instanceof SwirlFilter) {
            ((SwirlFilter) baseFilter).setAngle(1.0f);
        } else if (baseFilter instanceof SolarizeFilter) {
            ((SolarizeFilter) baseFilter).setThreshold(0.5f);
        } else if (baseFilter instanceof PosterizeFilter) {
            ((PosterizeFilter) baseFilter).setLevels(25);
        } else if (baseFilter instanceof RgbFilter) {
            ((RgbFilter) baseFilter).setIntensity(0.5f);
        } else if (baseFilter instanceof DistortFilter) {
            ((DistortFilter) baseFilter).setIntensity(2.5f);
        } else if (baseFilter instanceof GlassSphereFilter) {
            ((GlassSphereFilter) baseFilter).setRefraction(0.5f);
        } else if (baseFilter instanceof HueFilter) {
            ((HueFilter) baseFilter).setHue(180f);
        } else if (baseFilter instanceof HazeFilter) {
            ((HazeFilter) baseFilter).setDistance(-0.3f);
            ((HazeFilter) baseFilter).setSlope(-0.3f);
        } else if (baseFilter instanceof LookupFilter) {
            ((LookupFilter) baseFilter).setIntensity(1.0f);
        } else if (baseFilter instanceof BadTvFilter) {
            ((BadTvFilter) baseFilter).setIntensity(5.0f);
        } else if (baseFilter instanceof XWarpFilter) {
            ((XWarpFilter) baseFilter).setStrength(1.5f);
        } else if (baseFilter instanceof WaveRgbShiftFilter) {
            ((WaveRgbShiftFilter) baseFilter).setStrength(1.5f);
        } else if (baseFilter instanceof ChromaticAberrationFilter2) {
            ((ChromaticAberrationFilter2) baseFilter).setAngle(1.5f);
        } else if (baseFilter instanceof FilmNoiseFilter) {
            ((FilmNoiseFilter) baseFilter).setHeight(500f);
        } else if (baseFilter instanceof GlitchFilter) {
            ((GlitchFilter) baseFilter).setIntensity(0.5f);
        } else if (baseFilter instanceof WobbleFilter) {
            ((WobbleFilter) baseFilter).setAmplitude(1.5f);
        } else if (baseFilter instanceof RgbShiftFilter) {
            ((RgbShiftFilter) baseFilter).setShift(0.1f);
        } else if (baseFilter instanceof CycleFilter) {
            ((CycleFilter) baseFilter).setIntensity(50f);
        } else if (baseFilter instanceof BeamFilter) {
            ((BeamFilter) baseFilter).setOffset(3f);
        }
    }

    // Maps a slider value onto the adjustable range of the given filter.
    public static void applyIntensity(BaseFilter baseFilter, int intensity) {
        // Each branch passes the int slider value to ValueParser with the lower and upper bounds
        // of that filter's parameter. Many defaults above sit at the centre of these bounds: zoom
        // blur 1.0 within 0 to 2, Sobel 2.5 within 1 to 4, luminance threshold 0.4 within 0.3 to
        // 0.5. Bulge gets one value for both centre coordinates, so its centre moves along the
        // diagonal. Vibrance doubles its result, spanning -1.2 to 1.2. ThresholdEdge and Emboss
        // are tested in a different order than in applyDefaultIntensity.
        if (baseFilter instanceof BulgeDistortionFilter) {
            ((BulgeDistortionFilter) baseFilter).setCenterX(ValueParser.lerpFloat(intensity, 0.0f, 1.0f));
            ((BulgeDistortionFilter) baseFilter).setCenterY(ValueParser.lerpFloat(intensity, 0.0f, 1.0f));
        } else if (baseFilter instanceof ZoomBlurFilter) {
            ((ZoomBlurFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 2.0f));
        } else if (baseFilter instanceof VibranceFilter) {
            ((VibranceFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, -0.6f, 0.6f) * 2.0f);
        } else if (baseFilter instanceof SobelEdgeFilter) {
            ((SobelEdgeFilter) baseFilter).setEdgeStrength(ValueParser.lerpFloat(intensity, 1.0f, 4.0f));
        } else if (baseFilter instanceof ThresholdEdgeFilter) {
            ((ThresholdEdgeFilter) baseFilter).setThreshold(ValueParser.lerpFloat(intensity, 0.1f, 0.3f));
        } else if (baseFilter instanceof LuminanceThresholdFilter) {
            ((LuminanceThresholdFilter) baseFilter).setThreshold(ValueParser.lerpFloat(intensity, 0.3f, 0.5f));
        } else if (baseFilter instanceof HalftoneFilter) {
            ((HalftoneFilter) baseFilter).setScale(ValueParser.lerpFloat(intensity, 0.002f, 0.02f));
        } else if (baseFilter instanceof CrosshatchFilter) {
            ((CrosshatchFilter) baseFilter).setSpacing(ValueParser.lerpFloat(intensity, 0.001f, 0.0229f));
            ((CrosshatchFilter) baseFilter).setLineWidth(ValueParser.lerpFloat(intensity, 0.001f, 0.00229f));
        } else if (baseFilter instanceof SepiaFilter) {
            ((SepiaFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 2.0f));
        } else if (baseFilter instanceof VignetteFilter) {
            ((VignetteFilter) baseFilter).setVignetteStart(ValueParser.lerpFloat(intensity, 0.0f, 0.6f));
        } else if (baseFilter instanceof RainbowOverlayFilter) {
            ((RainbowOverlayFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, -1f, 1f));
        } else if (baseFilter instanceof DrosteFilter) {
            ((DrosteFilter) baseFilter).setLevels(ValueParser.lerpFloat(intensity, 1f, 8f));
        } else if (baseFilter instanceof EstheticFilter) {
            ((EstheticFilter) baseFilter).setAngle(ValueParser.lerpFloat(intensity, 0f, 90f));
        } else if (baseFilter instanceof ChromaticAberrationFilter) {
            ((ChromaticAberrationFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 100f, 500f));
        } else if (baseFilter instanceof TripleSampleBlurFilter) {
            ((TripleSampleBlurFilter) baseFilter).setBlurRadius(ValueParser.lerpFloat(intensity, 0f, 400f));
        } else if (baseFilter instanceof EmbossFilter) {
            ((EmbossFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0f, 2f));
        } else if (baseFilter instanceof InfraredFilter) {
            // The range -1 to 1 is centred on zero, and the default of 0.5 set by
            // applyDefaultIntensity lies inside it.
            baseFilter.setStrength(ValueParser.lerpFloat(intensity, -1.0f, 1.0f));
        } else if (baseFilter instanceof SwirlFilter) {
            ((SwirlFilter) baseFilter).setAngle(ValueParser.lerpFloat(intensity, 0.0f, 2.0f));
        } else if (baseFilter instanceof SolarizeFilter) {
            ((SolarizeFilter) baseFilter).setThreshold(ValueParser.lerpFloat(intensity, 0.0f, 1.0f));
        } else if (baseFilter instanceof PosterizeFilter) {
            ((PosterizeFilter) baseFilter).setLevels(ValueParser.lerpInt(intensity, 1, 50));
        } else if (baseFilter instanceof RgbFilter) {
            ((RgbFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 1.0f));
        } else if (baseFilter instanceof DistortFilter) {
            ((DistortFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 5.0f));
        } else if (baseFilter instanceof GlassSphereFilter) {
            ((GlassSphereFilter) baseFilter).setRefraction(ValueParser.lerpFloat(intensity, 0.0f, 0.50f));
        } else if (baseFilter instanceof HazeFilter) {
            // One value drives both haze distance and slope, so they always move together within
            // -0.6 to 0; the default of -0.3 set above is the middle of that span.
            float hazeIntensity = ValueParser.lerpFloat(intensity, -0.6f, 0.0f);
            ((HazeFilter) baseFilter).setDistance(hazeIntensity);
            ((HazeFilter) baseFilter).setSlope(hazeIntensity);
        } else if (baseFilter instanceof HueFilter) {
            ((HueFilter) baseFilter).setHue(ValueParser.lerpFloat(intensity, 0.0f, 360.0f));
        } else if (baseFilter instanceof LookupFilter) {
            ((LookupFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 2.0f));
        } else if (baseFilter instanceof BadTvFilter) {
            ((BadTvFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 10.0f));
        } else if (baseFilter instanceof XWarpFilter) {
            ((XWarpFilter) baseFilter).setStrength(ValueParser.lerpFloat(intensity, 0.0f, 3.0f));
        } else if (baseFilter instanceof WaveRgbShiftFilter) {
            ((WaveRgbShiftFilter) baseFilter).setStrength(ValueParser.lerpFloat(intensity, 0.0f, 3.0f));
        } else if (baseFilter instanceof ChromaticAberrationFilter2) {
            ((ChromaticAberrationFilter2) baseFilter).setAngle(ValueParser.lerpFloat(intensity, 0.0f, 3.0f));
        } else if (baseFilter instanceof FilmNoiseFilter) {
            ((FilmNoiseFilter) baseFilter).setHeight(ValueParser.lerpFloat(intensity, 0.0f, 1000.0f));
        } else if (baseFilter instanceof GlitchFilter) {
            ((GlitchFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 1.0f));
        } else if (baseFilter instanceof WobbleFilter) {
            ((WobbleFilter) baseFilter).setAmplitude(ValueParser.lerpFloat(intensity, 0.0f, 3.0f));
        } else if (baseFilter instanceof RgbShiftFilter) {
            // The raw shift spans -0.3 to 0.3 before the adjustment below, so final shifts run
            // from 0.1 to 0.4 on the positive side and from -0.1 to -0.4 on the other. A raw 0.2
            // becomes 0.3; a raw value of exactly 0 is not positive, so it becomes -0.1 and never
            // stays 0.
            float shift = ValueParser.lerpFloat(intensity, -0.3f, 0.3f);
            // Push the shift at least 0.1 away from zero in either direction
            ((RgbShiftFilter) baseFilter).setShift(shift > 0 ? shift+0.1f : shift-0.1f);
        } else if (baseFilter instanceof CycleFilter) {
            ((CycleFilter) baseFilter).setIntensity(ValueParser.lerpFloat(intensity, 0.0f, 100.0f));
        } else if (baseFilter instanceof BeamFilter) {
            ((BeamFilter) baseFilter).setOffset(ValueParser.lerpFloat(intensity, 0.0f, 6.0f));
        }
    }

}
