package blob.residue;

/**
 * Pure bit helpers; no state.
 */
final class BitUtil {

    // index of the highest set bit plus one: 0b101 gives 3, 0 gives 0
    static int bitLength(int value) {
        // Negative values give 32.
        return 32 - Integer.numberOfLeadingZeros(value);
    }
}
