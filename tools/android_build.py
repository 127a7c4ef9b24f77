#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Maven knows nothing of AARs, resources or R, so this step:
  1. unpacks each AAR's classes (target/aars-*.txt, written by dependency:build-classpath, and the
     support-library AARs in target/jetifier once converted to AndroidX) into target/classes, or
     target/test-classes for test-only AARs;
  2. rewrites the AARs' and the app's res/ into what Debian's aapt 10 reads;
  3. links them with aapt against framework-res.apk: R.java and target/resources.ap_;
  4. writes an R per library package (its nested classes extend the app's), BuildConfig, the
     view bindings of the layouts whose binding the sources don't hold, and Robolectric's
     test_config.properties;
  5. copies src/main/java, less the files named in tools/excluded-sources.txt, to the source root.
Arguments: versionName versionCode store.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
GEN = os.path.join(TARGET, "generated-sources")
APP_PACKAGE = "get.cari.driver.app"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def read_list(path):
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack_aar(aar, classes_dir):
    """Unpacks the AAR once; copies its jars' classes into classes_dir; returns its folder."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".kotlin_module") or (
                            entry.endswith(".class") and not entry.startswith("META-INF/")):
                        z.extract(entry, classes_dir)
    return out


def jetified_aars():
    """The support-library AARs fetched to target/jetifier, converted to AndroidX."""
    folder = os.path.join(TARGET, "jetifier")
    out = os.path.join(folder, "androidx")
    os.makedirs(out, exist_ok=True)
    converted = []
    for name in sorted(os.listdir(folder)):
        if name.endswith(".aar"):
            target = os.path.join(out, name)
            if not os.path.exists(target):
                classpath = os.pathsep.join(os.path.join(folder, j) for j in os.listdir(folder) if j.endswith(".jar"))
                subprocess.run(["java", "-cp", classpath, os.path.join(ROOT, "tools", "Jetify.java"),
                                os.path.join(folder, name), target], check=True)
            converted.append(target)
    return converted


def manifest_package(folder):
    path = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


API_QUALIFIER = re.compile(r"-v(\d+)$")


def rewrite_res(src, dst, macros):
    """Copies one res/ folder, rewritten for aapt 10 (see BUILD-NOTES)."""
    for folder in sorted(os.listdir(src)):
        m = API_QUALIFIER.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        target_folder = "xml" if folder == "navigation" else folder
        os.makedirs(os.path.join(dst, target_folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            source = os.path.join(src, folder, name)
            target = os.path.join(dst, target_folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(source, target)
                continue
            text = open(source, encoding="utf-8").read()
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = text.replace("@navigation/", "@xml/")
            if folder.startswith("values"):
                text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[mm.group(1)] = mm.group(2).strip()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
                text = re.sub(r'<item name="android:lStar"[^<]*</item>|<attr name="android:lStar"/>', "", text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(target, "w", encoding="utf-8").write(text)


def expand_macros(res_dirs, macros):
    for res in res_dirs:
        for dirpath, _, files in os.walk(res):
            for name in files:
                if not name.endswith(".xml"):
                    continue
                path = os.path.join(dirpath, name)
                text = open(path, encoding="utf-8").read()
                if "@macro/" in text:
                    for _ in range(3):
                        text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], text)
                    open(path, "w", encoding="utf-8").write(text)


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)


def finish_r(r_src, library_packages):
    """Makes the app's R classes open, adds R.navigation and the lStar alias, and writes the
    libraries' R classes as subclasses of the app's."""
    path = os.path.join(r_src, *APP_PACKAGE.split("."), "R.java")
    text = open(path, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    xml = re.search(r"public static class xml \{(.*?)\n    \}", text, re.S)
    navigation = ""
    if xml:
        for name in re.findall(r"public static final int (\w+)=", xml.group(1)):
            if name.startswith("nav_graph"):
                navigation += f"        public static final int {name} = xml.{name};\n"
    text = text.rstrip()[:-1] + "    public static class navigation {\n" + navigation + "    }\n}\n"
    if "ColorStateListItem_android_lStar" not in text:
        text = text.replace("public static class styleable {",
                            "public static class styleable {\n"
                            "        public static final int ColorStateListItem_android_lStar = "
                            "styleable.ColorStateListItem_lStar;", 1)
    open(path, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"^    public static class (\w+) \{", text, re.M)
    for package in sorted(library_packages):
        body = "".join(f"    public static class {k} extends {APP_PACKAGE}.R.{k} {{ }}\n" for k in kinds)
        write(os.path.join(r_src, *package.split("."), "R.java"),
              f"package {package};\n\npublic final class R {{\n{body}}}\n")


VIEW_PACKAGES = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
                 "TextureView": "android.view", "WebView": "android.webkit"}


def binding_name(layout):
    return "".join(part.capitalize() for part in layout.split("_")) + "Binding"


def field_name(view_id):
    head, *rest = view_id.split("_")
    return head + "".join(part[:1].upper() + part[1:] for part in rest)


def view_class(tag):
    if "." in tag:
        return tag
    return VIEW_PACKAGES.get(tag, "android.widget") + "." + tag


def write_bindings(res, out, written):
    """Writes the view binding of each layout whose binding the sources don't hold, as the
    Android build would: a field per view with an id, getRoot, inflate and bind."""
    import xml.etree.ElementTree as ET
    ns = "{http://schemas.android.com/apk/res/android}"
    layouts = os.path.join(res, "layout")
    for name in sorted(os.listdir(layouts)):
        layout = name[:-4]
        cls = binding_name(layout)
        if cls in written:
            continue
        root = ET.parse(os.path.join(layouts, name)).getroot()
        root_type = view_class(root.tag)
        fields = []
        for element in root.iter():
            view_id = element.get(ns + "id", "")
            if not view_id.startswith("@+id/") and not view_id.startswith("@id/"):
                continue
            view_id = view_id.split("/", 1)[1]
            if element.tag == "include":
                included = element.get("layout").split("/", 1)[1]
                fields.append((binding_name(included), field_name(view_id), view_id, True))
            else:
                fields.append((view_class(element.tag), field_name(view_id), view_id, False))
        decls = "".join(f"\n    @NonNull\n    public final {t} {f};\n" for t, f, _, _ in fields)
        params = "".join(f", @NonNull {t} {f}" for t, f, _, _ in fields)
        sets = "".join(f"\n        this.{f} = {f};" for t, f, _, _ in fields)
        args = "".join(
            f",\n                {t}.bind(require(rootView, R.id.{i}))" if inc else f",\n                ({t}) require(rootView, R.id.{i})"
            for t, f, i, inc in fields)
        write(os.path.join(out, "get", "dukan", "driver", "app", "databinding", cls + ".java"), f"""package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import {APP_PACKAGE}.R;

public final class {cls} implements ViewBinding {{
    @NonNull
    private final {root_type} rootView;
{decls}
    private {cls}(@NonNull {root_type} rootView{params}) {{
        this.rootView = rootView;{sets}
    }}

    @Override
    @NonNull
    public {root_type} getRoot() {{
        return rootView;
    }}

    @NonNull
    public static {cls} inflate(@NonNull LayoutInflater inflater) {{
        return inflate(inflater, null, false);
    }}

    @NonNull
    public static {cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {{
        View root = inflater.inflate(R.layout.{layout}, parent, false);
        if (attachToParent) {{
            parent.addView(root);
        }}
        return bind(root);
    }}

    @NonNull
    public static {cls} bind(@NonNull View rootView) {{
        return new {cls}(({root_type}) rootView{args});
    }}

    private static View require(View rootView, int id) {{
        View view = rootView.findViewById(id);
        if (view == null) {{
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }}
        return view;
    }}
}}
""")


def copy_sources():
    excluded = set()
    listing = os.path.join(ROOT, "tools", "excluded-sources.txt")
    for line in open(listing, encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(GEN, "app")
    wanted = set()
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in excluded or any(rel.startswith(e.rstrip("/") + "/") for e in excluded):
                continue
            wanted.add(rel)
            write(os.path.join(dst, rel), open(os.path.join(src, rel), encoding="utf-8").read())
    for dirpath, _, files in os.walk(dst):
        for name in files:
            if os.path.relpath(os.path.join(dirpath, name), dst) not in wanted:
                os.remove(os.path.join(dirpath, name))


def main():
    version_name, version_code, store = sys.argv[1:4]
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = read_list(os.path.join(TARGET, "aars-main.txt")) + jetified_aars()
    test_aars = [a for a in read_list(os.path.join(TARGET, "aars-test.txt")) if a not in main_aars]
    res_root = os.path.join(TARGET, "aapt-res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros = {}
    res_dirs = []
    app_res = os.path.join(res_root, "app")
    rewrite_res(os.path.join(ROOT, "src", "main", "res"), app_res, macros)
    res_dirs.append(app_res)
    library_packages = set()
    for aar in main_aars:
        folder = unpack_aar(aar, classes)
        package = manifest_package(folder)
        if package and package != APP_PACKAGE:
            library_packages.add(package)
        if os.path.isdir(os.path.join(folder, "res")):
            out = os.path.join(res_root, os.path.basename(folder))
            rewrite_res(os.path.join(folder, "res"), out, macros)
            res_dirs.append(out)
    for aar in test_aars:
        unpack_aar(aar, test_classes)
    expand_macros(res_dirs, macros)

    r_src = os.path.join(GEN, "r")
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    resources = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-J", r_src, "-F", resources]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    finish_r(r_src, library_packages)

    write(os.path.join(r_src, *APP_PACKAGE.split("."), "BuildConfig.java"),
          f"package {APP_PACKAGE};\n\n"
          "public final class BuildConfig {\n"
          "    public static final boolean DEBUG = false;\n"
          f"    public static final String APPLICATION_ID = \"{APP_PACKAGE}\";\n"
          "    public static final String BUILD_TYPE = \"release\";\n"
          f"    public static final int VERSION_CODE = {version_code};\n"
          f"    public static final String VERSION_NAME = \"{version_name}\";\n"
          f"    public static final String STORE = \"{store}\";\n"
          "}\n")
    write(os.path.join(test_classes, "com", "android", "tools", "test_config.properties"),
          f"android_merged_manifest={manifest}\n"
          f"android_resource_apk={resources}\n"
          f"android_custom_package={APP_PACKAGE}\n")
    written = {n[:-5] for n in os.listdir(os.path.join(ROOT, "src", "main", "java", "get", "dukan", "driver", "app", "databinding"))}
    write_bindings(os.path.join(ROOT, "src", "main", "res"), r_src, written)
    copy_sources()


if __name__ == "__main__":
    main()
