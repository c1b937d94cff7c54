/* Build step: rewrites a jar's support-library references to their androidx twins, as Android's build
   does with enableJetifier (jetifier-processor, default config). Used for AMap's map2d jar, whose
   SupportMapFragment extends the support library's Fragment.
   Run: java -cp <jetifier-processor and its dependencies> scripts/Jetify.java <in.jar> <out.jar> */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Paths come straight from the command line: args[0] is the jar to read and args[1] the
        // jar to write. With fewer than two arguments the step ends in
        // ArrayIndexOutOfBoundsException.
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.getParentFile().mkdirs();
        // Loads jetifier's bundled default mapping from support-library names to androidx names;
        // the remaining positional arguments are fixed values.
        Processor processor = Processor.Companion.createProcessor(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, "latest", null);
        // One mapping from in to out, so this one jar is the only input rewritten.
        processor.transform(Collections.singleton(new FileMapping(in, out)), false);
        // Checking for the output file turns a run that wrote nothing into a failed build step,
        // rather than a jar missing for later steps.
        if (!out.isFile()) {
            throw new IllegalStateException("jetifier wrote no " + out);
        }
    }
}
