/*
 * Puts GPUImage's glass-sphere refraction into the BaseFilter chain and keeps that instance so
 * setRefraction can reach it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;

/**
 * GPUImage's GPUImageGlassSphereFilter.
 */
public class GlassSphereFilter extends BaseFilter {

    private final GPUImageGlassSphereFilter filter;

    public GlassSphereFilter() {
        this(new GPUImageGlassSphereFilter());
    }

    /**
     * Lets one instance go both to super and to the field, because the public constructor cannot
     * hold a local before calling this().
     */
    private GlassSphereFilter(GPUImageGlassSphereFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setRefraction(float value) {
        filter.setRefractiveIndex(value);
    }
}
