// Stands in for Google Play Billing's QueryProductDetailsParams builder (R8 merged it under this name).
package androidx.appcompat.app;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public List<?> products = new ArrayList<>();

    public q_2(Object tag) {
    }

    /** Sets the product list. */
    public void u(List<?> productList) {
        products = productList;
    }
}
