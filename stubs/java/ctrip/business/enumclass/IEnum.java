/* Host stand-in: the host's interface for enums that carry a numeric value. */
package ctrip.business.enumclass;

public interface IEnum {
    int getValue();

    void setValue(int value);
}
