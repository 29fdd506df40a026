// Build step run by Maven (exec-maven-plugin, generate-sources) with the JDK alone, in place of the Android
// Gradle plugin: args <project dir> <android-all jar>.
//  1. copies src/main/java and stubs/app, less the files listed in build-excluded.txt, to target/app-src;
//  2. unpacks the AARs that maven-dependency-plugin copied (classes into target/classes or target/test-classes,
//     res/ into target/aar-res, filtered for Debian's aapt 1);
//  3. links every resource with aapt into target/resources.ap_ (the APK Robolectric loads) and R.txt;
//  4. writes the R classes: each library's own from its R.txt, and the app's packages with the names the code uses.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step reads and writes under the static base and target paths, and most steps skip work
 * whose output is already current, so a rerun redoes only what changed.
 */
public class AndroidBuild {
    /**
     * Set once at the start of main from the first argument; every other method resolves its paths
     * against them, so none can run before main sets them.
     */
    static Path base, target;
    /**
     * link passes this to aapt with -I, after the extra package, as the base table that android:
     * references resolve against.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Expects the project directory and the android-all jar; fewer arguments throw
     * ArrayIndexOutOfBoundsException. The order is fixed: sources first, whose R.java packages
     * writeRClasses later skips, then both AAR scopes, then the extra framework package that link
     * includes, then linking, whose R.txt feeds the R classes, and last the native library.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Set<String> sourcePackagesWithR = copySources();
        List<Path> libs = new ArrayList<>();
        libs.addAll(unpackAars(target.resolve("aars"), target.resolve("classes")));
        // The folders returned here are dropped, so test AARs add classes to test-classes but
        // never join linking or get R classes.
        unpackAars(target.resolve("test-aars"), target.resolve("test-classes"));
        Path extra = frameworkExtra(Paths.get(args[1]));
        Path rTxt = link(libs, extra);
        writeRClasses(rTxt, libs, sourcePackagesWithR);
        compileEngine();
    }

    /** The native engine's stand-in (stubs/native), built for this machine into target/native. */
    static void compileEngine() throws Exception {
        // Rebuilt on every run, with no up-to-date check. The JNI headers are taken from include
        // and include/linux under java.home, so java.home must be a JDK with those folders, and
        // gcc must be on the path.
        Path out = target.resolve("native/libSparrowEngine.so");
        Files.createDirectories(out.getParent());
        String jdk = System.getProperty("java.home");
        run(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                base.resolve("stubs/native/SparrowEngine.c").toString(), "-o", out.toString()));
    }

    // ---- 1. sources -------------------------------------------------------------------------------------------
    static Set<String> copySources() throws IOException {
        // Each non-blank line of build-excluded.txt that does not start with # is one path
        // relative to a source root, with forward slashes, matched exactly with no wildcards. A
        // missing list excludes nothing.
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-excluded.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        Path out = target.resolve("app-src");
        // Maps destination to source, sorted by destination. When both roots hold the same
        // relative path, the stubs/app file is put last and wins.
        Map<Path, Path> wanted = new TreeMap<>();
        Set<String> packagesWithR = new HashSet<>();
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/app"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Backslashes become slashes so exclusion entries and package names also match
                    // where the separator is a backslash.
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    // The package comes from the folder of a kept R.java, e.g.
                    // com/example/ui/R.java gives com.example.ui; writeRClasses then writes no
                    // generated R for that package.
                    if (p.getFileName().toString().equals("R.java") && !excluded.contains(rel)) packagesWithR.add(rel.substring(0, rel.lastIndexOf('/')).replace('/', '.'));
                    if (!excluded.contains(rel)) wanted.put(out.resolve(rel), p);
                }
            }
        }
        // Removes copies whose source is gone or newly excluded, so target/app-src mirrors the
        // roots; empty folders stay.
        if (Files.isDirectory(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!wanted.containsKey(p)) Files.delete(p);
            }
        for (Map.Entry<Path, Path> e : wanted.entrySet()) {
            Path dst = e.getKey();
            // COPY_ATTRIBUTES carries the source's modification time to the copy, so equal times
            // mean the copy is current; any edit changes the source time and the file is copied
            // again.
            if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(e.getValue()))) continue;
            Files.createDirectories(dst.getParent());
            Files.copy(e.getValue(), dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        return packagesWithR;
    }

    // ---- 2. AARs ----------------------------------------------------------------------------------------------
    /** Returns the unpacked folders of the AARs that carry resources or an R.txt. */
    static List<Path> unpackAars(Path dir, Path classes) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing folder yields no libraries, e.g. when there are no test AARs.
        if (!Files.isDirectory(dir)) return out;
        List<Path> aars;
        Path mainAars = target.resolve("aars");
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so runs repeat exactly: classes from later AARs overwrite same-named ones
            // from earlier AARs, and the returned order becomes the order of the -S folders in
            // link.
            aars = s.filter(p -> p.toString().endsWith(".aar"))
                    .filter(p -> dir.equals(mainAars) || !Files.exists(mainAars.resolve(p.getFileName())))  // test scope: only the test AARs
                    .sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path lib = target.resolve("aar-res").resolve(name);
            // The marker is named per classes folder (.done-classes or .done-test-classes) and is
            // created only after every entry is written, so an interrupted unpack is redone; while
            // it exists, neither classes nor resources are extracted again.
            Path done = lib.resolve(".done-" + classes.getFileName());
            if (!Files.exists(done)) {
                Files.createDirectories(lib);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // The main classes.jar and any nested jar under libs/ all go into the same
                        // classes folder.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                            unjar(zip.getInputStream(e), classes);
                        else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            // The second path segment is the resource folder, e.g.
                            // res/values-v31/values.xml tests values-v31 and is dropped.
                            if (n.startsWith("res/") && skipResDir(n.split("/")[1])) continue;
                            Path dst = lib.resolve(n);
                            Files.createDirectories(dst.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            // Only resource XML is rewritten; R.txt, the manifest and binary
                            // resources are copied byte for byte.
                            if (n.startsWith("res/") && n.endsWith(".xml")) data = filterXml(n, new String(data, "UTF-8")).getBytes("UTF-8");
                            Files.write(dst, data);
                        }
                    }
                }
                // Runs after the whole AAR is written, because a macro defined in one file can be
                // used in another.
                inlineMacros(lib.resolve("res"));
                Files.createFile(done);
            }
            // Only folders holding an R.txt are returned, so a library's resources are linked and
            // given an R class only when it ships an R.txt.
            if (Files.exists(lib.resolve("R.txt"))) out.add(lib);
        }
        return out;
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so the skipped entries are directories, the manifest, and
            // only those META-INF files ending in .SF, .RSA or .DSA; other META-INF files, such as
            // service lists, are kept.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/") && n.matches(".*\\.(SF|RSA|DSA)$")) continue;
            Path dst = classes.resolve(n);
            Files.createDirectories(dst.getParent());
            // Copies from the current entry; an entry of the same name from an earlier jar is
            // overwritten.
            Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt 1 reads resources up to API 29: folders qualified -v30 and above go. */
    static boolean skipResDir(String dir) {
        // The version must end the folder name: drawable-v30 and values-v31 are dropped, while
        // values-v21 and values-night are kept.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static String filterXml(String path, String xml) {
        if (path.startsWith("res/values")) {
            // A bare <id name="x"/> becomes the equivalent <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // A percentage dimen such as <dimen name="w">50%</dimen> becomes a fraction item with
            // the same value.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // Redeclarations of android: attrs lose their format attribute, whether format comes
            // after the name or before it.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                     .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        } else {
            // In layouts and other non-values XML, a reference like "@id/title" becomes
            // "@+id/title", so the id is declared where it is used; the lookbehind leaves alone an
            // @id/ that directly follows a letter, digit, underscore, colon or plus.
            xml = xml.replaceAll("(?<![+:\\w])@id/", "@+id/");
        }
        return xml;
    }

    /** Material's {@code <macro>} entries are written in where {@code @macro/x} is used, then removed. */
    static void inlineMacros(Path res) throws IOException {
        // A library without a res folder is skipped.
        if (!Files.isDirectory(res)) return;
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // The leading whitespace is part of the match, so removing a macro leaves no blank gap; a
        // macro body may not contain '<'.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            String x = Files.readString(f);
            Matcher m = macro.matcher(x);
            boolean found = false;
            // Definitions are collected across every file of the library, and a later definition
            // of the same name replaces an earlier one. Files that held definitions are rewritten
            // without them.
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); found = true; }
            if (found) Files.writeString(f, macro.matcher(x).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        for (Path f : files) {
            String x = Files.readString(f);
            if (!x.contains("@macro/")) continue;
            // Up to five rounds, so a macro whose value names another macro resolves through five
            // levels. An unknown name becomes @null, and quoteReplacement keeps a $ or backslash
            // in a value literal.
            for (int i = 0; i < 5 && x.contains("@macro/"); i++)
                x = Pattern.compile("@macro/([\\w.]+)").matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
            Files.writeString(f, x);
        }
    }

    // ---- 3. aapt ----------------------------------------------------------------------------------------------
    /** framework-res.apk is API 29: a small package "android" declares the public attrs above it at their ids. */
    static Path frameworkExtra(Path androidAll) throws Exception {
        // Returns an existing apk without checking it, so a changed android-all jar needs
        // target/android-extra.apk deleted first.
        Path apk = target.resolve("android-extra.apk");
        if (Files.exists(apk)) return apk;
        Path dir = target.resolve("android-extra");
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent keeps android.R$attr from being found on the build's own classpath, so it
        // always comes from the given jar.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> attr = cl.loadClass("android.R$attr");
            for (java.lang.reflect.Field f : attr.getFields()) {
                int id = f.getInt(null);
                // Keeps only ids above 0x01010606 whose top 16 bits are 0x0101: 0x01010607 is
                // kept, while 0x01010606 and 0x01020000 are not.
                if (id <= 0x01010606 || (id & 0xffff0000) != 0x01010000) continue;
                // lStar is declared float; every other attr accepts any of the listed value
                // formats.
                String format = f.getName().equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction";
                attrs.append("<attr name=\"").append(f.getName()).append("\" format=\"").append(format).append("\"/>\n");
                // Each public entry pins an attr to the jar's own id, so attrs linked against this
                // package match the ids in android.R.
                pub.append("<public type=\"attr\" name=\"").append(f.getName()).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
            }
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        // The package is named android so that android:attr references resolve into it.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt create extending (non-application) resource ids, which the 0x01 ids in
        // public.xml need.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static Path link(List<Path> libs, Path extra) throws Exception {
        Path apk = target.resolve("resources.ap_"), symbols = target.resolve("r-txt");
        Path rTxt = symbols.resolve("R.txt");
        Path source = base.resolve("src/main/AndroidManifest.xml"), manifest = target.resolve("AndroidManifest.xml");
        Path buildConfig = base.resolve("src/main/java/com/zaldanor/app/BuildConfig.java");
        List<Path> inputs = new ArrayList<>(List.of(source, base.resolve("src/main/res"), base.resolve("src/main/assets"), buildConfig));
        inputs.addAll(libs);
        // Skips linking when both outputs exist and every file and folder under the manifest, app
        // res, assets, BuildConfig.java and the library folders is older than the apk; an equal
        // time relinks.
        if (Files.exists(apk) && Files.exists(rTxt) && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) return rTxt;
        Files.createDirectories(symbols);
        // As Gradle's applicationId: the built manifest, and so the resource table, are named by the app's id
        // (BuildConfig.APPLICATION_ID); the R classes keep the source manifest's package.
        String pkg = manifestPackage(source);
        // Only the exact package="..." text is replaced, and only in the copy under target. For
        // example, package="com.example" becomes package="com.example.dev" when BuildConfig's
        // APPLICATION_ID is com.example.dev.
        Files.writeString(manifest, Files.readString(source).replace("package=\"" + pkg + "\"", "package=\"" + applicationId(buildConfig) + "\""));
        Path gen = target.resolve("aapt-gen");
        Files.createDirectories(gen);
        // --custom-package keeps the generated R in the source package, and --auto-add-overlay
        // lets later -S folders add resources the first one lacks. --output-text-symbols writes
        // R.txt into target/r-txt, which is the only aapt output writeRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "21", "-M", manifest.toString(), "--custom-package", pkg,
                "-I", extra.toString(), "-I", FRAMEWORK_RES, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        // App resources are passed first, so aapt gives them priority over same-named library
        // resources; library folders follow in sorted AAR order.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Files.deleteIfExists(apk);
        run(cmd);
        return rTxt;
    }

    /**
     * Latest modification time over every file and folder under the given roots, walked
     * recursively; missing roots are skipped, and no input at all gives 0.
     */
    static long newest(List<Path> roots) throws IOException {
        long t = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return t;
    }

    static void run(List<String> cmd) throws Exception {
        // The tool's output goes straight to this process's console. A nonzero exit throws, naming
        // the first two words of the command, e.g. "failed: aapt package".
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    // ---- 4. R classes -----------------------------------------------------------------------------------------
    /** One R.txt line: "int type name value" or "int[] styleable name { ... }". */
    record Sym(String javaType, String type, String name, String value) {}

    static Map<String, Sym> readSymbols(Path rTxt) throws IOException {
        Map<String, Sym> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            // At most four parts, so a styleable's value "{ 0x1, 0x2 }" stays whole; e.g. "int
            // string title 0x7f0a0001" is keyed string/title. Shorter lines are ignored, and a
            // repeated key keeps the last line.
            String[] p = l.split(" ", 4);
            if (p.length == 4) m.put(p[1] + "/" + p[2], new Sym(p[0], p[1], p[2], p[3]));
        }
        return m;
    }

    static void writeRClasses(Path rTxt, List<Path> libs, Set<String> packagesWithR) throws IOException {
        Map<String, Sym> merged = readSymbols(rTxt);
        Path out = target.resolve("generated-sources/r");
        // library packages: their own symbols with the merged ids (0 where aapt 1 dropped a resource)
        Map<String, Map<String, Sym>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // Libraries that share a manifest package share one map, and so one R class.
            Map<String, Sym> own = byPackage.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            for (Sym s : readSymbols(lib.resolve("R.txt")).values()) {
                // The merged entry from the app-wide R.txt replaces the library's own, so the
                // library's R carries the linked ids.
                Sym real = merged.get(s.type() + "/" + s.name());
                own.put(s.type() + "/" + s.name(), real != null ? real
                        : new Sym(s.javaType(), s.type(), s.name(), s.javaType().equals("int") ? "0" : "{ }"));
            }
        }
        // app packages: every package whose code reads an R, with the names the code reads
        Set<String> names = new HashSet<>();
        Set<String> appPackages = new TreeSet<>();
        // Matches R.type.name anywhere, e.g. R.string.title records string/title; names from every
        // file of all three roots go into one set.
        Pattern use = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");
        Pattern pkgDecl = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        // An import of pkg.R adds pkg. A qualified use like com.example.R.id.x adds com.example,
        // where each segment starts with a lowercase letter.
        Pattern rImport = Pattern.compile("^import\\s+([\\w.]+)\\.R;?\\s*$", Pattern.MULTILINE);
        Pattern rQualified = Pattern.compile("\\b((?:[a-z]\\w*\\.)+)R\\.\\w+\\.\\w+");
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("src/test/java"), base.resolve("stubs"))) {
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(p -> p.toString().matches(".*\\.(kt|java)$")).collect(Collectors.toList()); }
            for (Path f : files) {
                String src = Files.readString(f);
                Matcher m = use.matcher(src);
                boolean any = false;
                while (m.find()) { names.add(m.group(1) + "/" + m.group(2)); any = true; }
                // Files that use no R.type.name are skipped, so an R import alone adds no package.
                if (!any) continue;
                Matcher i = rImport.matcher(src);
                boolean imported = false;
                while (i.find()) { appPackages.add(i.group(1)); imported = true; }
                Matcher q = rQualified.matcher(src);
                while (q.find()) appPackages.add(q.group(1).substring(0, q.group(1).length() - 1));
                Matcher pd = pkgDecl.matcher(src);
                // Without an R import, an unqualified R resolves to the file's own package, so
                // that package is added.
                if (!imported && pd.find()) appPackages.add(pd.group(1));
            }
        }
        Map<String, Sym> app = new LinkedHashMap<>();
        // Only used names that the linked table holds are kept, so the app R has no field for a
        // name absent from R.txt.
        for (Sym s : merged.values())
            if (names.contains(s.type() + "/" + s.name())) app.put(s.type() + "/" + s.name(), s);
        for (String pkg : appPackages)
            if (!packagesWithR.contains(pkg) && !byPackage.containsKey(pkg) && !pkg.equals("android")) byPackage.put(pkg, app);
        // R classes are written in package order, because byPackage is a TreeMap.
        for (Map.Entry<String, Map<String, Sym>> e : byPackage.entrySet()) writeR(out, e.getKey(), e.getValue().values());
    }

    static String applicationId(Path buildConfig) throws IOException {
        // Takes the first APPLICATION_ID = "..." with exactly this spacing; if there is none, it
        // throws and stops the build.
        Matcher m = Pattern.compile("APPLICATION_ID = \"([^\"]+)\"").matcher(Files.readString(buildConfig));
        if (!m.find()) throw new IllegalStateException("no APPLICATION_ID in " + buildConfig);
        return m.group(1);
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The manifest is read as text, not XML, so the first package="..." anywhere in the file
        // is taken.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void writeR(Path out, String pkg, Collection<Sym> syms) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        // Fields are public static but not final, so they are not compile-time constants and
        // cannot serve as switch labels. An int[] value such as { 0x1, 0x2 } becomes new int[]{
        // 0x1, 0x2 }, and the placeholder { } becomes an empty array.
        for (Sym s : syms)
            types.computeIfAbsent(s.type(), k -> new StringBuilder()).append("    public static ").append(s.javaType())
                    .append(' ').append(s.name()).append(" = ").append(s.javaType().equals("int") ? s.value() : "new int[]" + s.value()).append(";\n");
        // Nested classes are sorted by type name through the TreeMap, while fields keep the order
        // of syms.
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        // An unchanged R.java is not rewritten, so its modification time stays the same.
        if (!Files.exists(f) || !Files.readString(f).contentEquals(src)) Files.writeString(f, src);
    }
}
