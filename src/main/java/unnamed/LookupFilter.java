/*
 * Colour-grades through a lookup-table bitmap bound as a second texture on unit 3, blended by
 * intensity. setBitmap records the bitmap and queues its upload for the GL thread. onInitialized
 * applies the intensity and bitmap again, so values set before the program existed still reach it.
 * Each draw binds the table if one has been uploaded, and onDestroy deletes it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * GPUImage's 512x512 lookup-table shader. Unlike GPUImageLookupFilter, a new table bitmap replaces
 * the texture of the previous one, so one filter can show table after table.
 */
public class LookupFilter extends BaseFilter {

    private Bitmap bitmap;
    /**
     * NO_TEXTURE means no table is uploaded; draws then skip binding one.
     */
    private int lookupTexture = OpenGlUtils.NO_TEXTURE;
    private int lookupTextureLocation;
    /**
     * 1 gives the full table colour; lower values blend back toward the input.
     */
    private float intensity = 1f;
    private int intensityLocation;

    public LookupFilter() {
        super(VERTEX_SHADER, GPUImageLookupFilter.LOOKUP_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        lookupTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setIntensity(intensity);
        setBitmap(bitmap);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        setFloat(intensityLocation, intensity);
    }

    public void setBitmap(final Bitmap bitmap) {
        // The field is stored even when null, so onInitialized and recycleBitmap see the latest
        // value. Null keeps the texture already uploaded.
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        // Queued with runOnDraw so the GL calls run on the GL thread before the next draw.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // The bitmap may be recycled between queuing and running, for example by
                // recycleBitmap; the old texture is then kept.
                if (bitmap.isRecycled()) {
                    return;
                }
                deleteLookupTexture();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                // Passing NO_TEXTURE makes a new texture, and false leaves the bitmap unrecycled,
                // so it stays usable for a later onInitialized.
                lookupTexture = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
            }
        });
    }

    /**
     * Frees only the bitmap; the uploaded texture stays, so the current table keeps working until
     * it is replaced or destroyed.
     */
    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (lookupTexture != OpenGlUtils.NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
            // Points the "inputImageTexture2" sampler at unit 3, the unit bound just above.
            GLES20.glUniform1i(lookupTextureLocation, 3);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also resets the id to NO_TEXTURE, so a later init starts with no stale table.
        deleteLookupTexture();
    }

    private void deleteLookupTexture() {
        if (lookupTexture != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{lookupTexture}, 0);
            lookupTexture = OpenGlUtils.NO_TEXTURE;
        }
    }
}
