/*
 * Groups four income sections, each a small nested bean, together with a character string. The
 * outer object only holds references, and a section that was never set stays null, so callers must
 * test each getter before reading its amount. ProfitBean and GiftProfitBean share the amount and
 * adoptAmount shape. SoapProfitBean types adoptAmount differently, and OrderProfitBean has no
 * adoptAmount at all.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answer of OrderApi.getMyProfit.
 */
public class MyIncomeBillModel {
    private ProfitBean profit;
    private SoapProfitBean soapProfit;
    private GiftProfitBean giftProfit;
    private OrderProfitBean orderProfit;
    private String character;

    public ProfitBean getProfit() {
        return profit;
    }

    public void setProfit(ProfitBean profit) {
        this.profit = profit;
    }

    public SoapProfitBean getSoapProfit() {
        return soapProfit;
    }

    public void setSoapProfit(SoapProfitBean soapProfit) {
        this.soapProfit = soapProfit;
    }

    public GiftProfitBean getGiftProfit() {
        return giftProfit;
    }

    public void setGiftProfit(GiftProfitBean giftProfit) {
        this.giftProfit = giftProfit;
    }

    public OrderProfitBean getOrderProfit() {
        return orderProfit;
    }

    public void setOrderProfit(OrderProfitBean orderProfit) {
        this.orderProfit = orderProfit;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    /**
     * Has the same two string fields as ProfitBean, and both stay null until set.
     */
    public static class GiftProfitBean {
        private String amount;
        private String adoptAmount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAdoptAmount() {
            return adoptAmount;
        }

        public void setAdoptAmount(String adoptAmount) {
            this.adoptAmount = adoptAmount;
        }
    }

    /**
     * Carries only an amount, so there is no adoptAmount to read for this section.
     */
    public static class OrderProfitBean {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public static class SoapProfitBean {
        private String amount;
        /**
         * Unlike the other beans, adoptAmount here is an int. It reads 0 when never set, and code
         * that treats the sections alike cannot use a single type for it.
         */
        private int adoptAmount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getAdoptAmount() {
            return adoptAmount;
        }

        public void setAdoptAmount(int adoptAmount) {
            this.adoptAmount = adoptAmount;
        }
    }

    /**
     * Both amounts are text and must be parsed before any arithmetic.
     */
    public static class ProfitBean {
        private String amount;
        private String adoptAmount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAdoptAmount() {
            return adoptAmount;
        }

        public void setAdoptAmount(String adoptAmount) {
            this.adoptAmount = adoptAmount;
        }
    }
}
