// Stand-in for the ad service's banner view: a plain, empty View; no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner slot of the main screen's layout. It shows nothing.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Used when a layout inflates the view.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
