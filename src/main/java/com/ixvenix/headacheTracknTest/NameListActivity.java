package com.ixvenix.headacheTracknTest;

import android.content.ContentValues;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Common part of the medicine, effect and cause screens: one table of names listed through the
 * content provider, and a fab that adds a name typed into a dialog.
 */
public abstract class NameListActivity extends AppCompatActivity {
    private SimpleCursorAdapter mAdapter;
    private Uri mUri;
    private String mColumn;

    /**
     * Shows every row's name column in the list and sets up the fab. Called by the subclass once
     * its layout is in place.
     */
    protected void setUpList(Toolbar toolbar, ListView list, FloatingActionButton fab,
                             Uri uri, String column, final String title) {
        setSupportActionBar(toolbar);
        mUri = uri;
        mColumn = column;
        mAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
                new String[]{column}, new int[]{android.R.id.text1}, 0);
        list.setAdapter(mAdapter);
        fillData();

        fab.setOnClickListener(v -> {
            final EditText input = new EditText(this);
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setView(input)
                    .setPositiveButton("OK", (dialog, which) -> {
                        String name = input.getText().toString();
                        // An empty name adds nothing.
                        if (!name.isEmpty()) {
                            ContentValues values = new ContentValues();
                            values.put(mColumn, name);
                            getContentResolver().insert(mUri, values);
                            fillData();
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        });
    }

    /**
     * Reads the table again; the adapter closes the cursor it held before.
     */
    private void fillData() {
        mAdapter.changeCursor(getContentResolver().query(mUri, new String[]{"_id", mColumn},
                null, null, null));
    }

    @Override
    protected void onDestroy() {
        mAdapter.changeCursor(null);
        super.onDestroy();
    }
}
