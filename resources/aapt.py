#!/usr/bin/env python3
"""Compiles the app's resources together with every AAR's res/ with Debian's aapt (API 29 framework).

Writes, under --out:
  aapt/AndroidManifest.xml          the app's manifest merged with the AARs' components and permissions
  aapt/resources.ap_                the resource table and compiled XML, for Robolectric
  aapt/R.txt                        every symbol with its id
  generated-sources/r               R.java of the app's packages (every symbol) and of each AAR's
                                    package (the symbols of its own R.txt, with the ids of the table)
  generated-resources/aapt/com/android/tools/test_config.properties   Robolectric's pointer to them

This aapt can't read some newer AAR resources, so they are rewritten into forms it reads first:
a <macro> is put in place of its references, <id> becomes <item type="id">, format= goes from android: attrs in a
declare-styleable, percent dimens become fractions, framework attributes and colours newer than
API 29 are dropped or replaced, and a layout's @id/ reference declares the id (@+id/).
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.meltarix.portal.android.onlinestorage"
# Every R package that the sources import or use unqualified: one resource table feeds them all.
R_PACKAGES = [
    "com.meltarix.portal.android.onlinestorage.module",
    "com.meltarix.portal.android.onlinestorage.module.cloudcore",
    "com.meltarix.android.pcl",
    "com.meltarix.portal.android.inapppurchase",
    "com.meltarix.portal.android.looksui",
    "com.meltarix.portal.android.rating",
    "com.meltarix.portal.android.optin",
    "com.meltarix.portal.looksui",
]
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def framework_symbols(framework):
    out = subprocess.run(["aapt", "dump", "resources", framework], check=True,
                         capture_output=True, text=True).stdout
    attrs, colors = set(), set()
    for m in re.finditer(r" android:(attr|color)/([A-Za-z0-9_]+):", out):
        (attrs if m.group(1) == "attr" else colors).add(m.group(2))
    return attrs, colors


class Rewriter:
    def __init__(self, attrs, colors, macros):
        self.attrs, self.colors, self.macros = attrs, colors, macros
        self.stand_ins = set()

    def known(self, name):
        return name in self.attrs

    def values(self, text):
        text = re.sub(r"<macro\b[^>]*/>|<macro\b.*?</macro>", "", text, flags=re.S)
        text = re.sub(r"<id(\s[^>]*?)/>", r'<item type="id"\1/>', text)
        text = re.sub(r"<id(\s[^>]*?)>(.*?)</id>", r'<item type="id"\1>\2</item>', text, flags=re.S)
        # android: attrs of a declare-styleable take no format; one newer than this framework
        # becomes the app's attr android_<name>, which keeps the styleable's field name
        def attr(m):
            name = m.group(1)
            if not self.known(name):
                self.stand_ins.add(name)
                return '<attr name="android_%s"/>' % name
            return re.sub(r'\s+format="[^"]*"', "", m.group(0))
        text = re.sub(r'<attr\s[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?/>', attr, text)
        text = re.sub(r'<attr\s[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?(?<!/)>.*?</attr>', attr, text, flags=re.S)
        # style items of framework attributes newer than this framework
        text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?<!/)>.*?</item>',
                      lambda m: m.group(0) if self.known(m.group(1)) else "", text, flags=re.S)
        text = re.sub(r'<dimen(\s+name="[^"]*")\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                      r'<item\1 type="dimen" format="fraction">\2</item>', text)
        return self.common(text)

    def xml(self, text):
        text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                      lambda m: m.group(0) if self.known(m.group(1)) else "", text)
        text = text.replace('"@id/', '"@+id/')
        return self.common(text)

    def common(self, text):
        for _ in range(5):  # a macro may name another
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: self.macros.get(m.group(1), m.group(0)), text)
        return re.sub(r"@android:color/([A-Za-z0-9_]+)",
                      lambda m: m.group(0) if m.group(1) in self.colors else "@android:color/black", text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for f in os.listdir(os.path.join(res, folder)):
                    with open(os.path.join(res, folder, f), encoding="utf-8") as fh:
                        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', fh.read(), re.S):
                            macros[m.group(1)] = m.group(2).strip()
    return macros


def copy_res(src, dst, rewriter):
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        folder = rel.split(os.sep)[0]
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(dst, rel, f)
            if f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                text = rewriter.values(text) if folder.startswith("values") else rewriter.xml(text)
                with open(d, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, d)


def aar_dirs(folder):
    if not folder or not os.path.isdir(folder):
        return []
    return sorted(os.path.join(folder, d) for d in os.listdir(folder)
                  if os.path.isfile(os.path.join(folder, d, "AndroidManifest.xml")))


def package_of(manifest):
    return ET.parse(manifest).getroot().get("package")


def merge_manifest(app_manifest, aars, out, application_id=None):
    """The app's manifest with the AARs' components; its package (the namespace of the app's
    classes and R) becomes the application id, and the app's relative class names are made
    absolute against the namespace, as Gradle's applicationId does."""
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    namespace = root.get("package")
    package = application_id or namespace
    root.set("package", package)
    app = root.find("application")
    name = "{%s}name" % ANDROID_NS
    for e in [app] + list(app):
        for attr in (name, "{%s}targetActivity" % ANDROID_NS, "{%s}parentActivityName" % ANDROID_NS):
            if (e.get(attr) or "").startswith("."):
                e.set(attr, namespace + e.get(attr))
    have = {(e.tag, e.get(name)) for e in list(root) + list(app)}
    for aar in aars:
        lib = ET.parse(os.path.join(aar, "AndroidManifest.xml")).getroot()
        lib_package = lib.get("package")
        for e in lib.findall("uses-permission"):
            if (e.tag, e.get(name)) not in have:
                have.add((e.tag, e.get(name)))
                root.insert(list(root).index(app), e)
        lib_app = lib.find("application")
        for e in (lib_app if lib_app is not None else []):
            n = e.get(name) or ""
            if n.startswith("."):
                e.set(name, lib_package + n)
            if (e.tag, e.get(name)) in have:
                # the same component declared by several libraries (Firebase's
                # ComponentDiscoveryService): the first one gets the others' meta-data too
                old = next((x for x in app if (x.tag, x.get(name)) == (e.tag, e.get(name))), None)
                if old is not None:
                    known = {m.get(name) for m in old.findall("meta-data")}
                    for m in e.findall("meta-data"):
                        if m.get(name) not in known:
                            known.add(m.get(name))
                            old.append(m)
                continue
            have.add((e.tag, e.get(name)))
            app.append(e)
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", package)
    with open(out, "w", encoding="utf-8") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    return package


def read_symbols(path):
    """R.txt: 'int attr name 0x7f..' / 'int[] styleable Name { .. }' -> {(type, name): (jtype, value)}"""
    symbols = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(gen, package, symbols, names=None):
    by_type = {}
    for (t, n), (jtype, value) in sorted(symbols.items()):
        if names is not None and (t, n) not in names:
            continue
        by_type.setdefault(t, []).append((jtype, n, value))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as fh:
        fh.write("/* Generated by resources/aapt.py from the app's resource table. */\n")
        fh.write("package %s;\n\npublic final class R {\n" % package)
        for t, fields in sorted(by_type.items()):
            fh.write("  public static final class %s {\n" % t)
            for jtype, n, value in fields:
                fh.write("    public static final %s %s = %s;\n" % (jtype, n, value))
            fh.write("  }\n")
        fh.write("}\n")


def main():
    p = argparse.ArgumentParser()
    p.add_argument("--manifest", required=True)
    p.add_argument("--res", required=True)
    p.add_argument("--aars", required=True)
    p.add_argument("--test-aars")
    p.add_argument("--framework", required=True)
    p.add_argument("--out", required=True)
    p.add_argument("--application-id")
    a = p.parse_args()

    work = os.path.join(a.out, "aapt")
    gen = os.path.join(a.out, "generated-sources", "r")
    for d in (work, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    aars = aar_dirs(a.aars)
    test_aars = aar_dirs(a.test_aars)
    manifest = os.path.join(work, "AndroidManifest.xml")
    namespace = package_of(a.manifest)
    package = merge_manifest(a.manifest, aars + test_aars, manifest, a.application_id)

    aar_res = [os.path.join(aar, "res") for aar in aars + test_aars]
    aar_res = [res for res in aar_res if os.path.isdir(res) and os.listdir(res)]
    rewriter = Rewriter(*framework_symbols(a.framework), collect_macros(aar_res))
    res_dirs = [a.res] if os.path.isdir(a.res) else []
    for res in aar_res:
        fixed = os.path.join(work, "res", os.path.basename(os.path.dirname(res)))
        copy_res(res, fixed, rewriter)
        res_dirs.append(fixed)

    stand_ins = os.path.join(work, "res", "framework-stand-ins", "values")
    os.makedirs(stand_ins)
    with open(os.path.join(stand_ins, "attrs.xml"), "w", encoding="utf-8") as fh:
        fh.write("<resources>\n%s</resources>\n" % "".join(
            '  <attr name="android_%s" format="reference|string|color|float|dimension|integer|boolean"/>\n' % n
            for n in sorted(rewriter.stand_ins)))
    res_dirs.append(os.path.dirname(stand_ins))

    apk = os.path.join(work, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", a.framework, "-F", apk, "-J", work, "--output-text-symbols", work,
           "--extra-packages", ":".join(R_PACKAGES)]
    for d in res_dirs:
        cmd += ["-S", d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    symbols = read_symbols(os.path.join(work, "R.txt"))
    for pkg in [namespace] + R_PACKAGES:
        write_r(gen, pkg, symbols)
    libs = {}
    for aar in aars + test_aars:
        rtxt = os.path.join(aar, "R.txt")
        if os.path.isfile(rtxt):
            libs.setdefault(package_of(os.path.join(aar, "AndroidManifest.xml")), set()).update(read_symbols(rtxt))
    for pkg, names in sorted(libs.items()):
        if pkg not in R_PACKAGES and pkg != namespace:
            write_r(gen, pkg, symbols, names)

    config = os.path.join(a.out, "generated-resources", "aapt", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        fh.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        fh.write("android_custom_package=%s\n" % package)


if __name__ == "__main__":
    main()
