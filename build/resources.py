#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Maven leaves AARs off the class path and aapt 1 can't read newer library res, so this:
1. unpacks every AAR that dependency:copy-dependencies put in target/aars, and unzips each
   classes.jar (and libs/*.jar) into target/classes, where both compilers and the tests see it;
2. copies each library's res with four rewrites that aapt 1 needs (android:lStar, formats on
   framework attrs, <id> tags, forward @id references);
3. runs Debian's aapt over src/main/res (first) and the libraries' res, writing the resource
   table to target/resources.ap_ and R for every library package to target/generated-sources/aapt.
   The app's own R is src/main/java/cn/syvivia/translator/R.java, so aapt's copy of it is dropped.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "aapt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# coil.base.R$id is kept in the tree as a class of its own.
OWN_R = {"cn.syvivia.translator", "coil.base"}


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".kotlin_module") or (entry.endswith(".class") and not entry.startswith("META-INF/")):
                        z.extract(entry, classes)
    return out


def rewrite_values(text):
    lines = []
    for line in text.splitlines(keepends=True):
        if re.search(r'<attr name="android:lStar"\s*/>', line):
            line = line.replace('name="android:lStar"', 'name="android_lStar" format="float"')
        elif "android:lStar" in line:
            continue
        line = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', line)
        line = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', line)
        line = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', line)
        lines.append(line)
    return "".join(lines)


def copy_res(src, dest):
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            out = os.path.join(dest, folder, f)
            if f.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                text = open(path, encoding="utf-8").read()
                text = rewrite_values(text) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
                open(out, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(path, out)


def main():
    os.makedirs(classes, exist_ok=True)
    libres = os.path.join(target, "aar-res")
    shutil.rmtree(libres, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
            "-J", gen, "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
            "-S", os.path.join(root, "src/main/res")]
    packages = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        out = unpack(aar)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            dest = os.path.join(libres, os.path.basename(out))
            copy_res(res, dest)
            args += ["-S", dest]
        rtxt = os.path.join(out, "R.txt")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) and package not in OWN_R and package not in packages:
            packages.append(package)
    packages.append("com.github.garvito.ktkit")
    args += ["-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_"), "--extra-packages", ":".join(packages)]
    subprocess.run(args, check=True)
    os.remove(os.path.join(gen, "cn", "syvivia", "translator", "R.java"))
    # Material's drawable ids are the source's com/google/android/material/R$drawable.java.
    material = os.path.join(gen, "com", "google", "android", "material", "R.java")
    text = open(material, encoding="utf-8").read()
    open(material, "w", encoding="utf-8").write(
        re.sub(r"\n\s*public static final class drawable \{.*?\n\s*\}", "", text, count=1, flags=re.S))


main()
