package com.ixvenix.headacheTracknTest.gui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.AnimatedFab;

/**
 * The main screen's floating action button, which MaterialSheetFab morphs into the fab sheet.
 * show() and hide() come from FloatingActionButton.
 */
public class Fab extends FloatingActionButton implements AnimatedFab {

    public Fab(Context context) {
        super(context);
    }

    public Fab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Fab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The sheet hands the position it closes at; the button simply shows again in its own place.
     */
    @Override
    public void show(float translationX, float translationY) {
        show();
    }
}
