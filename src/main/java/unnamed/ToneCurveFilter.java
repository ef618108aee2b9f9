package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * GPUImage's GPUImageToneCurveFilter, loaded from a Photoshop .acv curve file or from a .dat table:
 * 256 output levels for red, then 256 for green, then 256 for blue, one unsigned byte each. A
 * loaded curve shows after updateCurves.
 */
public class ToneCurveFilter extends BaseFilter {

    private final GPUImageToneCurveFilter filter;
    private String curveFormat = "acv";

    public ToneCurveFilter() {
        this(new GPUImageToneCurveFilter());
    }

    private ToneCurveFilter(GPUImageToneCurveFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public static ToneCurveFilter fromResource(Context context, int rawId) {
        ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        toneCurveFilter.loadAcvCurve(context.getResources().openRawResource(rawId));
        toneCurveFilter.updateCurves();
        return toneCurveFilter;
    }

    /**
     * "acv" or "dat": the format of the last curve loaded.
     */
    public void setCurveFormat(String curveFormat) {
        this.curveFormat = curveFormat;
    }

    public void loadAcvCurve(InputStream input) {
        filter.setFromCurveFileInputStream(input);
    }

    public void loadDatCurve(InputStream input) throws IOException {
        DataInputStream data = new DataInputStream(input);
        try {
            PointF[][] curves = new PointF[3][256];
            byte[] levels = new byte[256];
            for (PointF[] curve : curves) {
                data.readFully(levels);
                for (int i = 0; i < 256; i++) {
                    // GPUImage truncates x * 255 to a whole level, so each point sits half a
                    // level up to land on its own level.
                    curve[i] = new PointF((i + 0.5f) / 255f, ((levels[i] & 0xff) + 0.5f) / 255f);
                }
            }
            filter.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.5f), new PointF(1f, 1f)});
            filter.setRedControlPoints(curves[0]);
            filter.setGreenControlPoints(curves[1]);
            filter.setBlueControlPoints(curves[2]);
        } finally {
            IoUtils.closeQuietly(data);
        }
    }

    /**
     * Builds the curve texture from the loaded control points; it is uploaded at the next draw.
     */
    public void updateCurves() {
        filter.onInitialized();
    }
}
