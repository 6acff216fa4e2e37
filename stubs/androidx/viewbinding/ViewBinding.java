package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX's view binding runtime (androidx.databinding:viewbinding), which is not
 * served here: the type that every binding class of the program implements.
 */
public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
