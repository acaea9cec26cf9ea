/*
 * Binds the medication layout to NameListActivity, which lists and inserts values of the
 * medicine_name column through the content provider.
 */
package com.ixvenix.headacheTracknTest;

import android.os.Bundle;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.databinding.ActivityMedicationListBinding;

/**
 * Lists every medicine name and adds new ones from the fab's dialog.
 */
public class MedicationListActivity extends NameListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMedicationListBinding binding = ActivityMedicationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs after setContentView so the bound views are attached, and "Add Medicine"
        // titles the fab's input dialog.
        setUpList(binding.toolbar, binding.listMedication, binding.fab,
                HeadacheTrackerContentProvider.CONTENT_URI_MEDICINE, "medicine_name", "Add Medicine");
    }
}
