/*
 * Reads one color component by a fixed index and returns it as a float.
 */
package androidx.compose.ui.graphics;

public final class g {
    public static float a(android.graphics.Color color) {
        return color.getComponent(3);
    }
}
