// Stands in for Google Play Billing: R8's leftover of a cast to the absent SkuDetails class; checks nothing.
package support;

public final class Guard {
    private Guard() {
    }

    public static void check(Object value) {
    }
}
