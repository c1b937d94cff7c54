/*
 * Pairs each card with the number used in replies and the text the form shows. Only getters are
 * defined, so a caller matching a number from a reply to a card has to walk values().
 */
package ctrip.android.destination.business;

/**
 * The credit cards a restaurant may take, as the error-report form lists them. A POI's info reply
 * names the cards it takes by these values, joined with '|' (e.g. "1|3"); the form shows and sends
 * their descriptions. NONE (-1) stands for no card and is left out of the list.
 */
public enum CreditCardTypeEnum {
    /**
     * The one entry with a negative value and empty text; the real cards are numbered 1 to 5 with
     * no gaps.
     */
    NONE(-1, ""),
    UNIONPAY(1, "银联"),
    VISA(2, "Visa"),
    MASTERCARD(3, "MasterCard"),
    AMERICAN_EXPRESS(4, "American Express"),
    JCB(5, "JCB");

    private final int value;
    private final String desc;

    CreditCardTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
