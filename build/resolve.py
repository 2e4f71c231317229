#!/usr/bin/env python3
"""Resolves the app's Android libraries and puts them on Maven's class path.

Maven alone can't take many of them: their POMs leave out <type>aar</type> and pin exact
versions such as [2.2.0]. This reads the POMs itself (parents, properties, dependency
management), takes the highest version of each module (a version listed in
build/dependencies.txt wins), downloads each .aar (else .jar) into the local Maven repository,
and extracts what the build needs under target/deps/:
  jars/   classes.jar (and libs/*.jar) of each module, one jar a file
  aars/   res/ and AndroidManifest.xml of each AAR, for the resource build
  classpath.txt, packages.txt (the R packages of the AARs with resources)
Then it writes the system-scoped <dependency> list between the resolved:begin/end marks of
pom.xml.
Usage: python3 build/resolve.py [project dir]
"""
import concurrent.futures, os, re, shutil, sys, urllib.request, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))
REPO_URL = os.environ.get("MAVEN_REPO_URL", "https://repo1.maven.org/maven2")
LOCAL = os.path.expanduser("~/.m2/repository")
OUT = os.path.join(ROOT, "target", "deps")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_SCOPES = {"test", "provided", "system", "import"}


def fetch(path):
    """Returns the local path of a repository file, downloading it once; None if not served."""
    local = os.path.join(LOCAL, path)
    if os.path.exists(local):
        return local
    if os.path.exists(local + ".missing"):
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    try:
        with urllib.request.urlopen(REPO_URL + "/" + path, timeout=120) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code == 404:
            open(local + ".missing", "w").close()
            return None
        raise
    tmp = local + ".part%d" % os.getpid()
    with open(tmp, "wb") as f:
        f.write(data)
    os.replace(tmp, local)
    return local


def gpath(g, a, v, ext):
    return "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, ext)


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "rc": 2, "cr": 2}.get(re.sub(r"\d+$", "", q), 1.5)
            key.append((0 if q.startswith(("alpha", "beta", "rc", "snapshot")) else 1, rank, q))
    return key


def clean_version(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v)
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),([^\])]*)[\])]", v)
    if m:
        return m.group(1) or m.group(2)
    return v


def text(el, tag):
    x = el.find(NS + tag) if el is not None else None
    return x.text.strip() if x is not None and x.text else None


POMS = {}


def pom(g, a, v):
    """Effective view of a POM: (packaging, props, managed {g:a: v}, deps [(g,a,v,scope,optional,type)])."""
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    p = fetch(gpath(g, a, v, "pom"))
    if p is None:
        POMS[key] = None
        return None
    root = ET.parse(p).getroot()
    if not root.tag.startswith(NS):  # POMs without the namespace
        for el in root.iter():
            el.tag = NS + el.tag
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pp:
            props.update(pp[1])
            managed.update(pp[2])
    props.update({"project.groupId": text(root, "groupId") or text(parent, "groupId"),
                  "project.version": text(root, "version") or text(parent, "version"),
                  "project.artifactId": a})
    props["pom.version"] = props["version"] = props["project.version"]
    props["project.parent.version"] = text(parent, "version") or ""
    for el in root.find(NS + "properties") or []:
        props[el.tag[len(NS):]] = (el.text or "").strip()

    def sub(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement")
    for d in (dm.find(NS + "dependencies") if dm is not None else None) or []:
        dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
        if text(d, "scope") == "import" and dv:
            bom = pom(dg, da, clean_version(dv))
            if bom:
                for k, val in bom[2].items():
                    managed.setdefault(k, val)
        elif dv:
            managed["%s:%s" % (dg, da)] = clean_version(dv)
    deps = []
    for d in root.find(NS + "dependencies") or []:
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = sub(text(d, "version")) or managed.get("%s:%s" % (dg, da))
        if not dv or "${" in dv:
            continue
        deps.append((dg, da, clean_version(dv), text(d, "scope") or "compile",
                     text(d, "optional") == "true", text(d, "type") or "jar"))
    result = (text(root, "packaging") or "jar", props, managed, deps)
    POMS[key] = result
    return result


def resolve(top, excluded):
    pinned = {"%s:%s" % (g, a): v for g, a, v in top}
    chosen = {}
    queue = [(g, a, v) for g, a, v in top]
    while queue:
        g, a, v = queue.pop(0)
        ga = "%s:%s" % (g, a)
        if ga in excluded:
            continue
        v = pinned.get(ga, v)
        if ga in chosen and vkey(chosen[ga]) >= vkey(v):
            continue
        info = pom(g, a, v)
        if info is None:
            print("resolve: no POM for %s:%s" % (ga, v), file=sys.stderr)
            continue
        chosen[ga] = v
        for dg, da, dv, scope, optional, _ in info[3]:
            if scope not in SKIP_SCOPES and not optional:
                queue.append((dg, da, dv))
    return chosen


def artifact(ga, v):
    g, a = ga.split(":")
    packaging = pom(g, a, v)[0]
    for ext in (["aar", "jar"] if packaging != "jar" else ["jar", "aar"]):
        p = fetch(gpath(g, a, v, ext))
        if p:
            return p, ext
    return None, None


def extract(ga, v, path, ext):
    name = ga.replace(":", "__")
    jars = []
    if ext == "jar":
        dst = os.path.join(OUT, "jars", name + ".jar")
        shutil.copyfile(path, dst)
        return [dst], None
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                dst = os.path.join(OUT, "jars", name + ("" if n == "classes.jar" else "__" + os.path.basename(n)[:-4]) + ".jar")
                with z.open(n) as src, open(dst, "wb") as f:
                    shutil.copyfileobj(src, f)
                jars.append(dst)
        resdir = os.path.join(OUT, "aars", name)
        has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
        for n in z.namelist():
            if (n.startswith("res/") or n == "AndroidManifest.xml" or n == "R.txt") and not n.endswith("/"):
                z.extract(n, resdir)
    pkg = None
    manifest = os.path.join(OUT, "aars", name, "AndroidManifest.xml")
    if has_res and os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8", errors="replace").read())
        pkg = m.group(1) if m else None
    return jars, pkg


def main():
    top, excluded = [], set()
    for line in open(os.path.join(ROOT, "build", "dependencies.txt")):
        line = line.split("#")[0].strip()
        if line.startswith("!"):
            excluded.add(line[1:])
        elif line:
            top.append(tuple(line.split(":")))
    chosen = resolve(top, excluded)
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(os.path.join(OUT, "jars"))
    os.makedirs(os.path.join(OUT, "aars"))
    with concurrent.futures.ThreadPoolExecutor(16) as ex:
        found = dict(zip(sorted(chosen), ex.map(lambda ga: artifact(ga, chosen[ga]), sorted(chosen))))
    jars, packages = [], []
    for ga in sorted(chosen):
        path, ext = found[ga]
        if path is None:
            continue
        j, pkg = extract(ga, chosen[ga], path, ext)
        jars += j
        if pkg:
            packages.append(pkg + " " + os.path.join(OUT, "aars", ga.replace(":", "__")))
    open(os.path.join(OUT, "classpath.txt"), "w").write("\n".join(jars) + "\n")
    open(os.path.join(OUT, "packages.txt"), "w").write("\n".join(packages) + "\n")
    lines = []
    for j in jars:
        name = os.path.basename(j)[:-4]
        lines.append("    <dependency><groupId>resolved</groupId><artifactId>%s</artifactId><version>0</version>"
                     "<scope>system</scope><systemPath>${project.basedir}/target/deps/jars/%s.jar</systemPath></dependency>"
                     % (name.replace("__", "."), name))
    pomfile = os.path.join(ROOT, "pom.xml")
    src = open(pomfile).read()
    new = re.sub(r"(<!-- resolved:begin -->\n).*?(\s*<!-- resolved:end -->)",
                 lambda m: m.group(1) + "\n".join(lines) + m.group(2), src, flags=re.S)
    if new != src:
        open(pomfile, "w").write(new)
    print("resolve: %d modules, %d jars, %d with resources" % (len(chosen), len(jars), len(packages)))


if __name__ == "__main__":
    main()
