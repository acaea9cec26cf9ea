package com.ixvenix.headacheTracknTest;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

/**
 * Android creates the app's content provider, whose onCreate sets the CONTENT_URI_* fields, when
 * the app's process starts. Robolectric creates a provider declared in the manifest only when its
 * authority is first asked for, so tests start it this way before any screen queries. The tests'
 * rows go in and are counted through that provider.
 */
final class AppHost {
    private AppHost() {
    }

    static void startProvider() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.ixvenix.headacheTracknTest.contentprovider").close();
    }

    /** Inserts a row of column, value pairs, each value as text, and returns its id. */
    static long insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(uri, values).getLastPathSegment());
    }

    /** How many rows match the selection; a null selection counts them all. */
    static int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, selection, args.length == 0 ? null : args, null)) {
            return cursor.getCount();
        }
    }
}
