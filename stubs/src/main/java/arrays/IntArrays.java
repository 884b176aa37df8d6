// Stands in for the private range overload of Guava's Ints.indexOf.
package arrays;

public final class IntArrays {
    /** The first index in [start, end) that holds target, or -1. */
    public static int indexOf(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
