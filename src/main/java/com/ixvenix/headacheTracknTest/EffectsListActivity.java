/*
 * Binds the effects layout to NameListActivity, which lists and inserts values of the effect_text
 * column through the content provider.
 */
package com.ixvenix.headacheTracknTest;

import android.os.Bundle;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.databinding.ActivityEffectsListBinding;

/**
 * Lists every effect name and adds new ones from the fab's dialog.
 */
public class EffectsListActivity extends NameListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEffectsListBinding binding = ActivityEffectsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs after setContentView so the bound views are attached, and "Add Effect" titles
        // the fab's input dialog.
        setUpList(binding.toolbar, binding.listEffects, binding.fab,
                HeadacheTrackerContentProvider.CONTENT_URI_EFFECTS, "effect_text", "Add Effect");
    }
}
