/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx viewbinding, not served by a registry):
 * the type the generated-style binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
