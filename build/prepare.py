#!/usr/bin/env python3
"""Lays out the sources that the build compiles: every file of src/main/java and of stubs/*
(but stubs/instance, the stand-in server, which the tests compile) that build/kept-out.txt does
not name, linked into target/src/ (Java and Kotlin together).
kept-out.txt: one path of src/main/java a line (or stubs/<lib>/<path> for a stand-in file), then ':' and the
reason; '#' starts a comment.
Usage: python3 build/prepare.py [project dir]
"""
import os, shutil, sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))


def kept_out():
    out = set()
    for line in open(os.path.join(ROOT, "build", "kept-out.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.add(line.split(":", 1)[0].strip())
    return out


def link_tree(src, dst, skip):
    count = 0
    for dirpath, _, files in os.walk(src):
        for name in files:
            if not name.endswith((".java", ".kt")):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, src)
            if rel in skip:
                continue
            target = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.link(path, target)
            count += 1
    return count


def main():
    dst = os.path.join(ROOT, "target", "src")
    shutil.rmtree(dst, ignore_errors=True)
    # Compiled classes of an earlier build go too: a stale class of a file now kept out would
    # otherwise let its users compile.
    for out in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(ROOT, "target", out), ignore_errors=True)
    skip = kept_out()
    n = link_tree(os.path.join(ROOT, "src", "main", "java"), os.path.join(dst, "main"), skip)
    stubs = os.path.join(ROOT, "stubs")
    m = 0
    if os.path.isdir(stubs):
        for lib in sorted(os.listdir(stubs)):
            # stubs/instance is the stand-in server, not part of the app: the tests compile it.
            if lib != "instance" and os.path.isdir(os.path.join(stubs, lib)):
                own = "stubs/%s/" % lib
                m += link_tree(os.path.join(stubs, lib), os.path.join(dst, "stubs"),
                               {p[len(own):] for p in skip if p.startswith(own)})
    print("prepare: %d files of src/main/java in the build, %d kept out, %d stub files" % (n, len(skip), m))


if __name__ == "__main__":
    main()
