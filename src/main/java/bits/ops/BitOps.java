/*
 * Masks a sign-extended byte: byte -128 with mask 0xff gives 128.
 */
package bits.ops;

public final class BitOps {
    public static int and(byte value, int mask) {
        return value & mask;
    }
}
