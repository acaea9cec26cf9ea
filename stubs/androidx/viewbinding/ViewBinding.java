// Stand-in for androidx.viewbinding's ViewBinding: the interface the generated-style bindings in
// databinding/ implement.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding of one layout's views.
 */
public interface ViewBinding {

    /**
     * @return the root view of the bound layout
     */
    View getRoot();
}
