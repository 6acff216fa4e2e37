/*
 * Compares values with one comparator whose kind picks the rule: 0 compares layout nodes, 1
 * compares integers, 2 compares files by modification time, and any other kind compares file
 * names.
 */
package androidx.compose.ui.node;

public final class a_2 implements java.util.Comparator {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

        @Override
        public final int compare(Object first, Object second) {
            switch (this.kind) {
                case 0:
                    return androidx.compose.ui.node.LayoutNode.a((LayoutNode) first, (LayoutNode) second);
                case 1:
                    return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.d((Integer) first, (Integer) second);
                case 2:
                    java.io.File file = (java.io.File) first;
                    // The arguments are swapped, so newer files sort first: times 100 and 200 give
                    // compare(200, 100) = 1, which puts the older first after second.
                    return Long.compare(((java.io.File) second).lastModified(), file.lastModified());
                default:
                    java.io.File file2 = (java.io.File) first;
                    // This is swapped the same way, so names sort in descending order.
                    return ((java.io.File) second).getName().compareTo(file2.getName());
            }
        }

    }
