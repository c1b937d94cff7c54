/* Host stand-in: the host's business controller; here only the application it hands out. */
package ctrip.business.controller;

import android.app.Application;

import ctrip.foundation.FoundationContextHolder;

public class BusinessController {
    public static Application getApplication() {
        return FoundationContextHolder.getApplication();
    }
}
