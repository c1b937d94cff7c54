/* Host stand-in (the host's image loader): why an image did not load. */
package com.ctrip.android.asyncimageloader.core.assist;

public class FailReason {
    public enum FailType {
        IO_ERROR, DECODING_ERROR
    }

    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
