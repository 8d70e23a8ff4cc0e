/*
 * Holds content-provider rows in memory, one list per table, keyed by the first path segment of
 * the uri. insert copies the values and gives each row a new _id from one counter shared by all
 * tables. query and delete match either the whole table or the single row whose id ends the uri.
 * update and getType change nothing.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The device's calendar for tests: rows of calendars, events and reminders, by table and id. */
public class TestCalendarProvider extends ContentProvider {
    /**
     * Public so tests can read the rows a page wrote.
     */
    public final Map<String, List<ContentValues>> tables = new HashMap<>();
    /**
     * One counter for all tables, so ids never repeat across tables; the first insert gets 1.
     */
    long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    List<ContentValues> table(Uri uri) {
        // A table is created on first use, so querying or deleting in an unknown table finds
        // nothing.
        return tables.computeIfAbsent(uri.getPathSegments().get(0), t -> new ArrayList<>());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        for (ContentValues row : table(uri)) {
            // A single path segment matches the whole table; otherwise only the row whose _id
            // equals the uri's last segment matches, so events/3 returns row 3 alone. Projection,
            // selection and sort order are not used.
            if (uri.getPathSegments().size() == 1 || row.getAsLong("_id") == ContentUris.parseId(uri)) {
                cursor.addRow(new Object[]{row.getAsLong("_id")});
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values, so later changes to them do not reach the stored row.
        ContentValues row = new ContentValues(values);
        row.put("_id", ++lastId);
        table(uri).add(row);
        // Any query string is dropped before the new id is appended, so the returned uri is the
        // table path plus the id.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), row.getAsLong("_id"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int before = table(uri).size();
        // Removes the row whose _id equals the uri's last segment; the result is the drop in size,
        // 0 when nothing matched.
        table(uri).removeIf(row -> row.getAsLong("_id") == ContentUris.parseId(uri));
        return before - table(uri).size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Leaves every row as it is and reports 0 rows changed.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
