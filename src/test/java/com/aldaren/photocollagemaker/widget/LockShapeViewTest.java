package com.aldaren.photocollagemaker.widget;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockShapeViewTest {

    /** The badge has no background, so its circle shows only if the layout lets it draw. */
    @Test
    public void badgeWithoutBackgroundDrawsItsCircle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(new LockShapeView(activity).willNotDraw());
    }
}
