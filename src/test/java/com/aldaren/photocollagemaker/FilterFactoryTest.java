/*
 * For every GPUFilterType, checks that FilterFactory builds a filter and that moving the strength
 * from 10 to 90 changes the filter's values exactly when the type is not in FIXED. The values are
 * read by reflection. state walks the filter's class chain and any GPUImage filters it holds,
 * directly or in lists, and writes numbers, booleans, points, maps and float arrays into a string
 * that is compared before and after.
 */
package com.aldaren.photocollagemaker;

import static com.aldaren.photocollagemaker.gpuimage.GPUFilterType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.PointF;

import com.aldaren.photocollagemaker.gpuimage.GPUFilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import unnamed.BaseFilter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterFactoryTest {

    /** Effects without a strength: applyIntensity has no branch for their filters. */
    private static final EnumSet<GPUFilterType> FIXED = EnumSet.of(NONE, WEAK_PIXEL_INCLUSION,
            LUMINANCE, MONOCHROME, GRAYSCALE, CGA_COLORSPACE, TONE_CURVE, INVERT, RGB_DILATION,
            DILATION, HIGHLIGHT_SHADOW, FOUR_GRID, MIRROR, MOIRE, SPOOKY, UPDOWN, GHOST, BLOOD,
            SKETCH, KUWAHARA, FILTER_GROUP, BADTV_V2, BADTV_V3, GLITCH_V2, MIRROR_V2, LAPLACIAN,
            FALSE_COLOR, NEON, VEXTRUDE, HEXTRUDE, SOFT_FLIP);

    @Test
    public void everyEffectTakesTheStrengthOfTheSeekBar() throws Exception {
        for (GPUFilterType type : GPUFilterType.values()) {
            BaseFilter filter = FilterFactory.createFilter(RuntimeEnvironment.getApplication(), type.name());
            assertNotNull(type.name(), filter);
            FilterFactory.applyDefaultIntensity(filter);
            FilterFactory.applyIntensity(filter, 10);
            String low = state(filter);
            FilterFactory.applyIntensity(filter, 90);
            // The check works both ways: a FIXED type whose state changes fails just as a
            // non-FIXED type whose state stays the same does.
            assertEquals(type.name(), !FIXED.contains(type), !low.equals(state(filter)));
        }
    }

    /** The values a filter (and the GPUImage filter it draws through) holds for its shader. */
    private static String state(Object filter) throws IllegalAccessException {
        StringBuilder out = new StringBuilder();
        // The walk stops before Object, so fields inherited from superclasses, such as a wrapper's
        // inner filter, are read too.
        for (Class<?> c = filter.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields belong to the class, not to one filter, so they are left out of
                // the per-instance state.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(filter);
                // A held GPUImage filter is expanded recursively, so a change to its values shows
                // up in the outer string.
                if (value instanceof GPUImageFilter) {
                    out.append(state(value));
                } else if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        if (item instanceof GPUImageFilter) {
                            out.append(state(item));
                        }
                    }
                } else if (value instanceof Number || value instanceof Boolean
                        || value instanceof PointF || value instanceof Map) {
                    // The field name is written before each value, so equal values in different
                    // fields stay apart, for example "contrast1.5;".
                    out.append(field.getName()).append(value).append(';');
                } else if (value instanceof float[]) {
                    out.append(field.getName()).append(Arrays.toString((float[]) value)).append(';');
                }
            }
        }
        return out.toString();
    }
}
