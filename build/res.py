#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks each AAR that copy-dependencies put in target/aar: its classes.jar into target/classes, its res/
(rewritten so that Debian's aapt v1 takes it) into target/libres. Then aapt compiles src/main/res with the
libraries' res into target/resources.ap_ and writes R for the app, for each library package with resources
and for the other R packages the code imports; last, the config that tells Robolectric where they are.
"""
import glob, io, os, re, shutil, subprocess, zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
EXTRA_PACKAGES = ['androidx.media', 'com.valdeno.music']
NO_RES = 'me.laoyuyu.aria.'  # Aria's AARs: old support-library res that clash with androidx


def unpack_classes(aar, dest):
    for name in aar.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(io.BytesIO(aar.read(name))) as jar:
                for entry in jar.namelist():
                    if entry.endswith('.class'):
                        jar.extract(entry, dest)


def api_level(folder):
    m = re.search(r'-v(\d+)', folder)
    return int(m.group(1)) if m else 0


def dedupe_styleable_attrs(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', one, text, flags=re.S)


def rewrite(folder, text, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if folder.startswith('values'):
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = dedupe_styleable_attrs(text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def library_res(aar, dest):
    files = [n for n in aar.namelist() if n.startswith('res/') and not n.endswith('/')]
    macros = {}
    for n in files:
        if n.startswith('res/values/'):
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(n).decode('utf-8')):
                macros[k] = v.strip()
    wrote = False
    for n in files:
        folder = n.split('/')[1]
        if api_level(folder) >= 31:
            continue
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = aar.read(n)
        if n.endswith('.xml'):
            data = rewrite(folder, data.decode('utf-8'), macros).encode('utf-8')
        with open(out, 'wb') as f:
            f.write(data)
        wrote = True
    return wrote


def main():
    classes = os.path.join(TARGET, 'classes')
    libres = os.path.join(TARGET, 'libres')
    shutil.rmtree(libres, ignore_errors=True)
    res_dirs, packages = ['src/main/res'], list(EXTRA_PACKAGES)
    for path in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name = os.path.basename(path)[:-4]
        with zipfile.ZipFile(path) as aar:
            unpack_classes(aar, classes)
            if name.startswith(NO_RES):
                continue
            dest = os.path.join(libres, name)
            if library_res(aar, dest):
                res_dirs.append(os.path.join(dest, 'res'))
                manifest = aar.read('AndroidManifest.xml').decode('utf-8')
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-F', apk, '--extra-packages', ':'.join(dict.fromkeys(packages))]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
        f.write('android_custom_package=com.valdeno.top\n')


if __name__ == '__main__':
    main()
