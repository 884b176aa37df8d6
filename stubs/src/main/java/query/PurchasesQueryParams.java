// Stands in for Google Play Billing's QueryPurchasesParams (under the name the app calls).
package query;

public class PurchasesQueryParams {
    /** "subs" or "inapp". */
    public String productType;

    public PurchasesQueryParams(int tag) {
    }
}
