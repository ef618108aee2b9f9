/*
 * Tests the loaders that fetch JSON from the stub server and keep it under hashed names in the
 * api_cache folder. Most tests run the same load twice and stop the server after the first pass,
 * so the second pass must come from the cache written by the first and give the same values. Other
 * tests check where the cache file lands, that a saved time-to-live holds back a refetch until the
 * file is older than it, and that the font archive named in the config unpacks into the font
 * folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.aldaren.photocollagemaker.model.GalleryConfig;
import com.aldaren.photocollagemaker.model.ItemGroup;
import com.aldaren.photocollagemaker.model.MenuOption;
import com.aldaren.photocollagemaker.model.PromoApp;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiLoadersTest {
    private Context context;
    /**
     * Base URL of the stub server, the prefix of every served file URL.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = ApiServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        ApiServer.start();
    }

    /**
     * Request URL for an endpoint id, built with the application context.
     */
    private static String url(int id) {
        return ApiUrlBuilder.buildUrl(RuntimeEnvironment.getApplication(), id);
    }

    /**
     * Cache file name for the same id; each loader is given it so its file can be found again.
     */
    private static String cacheName(int id) {
        return ApiUrlBuilder.buildHashedUrl(id);
    }

    @Test
    public void configFromServerThenFromCache() {
        // Pass 0 reads from the server and writes the cache; stopping the server at the end of
        // that pass makes pass 1 rely on the cache alone.
        for (int pass = 0; pass < 2; pass++) {
            ItemGroup config = new ConfigLoader(context, cacheName(1001)).load(url(1001));
            // The header item's width carries the config's cache time, 600000 ms, which the TTL
            // test below saves.
            assertEquals(600000, config.getHeaderItem().getWidth());
            // The tag is a URL pattern whose %s takes a font number; the last test fills it with
            // 1.
            assertEquals(base + "files/fonts/font%s.zip", config.getHeaderItem().getTag());
            assertTrue(config.getFirstItem().isAlwaysVisible());
            assertEquals("com.example.sampleweather", config.getSecondItem().getPackageName());
            assertEquals("Sample Notes", config.getThirdItem().getTitle());
            ApiServer.stop();
        }
    }

    @Test
    public void promoListFromServerThenFromCache() {
        for (int pass = 0; pass < 2; pass++) {
            ArrayList<PromoApp> promos = new PromoListLoader(context, cacheName(1002)).load(url(1002));
            assertEquals(2, promos.size());
            assertEquals("Sample Weather", promos.get(1).getTitle());
            assertEquals(base + "files/promo/cover2.png", promos.get(1).getCoverUrl());
            ApiServer.stop();
        }
    }

    @Test
    public void packListFromServerThenFromCache() {
        for (int pass = 0; pass < 2; pass++) {
            ArrayList<MenuOption> packs = new PackListLoader(context, cacheName(1005)).load(url(1005));
            assertEquals(2, packs.size());
            assertEquals("Lines", packs.get(1).getTitle());
            assertTrue(packs.get(1).isChecked());
            assertEquals(3, packs.get(0).getIconRes());
            assertEquals(base + "files/stickers/shapes/%s.png", packs.get(0).getHint());
            ApiServer.stop();
        }
    }

    @Test
    public void galleryFromServerThenFromCache() {
        for (int pass = 0; pass < 2; pass++) {
            GalleryConfig gallery = new JsonLoader(context, cacheName(1006)).load(url(1006));
            assertEquals(2, gallery.getCount());
            assertEquals(base + "files/backgrounds/%s.png", gallery.getPrimaryFormat());
            assertEquals(base + "files/backgrounds/thumb_%s.png", gallery.getSecondaryFormat());
            ApiServer.stop();
        }
    }

    @Test
    public void remoteSettingsFromServerThenFromCache() {
        for (int pass = 0; pass < 2; pass++) {
            // The settings response holds a status and, under "uri", the settings text that
            // RemoteConfig is built from.
            JSONObject json = ConfigFetcher.fetch(context, true);
            assertEquals(1, json.optInt("status"));
            RemoteConfig settings = new RemoteConfig(json.optString("uri"));
            assertEquals("false", settings.getString("promo_force"));
            assertEquals("false", settings.getString("AD_LOG", null));
            ApiServer.stop();
        }
    }

    @Test
    public void responseIsCachedInApiCacheFolder() {
        new PromoListLoader(context, cacheName(1002)).load(url(1002));
        // The cache file sits in api_cache under the hashed name that cacheName gives.
        assertTrue(new File(new File(context.getCacheDir(), "api_cache"), cacheName(1002)).isFile());
    }

    @Test
    public void configTtlHoldsRefetchUntilItRunsOut() {
        ItemGroup config = new ConfigLoader(context, cacheName(1001)).load(url(1001));
        // Saves the config's 600000 ms as the cache time-to-live.
        PrefsStore.saveCacheTtl(context, config.getHeaderItem().getWidth());
        File cached = new File(new File(context.getCacheDir(), "api_cache"), cacheName(1001));

        // A file last modified 60 s ago is inside the 600 s TTL, so the load must reuse it and
        // leave its time as set; times are compared in whole seconds because file systems may
        // store coarser modification times.
        long fresh = System.currentTimeMillis() - 60000;
        cached.setLastModified(fresh);
        new ConfigLoader(context, cacheName(1001)).load(url(1001));
        assertEquals(fresh / 1000, cached.lastModified() / 1000);

        // At 700 s old the file is past the 600 s TTL, so the load rewrites it and its
        // modification time changes.
        long stale = System.currentTimeMillis() - 700000;
        cached.setLastModified(stale);
        new ConfigLoader(context, cacheName(1001)).load(url(1001));
        assertNotEquals(stale / 1000, cached.lastModified() / 1000);
    }

    @Test
    public void configFontZipUnpacksToFontFolder() throws Exception {
        ItemGroup config = new ConfigLoader(context, cacheName(1001)).load(url(1001));
        File zip = new File(context.getCacheDir(), "font1.zip");
        // Formatting the tag with "1" turns files/fonts/font%s.zip into files/fonts/font1.zip,
        // which is downloaded into the cache folder.
        try (InputStream in = new URL(String.format(config.getHeaderItem().getTag(), "1")).openStream()) {
            Files.copy(in, zip.toPath());
        }
        File fonts = new File(context.getFilesDir(), "fonts");
        // Unpacking must place the archive's font1 folder, with its font file, under files/fonts.
        assertTrue(ZipUtils.unzip(zip, fonts));
        assertTrue(new File(fonts, "font1/SampleBox.ttf").isFile());
    }
}
