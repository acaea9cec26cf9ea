// Stand-in for androidx.viewbinding's ViewBindings: the view lookup the bindings in databinding/
// use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds views for the bindings.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Looks for a view with the given id among the descendants of rootView, not rootView itself.
     *
     * @return the first match, or null when rootView is no ViewGroup or no descendant has the id
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
