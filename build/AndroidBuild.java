/*
 * Prepares the app's Android dependencies and resources for a plain Java build, all in main and in
 * a fixed order. Each AAR is unpacked and its jars merged into the class output. The resource
 * folders of the AARs used at run time are patched by patchValues before aapt reads them. aapt
 * must finish before its R.txt is read: writeLibraryR builds each library's R from that file. The
 * properties file that Robolectric reads is written last.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run in generate-sources: unpacks the AAR dependencies
 * (their classes into target/classes, test-only ones into target/test-classes), links the app's
 * and the libraries' resources with Debian's aapt into R.java and target/resources.ap_, writes
 * each library's R from its R.txt with the app's ids, and tells Robolectric where the manifest
 * and the resource apk are.
 * Arguments: the project folder and the build folder.
 */
public class AndroidBuild {
    /**
     * The platform's compiled resources, passed with -I so that android: attributes and framework
     * resources resolve; the build needs the file at this exact path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Group 1 matches a format placed before an android: name, and group 2 an android: name
     * followed by a format. For example, <attr name="android:textColor" format="color"/> becomes
     * <attr name="android:textColor"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:)|(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"");

    /**
     * args[0] is the project folder and args[1] the build folder. The build folder's aars folder
     * must already hold main.txt and all.txt.
     */
    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path aars = target.resolve("aars");
        // main lists the AARs used at run time and all lists every AAR; an AAR found only in all
        // is treated as test-only.
        List<String> main = paths(aars.resolve("main.txt"));
        List<String> all = paths(aars.resolve("all.txt"));

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> symbols = new LinkedHashMap<>();
        for (String aar : all) {
            boolean isMain = main.contains(aar);
            // The unpack folder is named after the archive, so /repo/appcompat-1.1.0.aar unpacks
            // into aars/appcompat-1.1.0.
            Path dir = aars.resolve(Path.of(aar).getFileName().toString().replace(".aar", ""));
            unzip(Files.newInputStream(Path.of(aar)), dir);
            Path classes = target.resolve(isMain ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Jars are unpacked with REPLACE_EXISTING, so a class that appears in two archives
            // ends up as the copy from the one listed later.
            for (Path jar : jars) {
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
            }
            Path res = dir.resolve("res");
            if (isMain && Files.isDirectory(res)) {
                patchValues(res);
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt");
            // Keyed by the library's manifest package; a second AAR with the same package replaces
            // the first one's R.txt.
            if (isMain && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                symbols.put(packageOf(dir.resolve("AndroidManifest.xml")), rTxt);
            }
        }

        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Files.createDirectories(gen);
        // -m puts R.java in package folders under gen, --output-text-symbols writes R.txt into
        // aars, and --auto-add-overlay accepts resources that only a later -S folder defines.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", aars.toString(), "-S", project.resolve("src/main/res").toString()));
        // The app's res folder is the first -S. aapt's usage text gives the first folder that
        // holds a resource precedence, so the app's resources win over the libraries'.
        for (Path res : resDirs) {
            aapt.add("-S");
            aapt.add(res.toString());
        }
        // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build before
        // any R.txt is read.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appSymbols = new LinkedHashMap<>();
        // An R.txt line is split into at most 4 fields. "int id toolbarTitle 0x7f0a0001" has the
        // key "id toolbarTitle", and the whole line is kept for writeLibraryR.
        for (String line : Files.readAllLines(aars.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            appSymbols.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : symbols.entrySet()) {
            // aapt's -J output already holds R.java for the app package in gen, and a library R
            // written to the same path would replace it.
            if (lib.getKey().equals("com.dp.zerlojistik")) continue;
            writeLibraryR(lib.getKey(), lib.getValue(), appSymbols, gen);
        }

        // Robolectric looks up com/android/tools/test_config.properties on the test classpath to
        // find the manifest, the resource apk and the package of R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.dp.zerlojistik\n");
    }

    /**
     * The list is split on the platform's path separator; a blank file gives an empty list.
     */
    static List<String> paths(Path list) throws IOException {
        String text = Files.readString(list).trim();
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(java.io.File.pathSeparator));
    }

    /**
     * Closing the ZipInputStream also closes the stream passed in.
     */
    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                String name = e.getName();
                // Directory entries are skipped because parent folders are created per file.
                // Module descriptors and META-INF signatures or manifests are skipped because many
                // archives are merged into one folder.
                if (e.isDirectory() || name.equals("module-info.class") || name.endsWith("/module-info.class")
                        || name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA")
                        || name.endsWith(".DSA") || name.equals("META-INF/MANIFEST.MF"))) continue;
                // An entry whose normalized path leaves the target folder, such as ../x, is
                // skipped.
                Path out = to.resolve(name).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads the current entry up to its end.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 1 refuses a format on a framework attribute inside a declare-styleable. */
    static void patchValues(Path res) throws IOException {
        // Looks at every .xml file in a folder whose name starts with values, such as values or
        // values-v21.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString()
                    .startsWith("values") && x.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                Matcher m = ANDROID_ATTR_FORMAT.matcher(text);
                // Only files with a match are rewritten. Every matching attr in the file is
                // changed, wherever it sits.
                if (m.find()) Files.writeString(f, m.replaceAll(r -> r.group(1) != null
                        ? "<attr " + r.group(1) : r.group(2)), StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Takes the first package="..." attribute in the manifest text, and throws when there is none.
     */
    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Each name in the library's R.txt keeps its type, but gets the app's id. Names missing from
     * the app's table are dropped, and repeated names are written once.
     */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> app, Path gen) throws IOException {
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3 || !seen.add(f[1] + " " + f[2])) continue;
            String own = app.get(f[1] + " " + f[2]);
            if (own == null) continue;
            String[] o = own.split(" ", 4);
            // For example, the library line "int string title 0x7f0b0001" and the app line "int
            // string title 0x7f0c0005" give "public static int title = 0x7f0c0005;" inside class
            // string. An int[] value is written in braces in R.txt, so "new int[] " is put before
            // it.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(o[0]).append(' ').append(o[2]).append(" = ")
                    .append(o[0].equals("int[]") ? "new int[] " + o[3] : o[3]).append(";\n");
        }
        // The nested classes follow the order in which each resource type first appears in the
        // library's R.txt.
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
    }
}
