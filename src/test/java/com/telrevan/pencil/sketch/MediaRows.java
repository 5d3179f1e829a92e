/*
 * Answers MediaStore queries from a static list of rows. install() clears the list and registers
 * the provider under the media authority, and add() fills it with real JPEG files. Queries return
 * every row in insertion order, except that the exact selection "_size>?" keeps only the rows
 * whose size is above its single argument. Because the rows are static, install() must run before
 * each test (AppTest's setUp calls it) to drop the rows left by the previous test.
 */
package com.telrevan.pencil.sketch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media provider as the host gives it: image rows (_id, _data, _size), oldest first;
 * answers the "_size>?" selection the app uses.
 */
public class MediaRows extends ContentProvider {

    /**
     * Each row is {Long _id, String path, Long size}; tests may change a row in place, because
     * query reads the rows at the time of the query.
     */
    static final List<Object[]> rows = new ArrayList<Object[]>();

    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Writes a real JPEG of the given colour and size and lists it as the newest image. */
    static File add(File dir, String name, int color, int side) throws IOException {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Ids count up from 1 with the list, and the size is taken at this moment, so a file
        // changed later keeps its old size in the row.
        rows.add(new Object[] {rows.size() + 1L, file.getAbsolutePath(), file.length()});
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "_size"});
        for (Object[] row : rows) {
            if ("_size>?".equals(selection) && (Long) row[2] <= Long.parseLong(args[0])) continue;
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/jpeg.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
