// Rewrites the old Android support library names in AAR classes to their AndroidX names, as an Android build's
// Jetifier does. Usage: java -cp <asm, asm-commons> Jetify.java <classes.jar> <classes dir> [<jar> <dir> ...]:
// each class of the jar, already unpacked into the dir, that names a support class mapped here is written there again
// with its references remapped. Other android.support names are left as they are: AndroidX itself keeps some (the
// AIDL and Parcelizer classes of core and media), and android.support.v18.scanner is a library's own package.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
  static final String S = "android/support/";
  static final Map<String, String> CLASSES = Map.ofEntries(
      Map.entry(S + "v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
      Map.entry(S + "v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
      Map.entry(S + "v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
      Map.entry(S + "v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
      Map.entry(S + "v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
      Map.entry(S + "v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
      Map.entry(S + "v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
      Map.entry(S + "v4/app/Fragment", "androidx/fragment/app/Fragment"),
      Map.entry(S + "v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
      Map.entry(S + "v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
      Map.entry(S + "v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
      Map.entry(S + "v4/view/animation/FastOutSlowInInterpolator",
          "androidx/interpolator/view/animation/FastOutSlowInInterpolator"),
      Map.entry(S + "v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
      Map.entry(S + "v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
      Map.entry(S + "v7/app/ActionBar", "androidx/appcompat/app/ActionBar"),
      Map.entry(S + "v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"),
      Map.entry(S + "v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper"),
      Map.entry(S + "design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
      Map.entry(S + "design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

  static boolean changed;
  static final Remapper REMAPPER = new Remapper() {
    @Override
    public String map(String name) {
      if (!name.startsWith(S)) return name;
      if (name.startsWith(S + "annotation/")) {
        changed = true;
        return "androidx/" + name.substring(S.length());
      }
      int inner = name.indexOf('$');
      String mapped = CLASSES.get(inner < 0 ? name : name.substring(0, inner));
      if (mapped == null) return name;
      changed = true;
      return inner < 0 ? mapped : mapped + name.substring(inner);
    }
  };

  public static void main(String[] args) throws Exception {
    for (int i = 0; i + 1 < args.length; i += 2) {
      Path dir = Path.of(args[i + 1]);
      try (ZipFile jar = new ZipFile(args[i])) {
        for (ZipEntry entry : java.util.Collections.list(jar.entries())) {
          if (!entry.getName().endsWith(".class")) continue;
          Path file = dir.resolve(entry.getName());
          ClassWriter writer = new ClassWriter(0);
          changed = false;
          new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, REMAPPER), 0);
          if (changed) Files.write(file, writer.toByteArray());
        }
      }
    }
  }
}
