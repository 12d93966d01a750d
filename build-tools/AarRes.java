import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The AAR + resource step of this project's Maven-only Android build (no Android SDK), using Debian's aapt2
 * (package "aapt", Android 10) and framework-res.apk (package "android-framework-res", API 29).
 *
 * Run with the JDK's single-file source launcher: java AarRes.java key=value ...
 *
 *  0. unpack the AARs listed by dependency:build-classpath (class path order): the contents of
 *     classes.jar and libs/*.jar go into target/classes (test-only AARs: target/test-classes),
 *     where javac, kotlinc and surefire see them; res/, AndroidManifest.xml, R.txt, assets/ go
 *     to unpack/<groupId path>/<artifactId>/<version>/. Classes extracted by the previous run are
 *     deleted first, so a changed dependency leaves no stale classes behind;
 *  1. for each AAR: rewrite what
 *     aapt2 2.19 can't read (Material's <macro>, styleable refs to framework attrs newer than
 *     API 29 such as android:lStar) and skip res dirs with -vNN above maxSdk (they reference
 *     API 30+ framework resources);
 *  2. aapt2 compile each AAR's res and the app's res; aapt2 link them as overlays, lowest
 *     priority first (= reverse class path order), the app last -> resources apk + app R.java
 *     (+ copies of it for extraPackages) + R.txt;
 *  3. for every AAR that has an R.txt, write its R.java: the AAR's own symbol names with the ids
 *     of the linked table (like AGP does; much smaller than aapt's full copy per package);
 *  4. write the properties Robolectric reads from com/android/tools/test_config.properties.
 *
 * Keys: mainAars, testAars (files written by dependency:build-classpath), localRepo, unpack,
 * classes, testClasses, excludeRes (regex on the AAR's path: res not merged, R still written),
 * manifest, res, assets, framework, aapt2, work, gen, apk, extraPackages (':'-separated), maxSdk,
 * shippedR (R.java whose ids are kept), testConfig.
 */
public class AarRes {
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern VERSIONED_DIR = Pattern.compile("-v(\\d+)$");

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new LinkedHashMap<>();
    for (String s : argv) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    String aapt2 = a.getOrDefault("aapt2", "aapt2");
    String framework = a.get("framework");
    int maxSdk = Integer.parseInt(a.getOrDefault("maxSdk", "29"));
    Pattern exclude = Pattern.compile(a.getOrDefault("excludeRes", "^$"));
    Path work = Paths.get(a.get("work"));
    Path gen = Paths.get(a.get("gen"));
    Path apk = Paths.get(a.get("apk"));
    deleteTree(work);
    Files.createDirectories(work);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    Set<String> frameworkAttrs = frameworkAttrs(aapt2, framework);

    Path unpack = Paths.get(a.get("unpack")), localRepo = Paths.get(a.get("localRepo"));
    List<Path> mainAars = unpackAll(readList(a.get("mainAars")), localRepo, unpack, Paths.get(a.get("classes")), "main");
    unpackAll(readList(a.get("testAars")), localRepo, unpack, Paths.get(a.get("testClasses")), "test");

    Map<String, Path> libSymbols = new LinkedHashMap<>(); // package -> R.txt
    List<List<String>> overlays = new ArrayList<>();      // compiled .flat files per AAR, class path order
    List<String> assets = new ArrayList<>();
    int n = 0;
    for (Path dir : mainAars) {
      String aar = dir.toString();
      if (Files.isDirectory(dir.resolve("assets"))) assets.add(dir.resolve("assets").toString());
      Path manifest = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
      if (Files.isRegularFile(manifest) && Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        if (m.find()) libSymbols.putIfAbsent(m.group(1), rtxt);
      }
      Path res = dir.resolve("res");
      if (!Files.isDirectory(res) || exclude.matcher(aar).find()) continue;
      fixLibraryRes(res, frameworkAttrs);
      List<String> files = resFiles(res, maxSdk);
      if (files.isEmpty()) continue;
      overlays.add(compile(aapt2, files, work.resolve(String.format("%03d", ++n))));
    }
    List<String> appFlats = compile(aapt2, resFiles(Paths.get(a.get("res")), Integer.MAX_VALUE), work.resolve("app"));

    Path rtxt = work.resolve("R.txt");
    // Debian's aapt2 predates the manifest's <queries> (API 30), so its validation only warns
    List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-I", framework, "--manifest", a.get("manifest"),
        "-o", apk.toString(), "--java", gen.toString(), "--auto-add-overlay", "--warn-manifest-validation",
        "--output-text-symbols", rtxt.toString()));
    // ids to keep, one "pkg:type/name = 0x7f......" a line (e.g. converted from a shipped R.java);
    // an alternative to res/values/public.xml that tolerates entries for absent resources
    if (a.containsKey("shippedR")) cmd.addAll(List.of("--stable-ids", stableIds(a, work).toString()));
    String extra = a.getOrDefault("extraPackages", "");
    if (!extra.isBlank()) cmd.addAll(List.of("--extra-packages", extra));
    if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) assets.add(0, a.get("assets"));
    for (String dir : assets) cmd.addAll(List.of("-A", dir));
    // "-R: the last conflicting resource given takes precedence": lowest priority first, app last
    List<List<String>> reversed = new ArrayList<>(overlays);
    Collections.reverse(reversed);
    reversed.add(appFlats);
    for (List<String> flats : reversed) for (String f : flats) cmd.addAll(List.of("-R", f));
    run(cmd, "link");

    // library R classes from their own R.txt + the linked ids
    Map<String, String> ids = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.split(" ", 4); // int|int[] type name value
      if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    String appPackage = manifestPackage(Paths.get(a.get("manifest")));
    Set<String> skip = new LinkedHashSet<>(List.of(extra.split(":")));
    skip.add(appPackage);
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
      if (!skip.contains(e.getKey())) writeLibraryR(e.getKey(), e.getValue(), ids, gen, missing);
    }
    Files.write(work.resolve("missing-library-symbols.txt"), missing);
    System.out.println("[AarRes] linked " + overlays.size() + " AAR res dirs + app; R for " + libSymbols.size()
        + " AAR packages" + (missing.isEmpty() ? "" : "; " + missing.size() + " library symbols absent from the"
        + " linked table were left out (see " + work.resolve("missing-library-symbols.txt") + ")"));

    if (a.containsKey("testConfig")) {
      Path cfg = Paths.get(a.get("testConfig"));
      Files.createDirectories(cfg.getParent());
      Files.writeString(cfg, "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
          + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
          + "android_custom_package=" + appPackage + "\n");
    }
  }

  /**
   * The ids of the shipped R.java (which stays in the tree, out of compile), as an aapt2 --stable-ids
   * file.
   */
  static Path stableIds(Map<String, String> a, Path work) throws IOException {
    String pkg = manifestPackage(Paths.get(a.get("manifest")));
    Pattern type = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("int (\\w+) = (0x7f[0-9a-f]{6});");
    List<String> out = new ArrayList<>();
    String t = null;
    for (String line : Files.readAllLines(Paths.get(a.get("shippedR")))) {
      Matcher m = type.matcher(line), f = field.matcher(line);
      if (m.find()) t = m.group(1);
      else if (f.find() && !"styleable".equals(t)) out.add(pkg + ":" + t + "/" + f.group(1) + " = " + f.group(2));
    }
    Path file = work.resolve("stable-ids.txt");
    Files.write(file, out);
    return file;
  }

  static List<String> readList(String file) throws IOException {
    String s = file == null ? "" : Files.readString(Paths.get(file)).trim();
    return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
  }

  /** Unpacks AARs; returns their directories in the given (class path) order. */
  static List<Path> unpackAll(List<String> aars, Path localRepo, Path unpack, Path classes, String name) throws IOException {
    Path record = unpack.resolve(name + "-extracted-classes.txt");
    if (Files.exists(record)) { // remove what the previous run put into the class directory
      for (String f : Files.readAllLines(record)) Files.deleteIfExists(classes.resolve(f));
    }
    deleteTree(unpack.resolve(name));
    Files.createDirectories(classes);
    Set<String> extracted = new LinkedHashSet<>();
    List<Path> dirs = new ArrayList<>();
    for (String aar : aars) {
      Path file = Paths.get(aar).toAbsolutePath(), repo = localRepo.toAbsolutePath();
      // unpack/main/androidx/core/core/1.9.0/ (repository layout keeps same-named artifacts apart)
      Path dir = unpack.resolve(name).resolve(file.startsWith(repo) ? repo.relativize(file.getParent())
          : Paths.get(file.getFileName().toString().replaceAll("\\.aar$", "")));
      Files.createDirectories(dir);
      try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file.toFile())) {
        for (java.util.zip.ZipEntry e : Collections.list(zip.entries())) {
          String en = e.getName();
          if (e.isDirectory()) continue;
          if (en.equals("classes.jar") || en.matches("libs/[^/]+\\.jar")) {
            try (var in = new java.util.zip.ZipInputStream(zip.getInputStream(e))) {
              for (java.util.zip.ZipEntry c; (c = in.getNextEntry()) != null; ) {
                String cn = c.getName();
                if (c.isDirectory() || cn.equals("module-info.class") || cn.startsWith("META-INF/versions/")
                    || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = classes.resolve(cn);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                extracted.add(cn);
              }
            }
          } else if (en.startsWith("res/") || en.startsWith("assets/") || en.equals("AndroidManifest.xml") || en.equals("R.txt")) {
            Path out = dir.resolve(en).normalize();
            if (!out.startsWith(dir)) throw new IOException("bad entry " + en + " in " + file);
            Files.createDirectories(out.getParent());
            try (var in = zip.getInputStream(e)) { Files.copy(in, out); }
          }
        }
      }
      dirs.add(dir);
    }
    Files.createDirectories(record.getParent());
    Files.write(record, extracted);
    System.out.println("[AarRes] " + aars.size() + " " + name + " AARs: " + extracted.size() + " class path files into " + classes);
    return dirs;
  }

  static List<String> compile(String aapt2, List<String> files, Path out) throws Exception {
    Files.createDirectories(out);
    List<String> cmd = new ArrayList<>(List.of(aapt2, "compile", "-o", out.toString()));
    cmd.addAll(files);
    run(cmd, "compile");
    try (Stream<Path> s = Files.list(out)) {
      return s.map(Path::toString).sorted().collect(Collectors.toList());
    }
  }

  static List<String> resFiles(Path res, int maxSdk) throws IOException {
    List<String> files = new ArrayList<>();
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
        if (!Files.isDirectory(d) || d.getFileName().toString().startsWith(".")) continue;
        Matcher v = VERSIONED_DIR.matcher(d.getFileName().toString());
        if (v.find() && Integer.parseInt(v.group(1)) > maxSdk) continue;
        try (Stream<Path> fs = Files.list(d)) {
          fs.filter(f -> Files.isRegularFile(f) && !f.getFileName().toString().startsWith("."))
              .sorted().forEach(f -> files.add(f.toString()));
        }
      }
    }
    return files;
  }

  /** What aapt2 2.19 can't read in newer AARs. Idempotent (files are rewritten in place). */
  static void fixLibraryRes(Path res, Set<String> frameworkAttrs) throws IOException {
    Map<String, String> macros = new LinkedHashMap<>();
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : xmls) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(f, StandardCharsets.UTF_8);
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      String t = MACRO.matcher(s).replaceAll("");
      // <attr name="android:lStar"/> (API 31) in a styleable: unknown to API 29 framework-res.
      // Declare a local attr "android_lStar": the R field keeps its name (Foo_android_lStar).
      t = replace(STYLEABLE_ATTR, t, am -> frameworkAttrs.contains(am.group(1)) ? am.group()
          : "<attr name=\"android_" + am.group(1) + "\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>");
      if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
    }
    if (macros.isEmpty()) return;
    for (Path f : xmls) {
      String s = Files.readString(f, StandardCharsets.UTF_8), t = s;
      for (int i = 0; i < 5 && t.contains("@macro/"); i++) { // macros may refer to macros
        t = replace(MACRO_REF, t, mm -> {
          String v = macros.get(mm.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + mm.group() + " in " + f);
          return v;
        });
      }
      if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
    }
  }

  static void writeLibraryR(String pkg, Path rtxt, Map<String, String> ids, Path gen, List<String> missing) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.split(" ", 4);
      if (p.length < 3) continue;
      String v = ids.get(p[1] + " " + p[2]);
      if (v == null) { missing.add(pkg + ".R." + p[1] + "." + p[2]); continue; }
      String kind = v.substring(0, v.indexOf(' ')), value = v.substring(v.indexOf(' ') + 1);
      StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
      if (kind.equals("int[]")) sb.append("    public static final int[] ").append(p[2]).append(" = ").append(value).append(";\n");
      else sb.append("    public static final int ").append(p[2]).append(" = ").append(value).append(";\n");
    }
    StringBuilder java = new StringBuilder("/* generated by AarRes from the AAR's R.txt */\npackage ").append(pkg)
        .append(";\n\npublic final class R {\n  private R() {}\n");
    types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n    private ")
        .append(t).append("() {}\n").append(body).append("  }\n"));
    java.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, java);
  }

  static Set<String> frameworkAttrs(String aapt2, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt2, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("resource 0x01[0-9a-f]{6} attr/([A-Za-z0-9_]+)");
    Set<String> names = new LinkedHashSet<>();
    try (var r = p.inputReader()) {
      r.lines().forEach(l -> { Matcher m = spec.matcher(l); if (m.find()) names.add(m.group(1)); });
    }
    p.waitFor();
    if (names.isEmpty()) throw new IllegalStateException("no attrs found in " + framework);
    return names;
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  static void run(List<String> cmd, String what) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out;
    try (var r = p.inputReader()) { out = r.lines().collect(Collectors.toList()); }
    int rc = p.waitFor();
    for (String line : out) {
      if (line.contains("warn: generated id 'android:id/")) continue; // AppCompat's @+android:id, harmless
      System.out.println("[aapt2 " + what + "] " + line);
    }
    if (rc != 0) {
      String c = String.join(" ", cmd);
      throw new IllegalStateException("aapt2 " + what + " failed (" + rc + "): " + (c.length() > 2000 ? c.substring(0, 2000) + " ..." : c));
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : (Iterable<Path>) s.sorted(Collections.reverseOrder())::iterator) Files.delete(f);
    }
  }

  interface Fn { String apply(Matcher m); }

  static String replace(Pattern p, String s, Fn fn) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }
}
