/*
 * Keeps a list of recently used entries in SQLite through RecentUrlDbHelper. addRecent writes a
 * MenuOption's hint with the current time, and getRecent reads the hints back, newest first, as
 * new MenuOptions. getInstance hands out one shared store, built from the context of the first
 * call. The open helpers turn any exception into null, and both public methods treat null as
 * nothing to do.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.aldaren.photocollagemaker.model.MenuOption;

import java.util.ArrayList;

public class RecentUrlStore {
    private static RecentUrlStore sIns = null;
    private RecentUrlDbHelper mDbHelper;
    /**
     * Only origin_url is selected, so column 0 of the cursor is the hint.
     */
    private final String[] COLS = {"origin_url"};

    public RecentUrlStore(Context ctx) {
        mDbHelper = new RecentUrlDbHelper(ctx);
    }

    public static synchronized RecentUrlStore getInstance(Context ctx) {
        if (sIns == null) {
            sIns = new RecentUrlStore(ctx);
        }
        return sIns;
    }

    private SQLiteDatabase openWritable() {
        try {
            return mDbHelper.getWritableDatabase();
        } catch (Exception e) {
        }
        return null;
    }

    private SQLiteDatabase openReadable() {
        try {
            return mDbHelper.getReadableDatabase();
        } catch (Exception e) {
        }
        return null;
    }

    private void closeDatabase(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
    }

    private void closeCursor(Cursor cur) {
        if (cur != null && !cur.isClosed()) {
            try {
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean addRecent(MenuOption option) {
        boolean added = false;
        SQLiteDatabase db = openWritable();
        // Returns false without touching the table when the database could not be opened or option
        // is null. An empty or null hint also falls through to false.
        if (!(db == null || option == null)) {
            try {
                if (!TextUtils.isEmpty(option.getHint())) {
                    ContentValues values = new ContentValues();
                    // The row id is the hint's hash code. With CONFLICT_REPLACE,
                    // re-adding a hint replaces its row and refreshes the time. Two hints with
                    // equal hash codes overwrite each other.
                    values.put("_id", Integer.valueOf(option.getHint().hashCode()));
                    values.put("origin_url", option.getHint());
                    values.put("time_stamp", String.valueOf(System.currentTimeMillis()));
                    // insertWithOnConflict returns -1 on failure, which leaves added false.
                    if (db.insertWithOnConflict("TBL_RECENTLY", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                        added = true;
                    }
                    // The helper's database stays open: getRecent may be reading it on another
                    // thread, and closing it there breaks that query.
                    return added;
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                closeDatabase(db);
                throw th;
            }
        }
        return added;
    }

    public ArrayList<MenuOption> getRecent() {
        ArrayList<MenuOption> listRec = new ArrayList<>();
        SQLiteDatabase db = openReadable();
        if (db != null) {
            Cursor cur = null;
            try {
                // Rows sort by time_stamp as text, which matches numeric order while the
                // millisecond strings have equal length. The limit of 100 caps the list, so older
                // rows stay stored but are not returned.
                cur = db.query("TBL_RECENTLY", COLS, null, null, null, null, "time_stamp DESC", "100");
                if (cur != null) {
                    while (cur.moveToNext()) {
                        listRec.add(new MenuOption(cur.getString(0)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only the cursor is closed here, even when the query throws; the database stays
                // open.
                closeCursor(cur);
            }
        }
        return listRec;
    }
}
