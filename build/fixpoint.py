#!/usr/bin/env python3
"""Fills build/kept-out.txt by compiling: runs `mvn compile` over what is not kept out, adds each
file that has an error (with its first error as the reason), and repeats until the build passes.
With --retry, first takes back every entry whose reason is not marked '(kept)', so that files
that compile now come back in. Usage: python3 build/fixpoint.py [--retry]
"""
import os, re, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
KEPT = os.path.join(ROOT, "build", "kept-out.txt")
SRC = os.path.join(ROOT, "target", "src", "main") + "/"
KT = re.compile(r"^\[ERROR\] file://" + re.escape(SRC) + r"(\S+?):\d+:\d+ (.*)$")
JAVA = re.compile(r"^\[ERROR\] " + re.escape(SRC) + r"(\S+?):\[\d+,\d+\] (.*)$")


def read():
    entries = []
    for line in open(KEPT, encoding="utf-8"):
        entries.append(line.rstrip("\n"))
    return entries


def reason(msg, lines, i):
    m = re.match(r"Unresolved reference '([^']+)'", msg)
    if m:
        return "needs %s, missing" % m.group(1)
    if msg.startswith("cannot find symbol") and i + 1 < len(lines):
        m = re.search(r"symbol:\s+\w+ (\S+)", lines[i + 1] + " " + (lines[i + 2] if i + 2 < len(lines) else ""))
        if m:
            return "needs %s, missing" % m.group(1)
    m = re.match(r"package (\S+) does not exist", msg)
    if m:
        return "needs package %s, missing" % m.group(1)
    return msg.replace(":", " -")[:120]


def closure(failing):
    """Adds the files that import a class of a failing file, or use it from the same package: they would fail
    the next round."""
    src = os.path.join(ROOT, "target", "src", "main")
    files = {}
    for dirpath, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(dirpath, n), src)
            files[rel] = open(os.path.join(dirpath, n), encoding="utf-8", errors="replace").read()
    new = dict(failing)
    while new:
        fq = {}
        for path in new:
            text = files.get(path, "")
            m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
            pkg = m.group(1) if m else ""
            names = set(re.findall(r"^(?:public |internal |private |abstract |open |final |data |sealed |enum |annotation )*(?:class|interface|object|enum class|@interface|typealias)\s+(\w+)", text, re.M))
            names.add(os.path.basename(path).rsplit(".", 1)[0])
            for name in names:
                fq[(pkg + "." if pkg else "") + name] = name
        if not fq:
            break
        pattern = re.compile(r"^import\s+(?:static\s+)?(" + "|".join(re.escape(k) for k in fq) + r")\b", re.M)
        local = {}
        for k, name in fq.items():
            local.setdefault(k.rsplit(".", 1)[0] if "." in k else "", set()).add(name)
        new = {}
        for path, text in files.items():
            if path in failing:
                continue
            m = pattern.search(text)
            if m:
                new[path] = "needs %s (kept out)" % fq[m.group(1)]
                continue
            p = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
            names = local.get(p.group(1) if p else "")
            if names:
                # a class of the same package used without an import (not in comments or strings, and not
                # a class of that name imported from elsewhere)
                names = names - set(re.findall(r"^import\s+[\w.]+\.(\w+)\s*;?\s*$", text, re.M))
                code = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', "", text, flags=re.S)
                m = names and re.search(r"(?<![\w.])(" + "|".join(sorted(names)) + r")\b", code)
                if m:
                    new[path] = "needs %s (kept out)" % m.group(1)
        failing.update(new)


def main():
    entries = read()
    if "--retry" in sys.argv:
        entries = [e for e in entries if not e.strip() or e.lstrip().startswith("#") or "(kept)" in e]
        open(KEPT, "w").write("\n".join(entries) + "\n")
    for round_ in range(1, 60):
        subprocess.run([sys.executable, os.path.join(ROOT, "build", "prepare.py")], check=True)
        env = dict(os.environ, MAVEN_OPTS="-XX:+UseParallelGC")
        log = subprocess.run(["mvn", "-o", "-B", "-q", "compile"], cwd=ROOT, capture_output=True, text=True, env=env).stdout
        open(os.path.join(ROOT, "target", "fixpoint-%d.log" % round_), "w").write(log)
        lines = log.splitlines()
        failing = {}
        for i, line in enumerate(lines):
            m = KT.match(line) or JAVA.match(line)
            if m and m.group(1) not in failing:
                failing[m.group(1)] = reason(m.group(2), lines, i)
        if not failing:
            if "BUILD FAILURE" in log or "[ERROR]" in log:
                print(log[-3000:])
                sys.exit("fixpoint: the build fails without a file to blame")
            print("fixpoint: the build passes after %d rounds" % round_)
            return
        closure(failing)
        print("fixpoint: round %d keeps out %d more files" % (round_, len(failing)), flush=True)
        with open(KEPT, "a", encoding="utf-8") as f:
            for path in sorted(failing):
                f.write("%s: %s\n" % (path, failing[path]))


if __name__ == "__main__":
    main()
