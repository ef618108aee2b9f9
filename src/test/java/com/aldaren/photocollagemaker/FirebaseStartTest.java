/*
 * Starts Firebase the way the app's manifest provider would, then checks the default app's sender
 * id and that an instance-id object can be obtained.
 */
package com.aldaren.photocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseStartTest {

    @Test
    public void firebaseStartsFromTheManifestAndLocalValues() {
        // Tests start no manifest provider by themselves; this one is built from its manifest entry.
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        // FirebaseApp.getInstance throws when no default app exists, so this line also shows that
        // the provider's create ran.
        assertEquals("000000000000", FirebaseApp.getInstance().getOptions().getGcmSenderId());
        assertNotNull(FirebaseInstanceId.getInstance());
    }
}
