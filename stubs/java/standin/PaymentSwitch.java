// Stand-in switch shared by the payment SDK stand-ins (Alipay, UnionPay, WeChat): every payment is unpaid unless a test sets the next one paid.
package standin;

import java.util.concurrent.atomic.AtomicBoolean;

public class PaymentSwitch {
    private static final AtomicBoolean sNextPaid = new AtomicBoolean(false);

    /**
     * Called by a test: the next payment any channel makes is paid. Reset once used.
     */
    public static void setNextPaymentPaid(boolean paid) {
        sNextPaid.set(paid);
    }

    /**
     * Called by the stand-ins when a payment is made: whether it is paid; resets the switch.
     */
    public static boolean takeNextPaymentPaid() {
        return sNextPaid.getAndSet(false);
    }
}
