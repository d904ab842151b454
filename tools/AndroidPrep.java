import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android app for a plain Maven build (no Gradle, no Android SDK), run by exec-maven-plugin
 * as `java tools/AndroidPrep.java BASEDIR APP_PACKAGE ANDROID_ALL_JAR` (JDK 11+ single-file launch):
 *  1. unpacks every AAR copied by maven-dependency-plugin: classes.jar + libs/*.jar go to target/classes
 *     (test-only AARs to target/test-classes) so kotlinc, javac and surefire see them;
 *  2. rewrites the AARs' and the app's res/ (written for aapt2) into what Debian's aapt (v1) accepts;
 *  3. builds framework-extra.apk (SDK 30-35 public resource ids that Debian's API 29 framework-res.apk lacks);
 *  4. runs aapt once: the resource APK + the app's R.java, copied to every AAR package (same ids), and
 *     compiles those R classes into target/classes;
 *  5. writes Robolectric's com/android/tools/test_config.properties (manifest + resource APK);
 *  6. mirrors src/main/java into target/app-src as symbolic links, less the pom's app.excluded globs
 *     (the first-commit files that don't compile yet): both compilers read that folder.
 */
public class AndroidPrep {
  static Path base, target;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    String appPkg = args[1];
    Path androidAll = Paths.get(args[2]);
    String frameworkRes = System.getenv().getOrDefault("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = System.getenv().getOrDefault("AAPT", "aapt");
    target = base.resolve("target");
    mirrorSources(base.resolve("src/main/java"), target.resolve("app-src"), args.length > 3 ? args[3] : "");
    Path android = target.resolve("android");
    Path mainAars = android.resolve("aars-main"), allAars = android.resolve("aars-all");
    Path exploded = android.resolve("exploded");
    Path gen = target.resolve("generated-sources/aapt");
    Path apk = android.resolve("resources.ap_");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    if (!Files.isRegularFile(Paths.get(frameworkRes)))
      fail(frameworkRes + " missing: apt-get install aapt android-framework-res");

    // Up to date? (outputs present, every input older than the stamp)
    Path stamp = android.resolve("prep.stamp");
    Path testConfig = testClasses.resolve("com/android/tools/test_config.properties");
    Path appRClass = classes.resolve(appPkg.replace('.', '/')).resolve("R.class");
    if (Files.exists(stamp) && Files.exists(apk) && Files.exists(testConfig) && Files.exists(appRClass) && newest(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"),
        base.resolve("pom.xml"), base.resolve("tools"), mainAars, allAars)
        < Files.getLastModifiedTime(stamp).toMillis()) {
      System.out.println("[android-prep] up to date");
      return;
    }
    long t0 = System.nanoTime();
    deleteTree(exploded);
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses.resolve("com/android/tools"));

    List<Path> resDirs = new ArrayList<>();
    SortedSet<String> pkgs = new TreeSet<>();
    Set<String> mainNames = new HashSet<>();
    for (Path aar : list(mainAars, ".aar")) {
      mainNames.add(aar.getFileName().toString());
      Path d = exploded.resolve(strip(aar));
      unzip(aar, d);
      unpackClasses(d, classes);
      Path res = d.resolve("res");
      if (Files.isDirectory(res) && !list(res, "").isEmpty()) resDirs.add(res);
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      if (pkg != null && !pkg.equals(appPkg)) pkgs.add(pkg);
    }
    for (Path aar : list(allAars, ".aar")) {
      if (mainNames.contains(aar.getFileName().toString())) continue;
      Path d = exploded.resolve("test-" + strip(aar));
      unzip(aar, d);
      unpackClasses(d, testClasses);
    }
    // the app's own res/, copied so the same aapt2 -> aapt v1 fixes apply (first -S wins in aapt v1)
    Path appRes = android.resolve("app-res");
    deleteTree(appRes);
    copyTree(base.resolve("src/main/res"), appRes);
    resDirs.add(0, appRes);
    fixResources(resDirs);

    // manifest for aapt and Robolectric: the app's own, with package= added when only a Gradle namespace set it
    // and ${applicationId} placeholders filled (AAR manifests are not merged)
    Path manifest = android.resolve("AndroidManifest.xml");
    String mf = Files.readString(base.resolve("src/main/AndroidManifest.xml")).replace("${applicationId}", appPkg);
    if (!Pattern.compile("<manifest[^>]*\\spackage=").matcher(mf).find())
      mf = mf.replaceFirst("<manifest", "<manifest package=\"" + appPkg + "\"");
    Files.writeString(manifest, mf);

    long t1 = System.nanoTime();
    Path fwExtra = frameworkExtra(aapt, frameworkRes, androidAll, android.resolve("framework-extra"));

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-I", frameworkRes, "-I", fwExtra.toString(), "-J", gen.toString(), "-F", apk.toString()));
    long t2 = System.nanoTime();
    if (run(cmd) != 0) fail("aapt failed: " + String.join(" ", cmd));
    long t3 = System.nanoTime();

    // R for every AAR package: same ids as the app's R (what aapt --extra-packages writes, but that costs ~4 s).
    // aapt's javadoc blocks are dropped: javac is much faster without them.
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String r = Pattern.compile("(?s)/\\*.*?\\*/\\s*").matcher(Files.readString(appR)).replaceAll("");
    Files.writeString(appR, r);
    List<Path> rSources = new ArrayList<>(List.of(appR));
    for (String pkg : pkgs) {
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, r.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
      rSources.add(f);
    }
    // compiled here, once per resource change, straight into target/classes: kotlinc and javac then see R as
    // classes and the app's own compile stays fast (maven-compiler-plugin recompiles a module whole)
    javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
    List<String> jargs = new ArrayList<>(List.of("-nowarn", "-implicit:none", "--release", "8", "-d", classes.toString()));
    rSources.forEach(f -> jargs.add(f.toString()));
    if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) fail("javac failed on R.java");
    long t4 = System.nanoTime();
    System.out.printf("[android-prep] %d AARs, %d R packages; unpack+fix %d ms, framework-extra %d ms, aapt %d ms, R javac %d ms%n",
        mainNames.size(), rSources.size(), (t1 - t0) / 1000000, (t2 - t1) / 1000000, (t3 - t2) / 1000000, (t4 - t3) / 1000000);

    Files.writeString(testConfig,
        "android_merged_manifest=" + manifest + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_custom_package=" + appPkg + "\n");
    Files.writeString(stamp, "");
  }

  // ---- framework resources newer than Debian's framework-res.apk (API 29) ----
  // aapt v1 takes several -I packages; a second "android" package (aapt -x => package id 0x01) holding the
  // public resources that android-all (SDK 35) has and framework-res.apk lacks, each with its real public id,
  // lets aapt resolve android:lStar, @android:color/system_accent1_100 ... Values are dummies: at run time
  // Robolectric resolves these ids against android-all's own framework resources.
  static final Map<String, String> TEMPLATES = new LinkedHashMap<>();
  static {
    TEMPLATES.put("attr", "<attr name=\"%s\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>");
    TEMPLATES.put("id", "<item type=\"id\" name=\"%s\"/>");
    TEMPLATES.put("style", "<style name=\"%s\" parent=\"\"/>");
    TEMPLATES.put("string", "<string name=\"%s\">x</string>");
    TEMPLATES.put("dimen", "<dimen name=\"%s\">0dp</dimen>");
    TEMPLATES.put("color", "<color name=\"%s\">#00000000</color>");
    TEMPLATES.put("drawable", "<drawable name=\"%s\">#00000000</drawable>");
    TEMPLATES.put("integer", "<integer name=\"%s\">0</integer>");
    TEMPLATES.put("bool", "<bool name=\"%s\">false</bool>");
  }

  static Path frameworkExtra(String aapt, String frameworkRes, Path androidAll, Path dir) throws Exception {
    Set<String> known = new HashSet<>();
    Process dump = new ProcessBuilder(aapt, "dump", "resources", frameworkRes).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) known.add(m.group(1) + "/" + m.group(2)); }
    }
    dump.waitFor();
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder();
    int n = 0;
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (Map.Entry<String, String> t : TEMPLATES.entrySet()) {
        Class<?> c;
        try { c = Class.forName("android.R$" + t.getKey(), false, cl); } catch (ClassNotFoundException e) { continue; }
        // one type code per type in aapt v1: skip ids that SDK 34+ put in "staged" type codes (e.g. 0x01b7xxxx)
        Map<Integer, Integer> typeCodes = new HashMap<>();
        for (java.lang.reflect.Field f : c.getFields())
          if (f.getType() == int.class) typeCodes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int mainType = typeCodes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
          if (((f.getInt(null) >> 16) & 0xff) != mainType) continue;
          String name = f.getName();
          if (t.getKey().equals("style")) name = name.replace('_', '.');
          if (known.contains(t.getKey() + "/" + name)) continue;
          int id = f.getInt(null);
          values.append("  ").append(String.format(t.getValue(), name)).append('\n');
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), name, id));
          n++;
        }
      }
    }
    values.append(pub).append("</resources>\n");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), values.toString());
    Path apk = dir.resolve("framework-extra.apk");
    if (run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString())) != 0) fail("aapt failed building " + apk);
    System.out.println("[android-prep] framework-extra.apk: " + n + " public resources newer than " + frameworkRes);
    return apk;
  }

  // ---- aapt2-era resources -> aapt v1 ----
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
  static final Pattern STRING_VALUE = Pattern.compile("(?s)(<(string|item)\\b[^>]*>)(.*?)(</\\2>)");
  static final Pattern NON_POSITIONAL = Pattern.compile("%(?![0-9]+\\$)[-#+ 0,(]*[0-9]*(?:\\.[0-9]+)?[a-zA-Z]");
  static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");
  static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"");

  static void fixResources(List<Path> resDirs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls = new ArrayList<>();
    for (Path res : resDirs)
      try (Stream<Path> s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
    xmls.removeIf(f -> !Files.exists(f));
    // pass 1: values files
    for (Path f : xmls) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
      Matcher m = MACRO.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      t = MACRO.matcher(t).replaceAll("");
      t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      t = fixStrings(t);
      t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
      t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr name=\"$1\"");
      t = ANDROID_ATTR_FORMAT2.matcher(t).replaceAll("<attr name=\"$1\"");
      if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
    }
    // layouts: aapt2 accepts forward references "@id/x", aapt v1 wants "@+id/x"
    for (Path f : xmls) {
      String dir = f.getParent().getFileName().toString();
      if (!dir.startsWith("layout") && !dir.startsWith("menu") && !dir.startsWith("xml")) continue;
      String t = Files.readString(f, StandardCharsets.UTF_8);
      if (t.contains("\"@id/")) Files.writeString(f, t.replace("\"@id/", "\"@+id/"), StandardCharsets.UTF_8);
    }
    // pass 2: inline @macro/ references
    if (!macros.isEmpty()) {
      Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
      for (Path f : xmls) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        if (!t.contains("@macro/")) continue;
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
          Matcher m = ref.matcher(t);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          m.appendTail(sb);
          t = sb.toString();
        }
        Files.writeString(f, t, StandardCharsets.UTF_8);
      }
    }
  }

  /** aapt2 takes a bare ' and "%s of %s"; aapt v1 wants \' and formatted="false" (no change at run time). */
  static String fixStrings(String t) {
    Matcher m = STRING_VALUE.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String open = m.group(1), body = m.group(3), trimmed = body.trim();
      if (!(trimmed.startsWith("\"") && trimmed.endsWith("\""))) body = body.replaceAll("(?<!\\\\)'", "\\\\'");
      if (m.group(2).equals("string") && !open.contains("formatted=")) {
        Matcher np = NON_POSITIONAL.matcher(body.replace("%%", ""));
        int count = 0;
        while (np.find()) count++;
        if (count > 1) open = open.replaceFirst("<string", "<string formatted=\"false\"");
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(open + body + m.group(4)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---- the compiled sources: src/main/java less the excluded globs, as links ----
  static void mirrorSources(Path src, Path dest, String excluded) throws IOException {
    List<PathMatcher> out = new ArrayList<>();
    for (String g : excluded.trim().split("\\s+"))
      if (!g.isEmpty()) out.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    deleteTree(dest);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path rel = src.relativize(f);
        if (!Files.isRegularFile(f) || out.stream().anyMatch(m -> m.matches(rel))) continue;
        Path link = dest.resolve(rel.toString());
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, f.toAbsolutePath());
        n++;
      }
    }
    System.out.println("[android-prep] " + n + " sources in " + dest + " (" + out.size() + " globs left out)");
  }

  // ---- helpers ----
  /** Runs a command; drops aapt's harmless noise about the second "android" package. */
  static int run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        if (l.startsWith("ResourceType W ") || l.startsWith("warning: Package not found for resource #01")) continue;
        System.out.println(l);
      }
    }
    return p.waitFor();
  }

  static void unpackClasses(Path explodedAar, Path dest) throws IOException {
    Path cj = explodedAar.resolve("classes.jar");
    if (Files.isRegularFile(cj)) unzip(cj, dest);
    Path libs = explodedAar.resolve("libs");
    if (Files.isDirectory(libs)) for (Path j : list(libs, ".jar")) unzip(j, dest);
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest.normalize())) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static String strip(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }

  static long newest(Path... paths) throws IOException {
    long max = 0;
    for (Path p : paths) {
      if (p.toString().isEmpty() || !Files.exists(p)) continue;
      try (Stream<Path> s = Files.walk(p)) {
        for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
      }
    }
    return max;
  }

  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) { Files.createDirectories(to); return; }
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path out = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(out);
        else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }

  static void fail(String msg) { System.err.println("[android-prep] " + msg); System.exit(1); }
}
