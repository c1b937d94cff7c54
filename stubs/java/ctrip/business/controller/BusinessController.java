/* Host stand-in: the host's business controller: the application, and the attributes of the session
   (user_id: the signed-in user's id, "" when nobody is signed in). */
package ctrip.business.controller;

import android.app.Application;

import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.FoundationContextHolder;

public class BusinessController {
    public static Application getApplication() {
        return FoundationContextHolder.getApplication();
    }

    public static String getAttribute(CacheKeyEnum key) {
        return CtripLoginManager.getUserID();
    }
}
