// Build step run by exec-maven-plugin in generate-sources: Maven puts no AAR on a class path, so this
// unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), runs
// Debian's aapt over the app's and the AARs' resources to make R and the resource apk, and writes
// the test_config.properties that Robolectric's binary resource mode reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Only static methods: main calls list per AAR folder and unpack per AAR, which calls unjar per
 * jar; results travel as parameters, not fields.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory, made absolute so the paths in the properties file hold
        // from any working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        List<String> resDirs = new ArrayList<>();
        // A TreeSet drops repeats and sorts, so the --extra-packages value is the same on every
        // run.
        Set<String> packages = new TreeSet<>();
        Set<String> mainNames = new HashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainNames.add(aar.getFileName().toString());
            // Each AAR's resources go in their own aar-res folder named after the file, so two
            // AARs with the same res path don't collide.
            unpack(aar, classes, target.resolve("aar-res/" + aar.getFileName()), resDirs, packages);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // An AAR in both folders is skipped here; for the rest, null arguments make unpack
            // copy only the jars.
            if (!mainNames.contains(aar.getFileName().toString())) {
                unpack(aar, testClasses, null, null, null);
            }
        }
        Path apk = target.resolve("resources.ap_");
        // The app's res is the first -S, so aapt prefers its entries over an AAR's;
        // --auto-add-overlay lets AAR folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(Arrays.asList("-A", base.resolve("src/main/assets").toString()));
        // Makes aapt also write an R class in each AAR's package; left out when no package was
        // found.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + cmd);
        }
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + apk,
                "android_custom_package=com.ixravia.sunmi"));
    }

    /**
     * Returns the folder's *.aar files sorted; a missing folder gives an empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
                s.forEach(out::add);
            }
        }
        // Sorting fixes the -S order and which jar's copy of a class is written last.
        Collections.sort(out);
        return out;
    }

    /** Puts classes.jar and libs/*.jar into dest; extracts res/ into resOut and notes the manifest package. */
    static void unpack(Path aar, Path dest, Path resOut, List<String> resDirs, Set<String> packages) throws IOException {
        boolean hasRes = false;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // Read into memory first: unjar closes its stream, and closing one over the AAR
                // stream would end this loop.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unjar(new ByteArrayInputStream(zip.readAllBytes()), dest);
                } else if (resOut != null && name.startsWith("res/")) {
                    Path out = resOut.resolve(name);
                    Files.createDirectories(out.getParent());
                    Files.write(out, zip.readAllBytes());
                    hasRes = true;
                } else if (packages != null && name.equals("AndroidManifest.xml")) {
                    // Reads the package attribute as text; no match adds nothing.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), "UTF-8"));
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
        // hasRes needs resOut, which main passes only together with resDirs, so resDirs is not
        // null here.
        if (hasRes) {
            resDirs.add(resOut.resolve("res").toString());
        }
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // META-INF is skipped so jar manifests and signatures don't land among the
                // classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = dest.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, jar.readAllBytes());
            }
        }
    }
}
