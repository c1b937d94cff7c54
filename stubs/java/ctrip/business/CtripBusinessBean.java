/* Host stand-in: the base of the host's SOTP request and response beans; serializable, as pages
   hand beans to each other in their arguments. */
package ctrip.business;

public class CtripBusinessBean implements Cloneable, java.io.Serializable {
    /** The service code a request is sent under; set by each request bean's constructor. */
    protected String realServiceCode = "";

    /** A JsonPB reply's payload, as JSON text. */
    public String jsonBody;

    public String getRealServiceCode() {
        return realServiceCode;
    }

    @Override
    public CtripBusinessBean clone() {
        try {
            return (CtripBusinessBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
