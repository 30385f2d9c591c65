package cn.ixlalor.wantease.wxapi;

/**
 * Stand-in for the WeChat Pay ordering service, a billing service that cannot be had here: it
 * places no order and gets no prepay id, and it answers every order as unpaid. Only a test's own
 * call to setPaid may make it answer paid.
 */
public class WXHttpOrder {

    /**
     * Static, so a value set by one test stays for later tests until it is set again.
     */
    private static boolean paid = false;

    /**
     * For tests only.
     */
    public static void setPaid(boolean paid) {
        WXHttpOrder.paid = paid;
    }

    /**
     * 下单: the answer for the order orderId; its prepay id stays null.
     */
    public static PrepayOrder httpOrder(String orderId) {
        PrepayOrder order = new PrepayOrder();
        order.setPaid(paid);
        return order;
    }
}
