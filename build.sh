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
# The Kotlin pass leaves its Maven's heap large (several GiB) to the end; the tests run in a Maven of
# their own, so that while they run that memory is back for other builds on the machine.
if [ "$1" = test ]; then shift; mvn -B process-test-classes "$@"; exec mvn -B surefire:test "$@"; fi
exec mvn -B "$@"
