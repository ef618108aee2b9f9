/*
 * Checks the recent-sticker store on a Robolectric application. Entries come back newest first,
 * and a hint added again moves to the front without a second copy. A reader on another thread
 * never sees an empty list while entries are being added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.aldaren.photocollagemaker.model.MenuOption;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentUrlStoreTest {

    @Before
    public void setUp() throws Exception {
        // the store is a process-wide singleton: each test's application gets its own
        java.lang.reflect.Field instance = RecentUrlStore.class.getDeclaredField("sIns");
        instance.setAccessible(true);
        // A static field is set with null as the target object. The name must match the field in
        // RecentUrlStore, or getDeclaredField throws NoSuchFieldException.
        instance.set(null, null);
    }

    /**
     * Reduces the options to their hints in the store's order, so whole lists can be compared with
     * equals.
     */
    private static List<String> hints(ArrayList<MenuOption> options) {
        List<String> hints = new ArrayList<>();
        for (MenuOption option : options) {
            hints.add(option.getHint());
        }
        return hints;
    }

    private static void add(RecentUrlStore store, String hint) throws InterruptedException {
        store.addRecent(new MenuOption(hint));
        Thread.sleep(2); // rows are ordered by their millisecond time stamp
    }

    @Test
    public void recentStickersAreKeptNewestFirstAndReadBackAfterEachInsert() throws Exception {
        RecentUrlStore store = RecentUrlStore.getInstance(RuntimeEnvironment.getApplication());
        add(store, "http://host/stickers/shapes/1.png");
        add(store, "http://host/stickers/shapes/2.png");
        // Two adds give the later one first.
        assertEquals(List.of("http://host/stickers/shapes/2.png", "http://host/stickers/shapes/1.png"),
                hints(store.getRecent()));

        // a sticker used again moves to the front, and is kept once
        add(store, "http://host/stickers/shapes/1.png");
        add(store, "http://host/stickers/lines/1.png");
        // shapes/1 is listed once, and ahead of shapes/2, because its second add is the newer one.
        assertEquals(List.of("http://host/stickers/lines/1.png", "http://host/stickers/shapes/1.png",
                "http://host/stickers/shapes/2.png"), hints(store.getRecent()));
    }

    @Test
    public void aReadWhileAStickerIsAddedStillSeesTheStoredOnes() throws Exception {
        final RecentUrlStore store = RecentUrlStore.getInstance(RuntimeEnvironment.getApplication());
        add(store, "http://host/stickers/shapes/1.png");
        final boolean[] sawNone = {false};
        // the recent tab reads on a background thread while a tap adds on the main thread
        Thread reader = new Thread(() -> {
            for (int i = 0; i < 300; i++) {
                // A single empty read sets the flag for good. The main thread reads it only after
                // join, which makes the write visible.
                sawNone[0] |= store.getRecent().isEmpty();
            }
        });
        reader.start();
        // Adding stops once the reader has done its 300 reads, so at most 100 entries go in. Since
        // one entry was stored before the reader started, every read should find at least one.
        for (int i = 0; i < 100 && reader.isAlive(); i++) {
            store.addRecent(new MenuOption("http://host/stickers/lines/" + i + ".png"));
        }
        reader.join();
        assertFalse(sawNone[0]);
    }
}
