#!/bin/sh
# The one build command: resolves the Android libraries (AARs) into target/deps, lays out the
# sources that are not kept out (build/kept-out.txt), then runs Maven (by default `mvn test`).
set -e
cd "$(dirname "$0")"
python3 build/resolve.py
python3 build/resources.py
python3 build/prepare.py
if [ $# -eq 0 ]; then set -- test; fi
# Full JIT and a parallel collector: the Kotlin pass over thousands of files is long.
export MAVEN_OPTS="-XX:+UseParallelGC"
exec mvn -B "$@"
