// Stands in for Google Play Billing's BillingFlowParams.SubscriptionUpdateParams (R8 merged it under this name).
package androidx.activity.result;

public class i_2 {
    /** Proration mode. */
    public int a;
    /** Replacement mode. */
    public int b;
    /** Old purchase token. */
    public Object c;
    /** Original external transaction id. */
    public Object r;

    public i_2(int tag) {
    }
}
