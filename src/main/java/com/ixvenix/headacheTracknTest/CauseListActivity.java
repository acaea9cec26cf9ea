/*
 * Binds the cause layout to NameListActivity, which lists and inserts values of the cause_name
 * column through the content provider.
 */
package com.ixvenix.headacheTracknTest;

import android.os.Bundle;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.databinding.ActivityCauseListBinding;

/**
 * Lists every cause name and adds new ones from the fab's dialog.
 */
public class CauseListActivity extends NameListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCauseListBinding binding = ActivityCauseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs after setContentView so the bound views are attached, and "Add Cause" titles
        // the fab's input dialog.
        setUpList(binding.toolbar, binding.listCause, binding.fab,
                HeadacheTrackerContentProvider.CONTENT_URI_CAUSE, "cause_name", "Add Cause");
    }
}
