// Stand-in for the fancybuttons library's FancyButton: a plain button showing its android:text.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A plain button, as the layouts declare it.
 */
public class FancyButton extends AppCompatButton {

    public FancyButton(Context context) {
        super(context);
    }

    /**
     * Used when a layout inflates the button.
     */
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
