/*
 * Hosts two tab pages in a ViewPager, a sheet fab whose four items open the headache log and
 * name-list screens, and a navigation drawer for the history screens. onCreate initialises
 * SharedPerceptionPrefManager first, because the perception item clears the stored draft. Back
 * presses close the fab sheet, then the drawer, before leaving. Each fab or drawer choice hides
 * its own panel before starting a screen.
 */
package com.ixvenix.headacheTracknTest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.gordonwong.materialsheetfab.MaterialSheetFab;
import com.ixvenix.headacheTracknTest.databinding.ActivityMainBinding;
import com.ixvenix.headacheTracknTest.gui.Fab;
import com.ixvenix.headacheTracknTest.pref.SharedPerceptionPrefManager;

/**
 * Main screen: the home and summary pages in tabs, the fab sheet with the four quick entries, and
 * the drawer with the screens that nothing else opens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    private ActivityMainBinding mBinding;
    /**
     * This is created in onCreate and used by onClick and onBackPressed.
     */
    private MaterialSheetFab<Fab> mMaterialSheetFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The draft headache entry is stored through this context, so it must be set before any
        // screen reads or writes the draft.
        SharedPerceptionPrefManager.init(getApplicationContext());

        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.toolbar);

        // The toggle follows the drawer's open and close events, and syncState sets the toolbar's
        // drawer icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawer, mBinding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mBinding.drawer.addDrawerListener(toggle);
        toggle.syncState();
        mBinding.navView.setNavigationItemSelectedListener(this);

        mBinding.viewpager.setAdapter(new PagesAdapter());
        // Tab labels come from PagesAdapter.getPageTitle: Home and Summary.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);

        // The sheet expands from the fab over the overlay view, with white as the sheet colour and
        // colorAccent as the fab colour.
        mMaterialSheetFab = new MaterialSheetFab<>(mBinding.fab, mBinding.fabSheet, mBinding.overlay,
                Color.WHITE, ContextCompat.getColor(this, R.color.colorAccent));
        mBinding.fabSheetItemPerception.setOnClickListener(this);
        mBinding.fabSheetItemMedication.setOnClickListener(this);
        mBinding.fabSheetItemEffect.setOnClickListener(this);
        mBinding.fabSheetItemCause.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sheet is hidden before any screen starts, so it is already closed when the user
        // comes back.
        mMaterialSheetFab.hideSheet();
        // Only the four sheet items are registered with this listener, so each case below starts
        // exactly one screen.
        switch (v.getId()) {
            case R.id.fab_sheet_item_perception:
                // A new entry starts from an empty draft, as the home button does.
                SharedPerceptionPrefManager.deleteAllEntriesFromPref();
                startActivity(new Intent(this, PerceptionActivity.class));
                break;
            case R.id.fab_sheet_item_medication:
                startActivity(new Intent(this, MedicationListActivity.class));
                break;
            case R.id.fab_sheet_item_effect:
                startActivity(new Intent(this, EffectsListActivity.class));
                break;
            case R.id.fab_sheet_item_cause:
                startActivity(new Intent(this, CauseListActivity.class));
                break;
        }
    }

    /**
     * Returning true for every item lets the drawer show it as selected. Items other than the two
     * below only close the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mBinding.drawer.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_combined_history) {
            startActivity(new Intent(this, CombinedHistoryActivity.class));
        } else if (item.getItemId() == R.id.nav_headache_timeline) {
            startActivity(new Intent(this, PerceptionHistoryTimelineGraphActivity.class));
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The open sheet is closed first, then the drawer. Back leaves the screen only when both
        // are closed.
        if (mMaterialSheetFab.isSheetVisible()) {
            mMaterialSheetFab.hideSheet();
        } else if (mBinding.drawer.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The home page first, then the summary page.
     */
    private class PagesAdapter extends FragmentPagerAdapter {
        PagesAdapter() {
            // Only the page on screen is resumed, so the summary is rebuilt each time it is shown.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each call, but FragmentPagerAdapter asks for one only
            // when the fragment manager holds none for that position.
            return position == 0 ? new MainFragment() : new SummaryFragment();
        }

        @Override
        public int getCount() {
            // This count must cover the positions used by getItem and getPageTitle, where any
            // position other than 0 means the summary page.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Home" : "Summary";
        }
    }
}
