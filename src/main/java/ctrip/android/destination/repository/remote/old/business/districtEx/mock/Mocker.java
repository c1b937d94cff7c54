/*
 * Generates one mock instance for each named class with the shared generator and hands it, with
 * the backup flag and directory, to JsonSaver.save. Missing settings are reported through LogUtil
 * and end the run early.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

import ctrip.foundation.util.LogUtil;

public class Mocker {
    private static MockDataGenerator mGenerator;

    /**
     * Created on the first call and reused afterwards, always with GenStrategyImpl.
     */
    public static MockDataGenerator getMockDataGenerator() {
        if (mGenerator != null) {
            return mGenerator;
        }
        mGenerator = new MockDataGenerator(new GenStrategyImpl());
        return mGenerator;
    }

    /*
     * Arguments: backup flag, comma separated class names, target directory.
     */
    public static void main(String[] args) {
        // Only a null array or a null first element is caught here. The later reads of args[1] and
        // args[2] need at least three elements.
        if (args == null || args[0] == null) {
            LogUtil.d("Please set mock.backup property in mock.properties file.");
            LogUtil.d("  mock.backup=true");
            LogUtil.d("  or");
            LogUtil.d("  mock.backup=false");
            return;
        }
        boolean backup;
        // The comparison is trimmed and case-insensitive, so " TRUE " gives true, while "yes"
        // throws IllegalArgumentException.
        if (args[0].trim().equalsIgnoreCase("true")) {
            backup = true;
        } else if (args[0].trim().equalsIgnoreCase("false")) {
            backup = false;
        } else {
            throw new IllegalArgumentException("mock.backup should be true or false");
        }
        if (args[1] == null || args[1].trim().equals("")) {
            LogUtil.d("Please set mock.properties mock.classes with class name which need mock. mock.classes=ClassFullNameA,ClassFullNameB...");
            LogUtil.d("  mock.classes=com.bean.A,com.bean.B");
            return;
        }
        // Names are not trimmed. "a.B,,c.D" gives an empty middle entry that is skipped, but "a.B,
        // c.D" passes " c.D" to Class.forName, which fails.
        String[] classNames = args[1].split(",");
        if (args[2] == null) {
            LogUtil.d("Please set mock.properties mock.dir, only the application project assets is allowed, library can't include assets in apk.");
            LogUtil.d("  mock.application=../Ctrip_Wirless_View");
            return;
        }
        String directory = args[2];
        MockDataGenerator generator = Mocker.getMockDataGenerator();
        JsonSaver saver = new JsonSaver();
        int count = classNames.length;
        int i = 0;
        while (i < count) {
            String className = classNames[i];
            if (className != null && !className.trim().equals("")) {
                Class type;
                try {
                    // A missing class ends the loop with a RuntimeException, after earlier classes
                    // have already been handed to the saver.
                    type = Class.forName(className);
                }
                catch (ClassNotFoundException exception) {
                    throw new RuntimeException(exception);
                }
                saver.save(generator.gen(type), backup, directory);
            }
            ++i;
        }
    }
}
