package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;

/**
 * Maps each pixel's luminance from the first colour (dark) to the second (light), through
 * GPUImage's GPUImageFalseColorFilter. Colours are 0xRRGGBB.
 */
public class DuotoneFilter extends BaseFilter {

    public DuotoneFilter(int darkColor, int lightColor) {
        super(new GPUImageFalseColorFilter(toRgb(darkColor), toRgb(lightColor)));
    }

    private static float[] toRgb(int color) {
        return new float[]{((color >> 16) & 0xff) / 255f, ((color >> 8) & 0xff) / 255f, (color & 0xff) / 255f};
    }
}
