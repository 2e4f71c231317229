#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (run after build/resolve.py).

Inputs: src/main/AndroidManifest.xml, src/main/res (values/public.xml pins the resource ids that the
code gives as numbers), the AARs' res/ under target/deps/aars and target/deps/packages.txt.
Outputs:
  target/resources.ap_                         the compiled resources (resources.arsc, res/, manifest)
  target/merged/AndroidManifest.xml            the manifest less the components whose class is not built
  target/generated-sources/r/**/R.java         R of the app's packages (every symbol) and of each library
                                               package (the symbols of its R.txt)
  target/test-classes-extra/com/android/tools/test_config.properties   read by Robolectric (binary mode)

Debian's aapt (v1) always gives the attr type the type id 1, while the ids in the code follow the
usual layout (anim 0x01, attr 0x04). public.xml is therefore passed to aapt with types 1 and 4
swapped, and the swap is undone in the output (resources.arsc, compiled XML, R): the final ids are
the ones public.xml states.
Usage: python3 build/resources.py [project dir]
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zennetec.mobilesky'
# Packages of the project whose R the code reads (each gets every symbol, as one merged app R).
APP_R_PACKAGES = [
    'com.zennetec.mobilesky', 'com.zennetec.lang', 'com.zennetec.nowchat', 'com.zennetec.sdk', 'com.zennetec.velvirex',
    'com.zennetec.nowviews', 'com.zennetec.voice', 'com.zennetec.permissions', 'com.zennetec.adaptive_auth',
    'com.zennetec.custom_properties', 'com.zennetec.barcode', 'com.talreren', 'com.talreren.camera',
    'app.scanner', 'app.snackbar2', 'app.resources2']
SWAP = {1: 4, 4: 1}   # aapt's type id <-> final type id


def fix_id(v):
    if (v >> 24) == 0x7f:
        t = (v >> 16) & 0xff
        if t in SWAP:
            return (v & 0xff00ffff) | (SWAP[t] << 16)
    return v


# ------------------------------------------------------------------ library res/ (fixed for aapt v1)
def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def prepare_libs(dst_root):
    shutil.rmtree(dst_root, ignore_errors=True)
    fw = framework_attrs()
    dirs, ids = [], set()
    for i, line in enumerate(open(os.path.join(T, 'deps', 'packages.txt'))):
        if not line.strip():
            continue
        src = os.path.join(line.split()[1], 'res')
        if not os.path.isdir(src):
            continue
        dst = os.path.join(dst_root, '%03d' % i)
        macros = {}
        for root, _, files in os.walk(src):
            if os.path.basename(root).startswith('values'):
                for f in files:
                    t = open(os.path.join(root, f), encoding='utf-8').read()
                    macros.update({m.group(1): m.group(2).strip() for m in MACRO.finditer(t)})

        def macro(name):
            v = '@macro/' + name
            for _ in range(20):
                if not v.startswith('@macro/'):
                    break
                v = macros[v[7:]]
            return v
        for root, _, files in os.walk(src):
            rel = os.path.relpath(root, src)
            m = re.search(r'-v(\d+)$', rel)
            if m and int(m.group(1)) > 29:      # the framework aapt links against is API 29
                continue
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            for f in files:
                p, q = os.path.join(root, f), os.path.join(dst, rel, f)
                if not f.endswith('.xml'):
                    os.link(p, q)
                    continue
                t = open(p, encoding='utf-8').read()
                if macros:
                    t = MACRO.sub('', t)
                    t = re.sub(r'@macro/([\w.]+)', lambda m: macro(m.group(1)), t)
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
                t = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in fw else '', t)
                t = re.sub(r'\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in fw else '', t)
                t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else '', t)
                t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
                ids.update(re.findall(r'@\+id/([\w.]+)', t))
                open(q, 'w', encoding='utf-8').write(t)
        dirs.append(dst)
    d = os.path.join(dst_root, 'ids', 'values')     # ids that a layout only refers to with @id/
    os.makedirs(d)
    open(os.path.join(d, 'ids.xml'), 'w').write(
        '<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    dirs.append(os.path.join(dst_root, 'ids'))
    return dirs


def prepare_app(dst):
    shutil.rmtree(dst, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'res')
    shutil.copytree(src, dst, copy_function=os.link)
    pub = os.path.join(dst, 'values', 'public.xml')
    if os.path.exists(pub):
        t = open(pub, encoding='utf-8').read()
        os.unlink(pub)
        open(pub, 'w', encoding='utf-8').write(
            re.sub(r'id="0x([0-9a-fA-F]{8})"', lambda m: 'id="0x%08x"' % fix_id(int(m.group(1), 16)), t))


# ------------------------------------------------------------------ manifest less what is not built
def built_classes():
    kept = set()
    for line in open(os.path.join(ROOT, 'build', 'kept-out.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            kept.add(line.split(':', 1)[0].strip())
    return kept


def class_built(fqn, kept):
    """False for a class of a project package that no built file declares (library classes pass)."""
    pkg, _, name = fqn.rpartition('.')
    if not os.path.isdir(os.path.join(ROOT, 'src', 'main', 'java', pkg.replace('.', '/'))):
        return True
    for base in [os.path.join(ROOT, 'src', 'main', 'java')] + [
            os.path.join(ROOT, 'stubs', s) for s in (os.listdir(os.path.join(ROOT, 'stubs')) if os.path.isdir(os.path.join(ROOT, 'stubs')) else [])]:
        d = os.path.join(base, pkg.replace('.', '/'))
        if not os.path.isdir(d):
            continue
        for f in sorted(os.listdir(d)):
            if not f.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, f), base)
            if base.endswith('java') and rel in kept:
                continue
            # A nested class (Outer$Inner) is declared as "class Inner" in Outer's file.
            if re.search(r'\b(class|object)\s+%s\b' % re.escape(name.rsplit('$', 1)[-1]), open(os.path.join(d, f), encoding='utf-8', errors='replace').read()):
                return True
    return False


def merged_manifest(out):
    t = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', t).group(1)
    kept = built_classes()
    full = lambda n: pkg + n if n.startswith('.') else n
    dropped = []

    def comp(m):
        name = re.search(r'android:name="([^"]+)"', m.group(0)).group(1)
        if class_built(full(name), kept):
            return m.group(0)
        dropped.append(name)
        return ''
    t = re.sub(r'[ \t]*<(activity|service|receiver|provider)\b[^>]*?(/>|>.*?</\1>)\n?', comp, t, flags=re.S)
    app = re.search(r'<application\b[^>]*?android:name="([^"]+)"', t)
    if app and not class_built(full(app.group(1)), kept):
        dropped.append(app.group(1))
        t = t.replace(app.group(0), app.group(0).replace('android:name="%s"' % app.group(1), ''))
    t = t.replace('</application>', library_components(pkg, t) + '    </application>', 1)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write(t)
    return dropped


def library_components(pkg, app_manifest):
    """The <application> children of the AARs' manifests, as the manifest merger adds them: elements
    of the same name are joined (their meta-data and intent filters together), those the app
    declares itself are left to the app's, ${applicationId} (and AppAuth's ${appAuthRedirectScheme}) becomes the
    app's package."""
    import xml.etree.ElementTree as ET
    A = '{http://schemas.android.com/apk/res/android}'
    ET.register_namespace('android', A[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    own = set(re.findall(r'android:name="([^"]+)"', app_manifest))
    merged, order = {}, []
    aars = os.path.join(T, 'deps', 'aars')
    for lib in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        f = os.path.join(aars, lib, 'AndroidManifest.xml')
        if not os.path.exists(f):
            continue
        # AppAuth's redirect receiver takes the app's redirect scheme: its package (AppConstants.redirectUri).
        text = open(f, encoding='utf-8').read().replace('${applicationId}', pkg).replace('${appAuthRedirectScheme}', pkg)
        app = ET.fromstring(text).find('application')
        for el in list(app) if app is not None else []:
            name = el.get(A + 'name')
            if el.tag not in ('activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data') or not name or name in own:
                continue
            key = (el.tag, name)
            if key not in merged:
                merged[key] = el
                order.append(key)
                continue
            have = merged[key]
            names = {(c.tag, c.get(A + 'name')) for c in have}
            for c in el:
                if c.tag == 'intent-filter' or (c.tag, c.get(A + 'name')) not in names:
                    have.append(c)
    out = []
    for key in order:
        el = merged[key]
        for e in el.iter():
            for a in [a for a in e.attrib if a.startswith('{http://schemas.android.com/tools}')]:
                del e.attrib[a]
        text = ET.tostring(el, encoding='unicode').replace(' xmlns:android="http://schemas.android.com/apk/res/android"', '')
        out.append('        ' + re.sub(r' xmlns:tools="[^"]*"', '', text).strip() + '\n')
    return ''.join(out)


# ------------------------------------------------------------------ undoing the type swap in binary files
def remap_values(buf, off):
    size, _, dtype, data = struct.unpack_from('<HBBI', buf, off)
    if dtype in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, off + 4, fix_id(data))


def remap_arsc(data):
    buf = bytearray(data)
    _, hsize, _ = struct.unpack_from('<HHI', buf, 0)
    off = hsize
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            buf[off:off + csize] = remap_package(bytes(buf[off:off + csize]))
        off += csize
    return bytes(buf)


def remap_package(pkg):
    buf = bytearray(pkg)
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    type_strings = struct.unpack_from('<I', buf, 268)[0]
    # swap the names of the swapped types in the type string pool (index = type id - 1)
    sp = type_strings
    _, sph, _, count = struct.unpack_from('<HHII', buf, sp)
    offs = sp + sph
    for a, b in SWAP.items():
        if a < b and b <= count:
            ia, ib = offs + 4 * (a - 1), offs + 4 * (b - 1)
            va, vb = buf[ia:ia + 4], buf[ib:ib + 4]
            buf[ia:ia + 4], buf[ib:ib + 4] = vb, va
    chunks, off, head_end = [], hsize, None
    while off < size:
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        chunks.append((ctype, off, csize))
        off += csize
    prefix, typed = [], []
    for ctype, off, csize in chunks:
        if ctype in (0x0201, 0x0202):
            tid = buf[off + 8]
            buf[off + 8] = SWAP.get(tid, tid)
            if ctype == 0x0201:
                remap_type_chunk(buf, off)
            typed.append((buf[off + 8], 0 if ctype == 0x0202 else 1, off, csize))
        else:
            prefix.append((off, csize))
    out = bytearray(buf[:hsize])
    for off, csize in prefix:
        out += buf[off:off + csize]
    for _, _, off, csize in sorted(typed, key=lambda x: (x[0], x[1])):   # stable: spec before its configs
        out += buf[off:off + csize]
    assert len(out) == size
    return bytes(out)


def remap_type_chunk(buf, off):
    _, hsize, csize = struct.unpack_from('<HHI', buf, off)
    flags = buf[off + 9]
    count, entries_start = struct.unpack_from('<II', buf, off + 12)
    assert not flags & 0x03, 'sparse/offset16 type chunks are not expected from aapt v1'
    for i in range(count):
        eo = struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
        if eo == 0xFFFFFFFF:
            continue
        e = off + entries_start + eo
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:      # map entry
            parent, n = struct.unpack_from('<II', buf, e + 8)
            struct.pack_into('<I', buf, e + 8, fix_id(parent))
            m = e + esize
            for _ in range(n):
                struct.pack_into('<I', buf, m, fix_id(struct.unpack_from('<I', buf, m)[0]))
                remap_values(buf, m + 4)
                m += 12
        else:
            remap_values(buf, e + esize)


def remap_axml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    off = hsize
    while off < size:
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:
            for p in range(off + chs, off + csize, 4):
                struct.pack_into('<I', buf, p, fix_id(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                remap_values(buf, ext + astart + k * asize + 12)
        elif ctype == 0x0104:
            remap_values(buf, off + chs + 4)
        off += csize
    return bytes(buf)


def remap_apk(src, dst):
    with zipfile.ZipFile(src) as zi, zipfile.ZipFile(dst, 'w') as zo:
        for info in zi.infolist():
            data = zi.read(info)
            if info.filename == 'resources.arsc':
                data = remap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = remap_axml(data)
            zo.writestr(info, data)


# ------------------------------------------------------------------ R.java
def read_symbols(path):
    syms = {}   # (type, name) -> value (int or list)
    for line in open(path):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        kind, ty, name, val = p
        if kind == 'int[]':
            vals = [fix_id(int(x, 16)) for x in re.findall(r'0x[0-9a-fA-F]+', val)]
            syms[(ty, name)] = sorted(vals)
        else:
            syms[(ty, name)] = fix_id(int(val.strip(), 16)) if val.strip().startswith('0x') else int(val)
    return syms


# Android attributes newer than the API 29 framework aapt links against that library styleables name
# (their ids as in the runtime's android.R.attr); aapt drops them, the library code reads their index.
NEWER_ANDROID_ATTRS = {'lStar': 0x01010647}


def add_newer_android_attrs(syms, wanted):
    styleables = {n for (t, n), v in syms.items() if t == 'styleable' and isinstance(v, list)}

    def owner(entry):
        return max((s for s in styleables if entry.startswith(s + '_')), key=len, default=None)
    for ty, name in sorted(wanted - set(syms)):
        styleable = owner(name) if ty == 'styleable' else None
        attr = name[len(styleable) + 1:] if styleable else ''
        if not attr.startswith('android_') or attr[8:] not in NEWER_ANDROID_ATTRS:
            continue
        old = syms[('styleable', styleable)]
        new = sorted(old + [NEWER_ANDROID_ATTRS[attr[8:]]])
        for (t, n), v in list(syms.items()):
            if t == 'styleable' and not isinstance(v, list) and owner(n) == styleable:
                syms[(t, n)] = new.index(old[v])
        syms[('styleable', styleable)] = new
        syms[(ty, name)] = new.index(NEWER_ANDROID_ATTRS[attr[8:]])


def write_r(out_dir, pkg, syms):
    by = {}
    for (ty, name), v in syms.items():
        by.setdefault(ty, []).append((name, v))
    lines = ['package %s;' % pkg, '', '/** Generated by build/resources.py from the merged resources. */',
             'public final class R {']
    for ty in sorted(by):
        lines.append('    public static final class %s {' % ty)
        for name, v in sorted(by[ty]):
            if isinstance(v, list):
                lines.append('        public static final int[] %s = {%s};' % (name, ', '.join('0x%08x' % x for x in v)))
            elif ty == 'styleable':
                lines.append('        public static final int %s = %d;' % (name, v))
            else:
                lines.append('        public static final int %s = 0x%08x;' % (name, v))
        lines.append('    }')
    lines.append('}')
    d = os.path.join(out_dir, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    libs = prepare_libs(os.path.join(T, 'res-libs'))
    app_res = os.path.join(T, 'res-app')
    prepare_app(app_res)
    manifest = os.path.join(T, 'merged', 'AndroidManifest.xml')
    dropped = merged_manifest(manifest)
    sym_dir = os.path.join(T, 'r-symbols')
    shutil.rmtree(sym_dir, ignore_errors=True)
    os.makedirs(sym_dir)
    raw = os.path.join(T, 'resources-aapt.ap_')
    scratch = os.path.join(T, 'r-aapt')     # aapt writes R.txt only along with its R.java
    shutil.rmtree(scratch, ignore_errors=True)
    os.makedirs(scratch)
    cmd = ['aapt', 'package', '-f', '-m', '-J', scratch, '--no-crunch', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-S', app_res, '-A', os.path.join(ROOT, 'src', 'main', 'assets')] + [a for d in libs for a in ('-S', d)] + ['-F', raw, '--output-text-symbols', sym_dir]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('resources: aapt failed')
    remap_apk(raw, os.path.join(T, 'resources.ap_'))
    syms = read_symbols(os.path.join(sym_dir, 'R.txt'))
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    libs_own = {}
    for line in open(os.path.join(T, 'deps', 'packages.txt')):
        if not line.strip():
            continue
        pkg, d = line.split()
        if pkg in APP_R_PACKAGES:
            continue
        rtxt = os.path.join(d, 'R.txt')
        own = libs_own.setdefault(pkg, set())
        if os.path.exists(rtxt):
            for l in open(rtxt):
                p = l.split()
                if len(p) >= 3:
                    own.add((p[1], p[2]))
    add_newer_android_attrs(syms, set().union(*libs_own.values()))
    for pkg in APP_R_PACKAGES:
        write_r(gen, pkg, syms)
    for pkg, own in libs_own.items():
        write_r(gen, pkg, {k: v for k, v in syms.items() if k in own})
    nlib = len(libs_own)
    cfg = os.path.join(T, 'test-classes-extra', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            manifest, os.path.join(T, 'resources.ap_'), APP_PACKAGE))
    print('resources: %d symbols, R for %d app and %d library packages; manifest components left out (not built): %s'
          % (len(syms), len(APP_R_PACKAGES), nlib, ', '.join(dropped) or 'none'))


if __name__ == '__main__':
    main()
