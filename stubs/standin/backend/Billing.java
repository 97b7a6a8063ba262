/*
 * Stand-in for the payment provider (billing) behind the backend stand-in. It is not a payment
 * system: it records every charge the backend asks for and answers "unpaid", unless a test has
 * called BackendServer.setPaymentsSucceed(true). Nothing else (start, seed data, defaults) can
 * make a charge succeed.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

public final class Billing {

    /** One charge asked of the provider, with the provider's answer. */
    public static final class Charge {
        public final String orderCode;
        public final double amount;
        public final String paymentMark;
        public final boolean paid;
        public final long time;

        Charge(String orderCode, double amount, String paymentMark, boolean paid) {
            this.orderCode = orderCode;
            this.amount = amount;
            this.paymentMark = paymentMark;
            this.paid = paid;
            this.time = System.currentTimeMillis();
        }
    }

    private volatile boolean succeed;
    private final List<Charge> charges = new ArrayList<>();

    void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /** Asks the provider to collect amount; the answer says whether the money arrived. */
    synchronized Charge charge(String orderCode, double amount, String paymentMark) {
        Charge c = new Charge(orderCode, amount, paymentMark, succeed && amount > 0);
        charges.add(c);
        return c;
    }

    synchronized List<Charge> charges() {
        return new ArrayList<>(charges);
    }
}
