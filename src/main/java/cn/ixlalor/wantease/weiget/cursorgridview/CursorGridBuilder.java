package cn.ixlalor.wantease.weiget.cursorgridview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.ixlalor.wantease.entity.DemoItem;

import java.util.List;

/**
 * Builds the cursor of the asymmetric grid in an in-memory database. Its columns are _id (0),
 * position (1), row span (2) and column span (3).
 */
public class CursorGridBuilder {

    private static final String TABLE = "grid_items";

    private final Context context;
    private SQLiteDatabase database;
    private boolean inTransaction = false;

    public CursorGridBuilder(Context context) {
        this.context = context;
    }

    /**
     * Opens a new, empty table.
     */
    public CursorGridBuilder begin() {
        // begin must come before any other call, since database is null until then. Each call
        // starts a fresh in-memory database, so earlier rows are gone.
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, position TEXT, row_span INTEGER, column_span INTEGER)");
        return this;
    }

    /**
     * Groups the following adds into one transaction, for adding many items at once.
     */
    public CursorGridBuilder prepare() {
        // The flag makes repeated prepare calls open only one transaction, which build ends.
        if (!inTransaction) {
            database.beginTransaction();
            inTransaction = true;
        }
        return this;
    }

    public CursorGridBuilder add(String position, int rowSpan, int columnSpan) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        values.put("row_span", rowSpan);
        values.put("column_span", columnSpan);
        database.insert(TABLE, null, values);
        return this;
    }

    public CursorGridBuilder addAll(List<DemoItem> items) {
        for (DemoItem item : items) {
            // The position is stored as text, e.g. position 3 becomes "3".
            add(String.valueOf(item.getPosition()), item.getRowSpan(), item.getColumnSpan());
        }
        return this;
    }

    /**
     * The rows added, in the order they were added.
     */
    public Cursor build() {
        if (inTransaction) {
            // Marking the transaction successful before ending it commits the adds instead of
            // rolling them back.
            database.setTransactionSuccessful();
            database.endTransaction();
            inTransaction = false;
        }
        // Ordering by the autoincrement _id gives the rows back in insertion order.
        return database.query(TABLE, new String[]{"_id", "position", "row_span", "column_span"},
                null, null, null, null, "_id");
    }
}
