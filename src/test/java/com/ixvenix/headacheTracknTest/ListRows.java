package com.ixvenix.headacheTracknTest;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Reads a list screen's rows as the user sees them.
 */
final class ListRows {
    private ListRows() {
    }

    static long[] ids(ListView list) {
        long[] ids = new long[list.getAdapter().getCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.getAdapter().getItemId(i);
        }
        return ids;
    }

    /**
     * The texts of the given views in the row at position.
     */
    static String[] texts(ListView list, int position, int... views) {
        View row = list.getAdapter().getView(position, null, list);
        String[] texts = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            texts[i] = ((TextView) row.findViewById(views[i])).getText().toString();
        }
        return texts;
    }
}
