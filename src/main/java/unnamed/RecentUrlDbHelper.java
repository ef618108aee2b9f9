/*
 * Opens collage.db at schema version 2, which holds one table, TBL_RECENTLY, keyed by an integer
 * _id with text origin_url and time_stamp columns. Any version change, up or down, drops the table
 * and recreates it empty, discarding stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class RecentUrlDbHelper extends SQLiteOpenHelper {

    public RecentUrlDbHelper(Context ctx) {
        super(ctx, "collage.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_RECENTLY(_id INTEGER PRIMARY KEY, origin_url TEXT,time_stamp TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS TBL_RECENTLY");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
