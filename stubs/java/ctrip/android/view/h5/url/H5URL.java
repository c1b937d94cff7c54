/* Host stand-in: where the host keeps its local hybrid (H5) packages: the app's files folder,
   under webapp/. */
package ctrip.android.view.h5.url;

import java.io.File;

import ctrip.foundation.FoundationContextHolder;

public class H5URL {

    /** The folder of the local hybrid packages, as a file URL ending in a slash. */
    public static String getHybridModleFolderPath() {
        File folder = new File(FoundationContextHolder.getContext().getFilesDir(), "webapp");
        return "file://" + folder.getAbsolutePath() + "/";
    }

    /** The URL of a hybrid module's folder; with no module, the packages' folder itself. */
    public static String getHybridModuleURL(String module) {
        String folder = getHybridModleFolderPath();
        return module == null || module.isEmpty() ? folder : folder + module + "/";
    }
}
