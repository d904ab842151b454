/*
 * Immutable pair of int coordinates with value semantics: equals, hashCode and toString all use
 * both components, and changed values come from copy or copy$default rather than mutation.
 */
package app.fetch.params;

import app.crypt.text.decode.core.TextDecoder;
import com.shield.text.StringDecoder;

public final class Point2 {
    private final int left;
    private final int top;

    public Point2(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public final int getLeft() { return this.left; }

    public final int getTop() { return this.top; }

    public final int getLeftValue() { return left; }

    public final int getTopValue() { return top; }

    public final Point2 copy(int left, int top) {
        return new Point2(left, top);
    }

    // A set bit in mask keeps the current value of that component.
    public static Point2 copy$default(Point2 point, int left, int top, int mask, Object marker) {
        // Example: for point (2,3), copy$default(point, 5, 9, 1, null) keeps left 2 and takes top
        // 9, giving (2,9); with mask 3 it returns (2,3).
        int newLeft = left;
        int newTop = top;
        if ((mask & 1) != 0) {
            newLeft = point.left;
        }
        if ((mask & 2) != 0) {
            newTop = point.top;
        }
        return point.copy(newLeft, newTop);
    }

    @Override
    public String toString() {
        // The result is a decoded prefix, then left, a decoded separator, top and a closing
        // parenthesis.
        return TextDecoder.decrypt2(new byte[]{}, 85) + this.left + StringDecoder.decrypt(new byte[]{}, 164) + this.top + ")";
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode returns the int itself, so (1,2) hashes to 1*31+2 = 33, which agrees
        // with equals comparing both fields.
        hash = Integer.hashCode(this.left);
        return (hash * 31) + Integer.hashCode(this.top);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        final Point2 other = (Point2) obj;
        if (this.left != other.left) {
            return false;
        }
        return this.top == other.top;
    }
}
