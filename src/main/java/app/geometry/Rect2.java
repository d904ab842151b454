/*
 * Immutable rectangle given by four float edges; the no-argument constructor makes every edge 0.
 */
package app.geometry;

public class Rect2 {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
