#!/usr/bin/env bash
# Runs the app (README "Running the app"): builds it with the start profile, starts the backend
# stand-in on a free port of this machine (its console, e.g. verify codes, goes to stderr), and runs com.eldevik.treadmill.start.Start
# with the tests' class path and JVM flags (and java.io opened to Robolectric, which closes a decoded file's
# descriptor through it). Commands are read from standard input, one a line.
# Settings: -Dlocale=zh-rCN (or any resource qualifiers) among the arguments, passed on to java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# builds when a source of the app changed since the last build of the start, or a build without the start
# profile (e.g. mvn test) left its classes out
if [ ! -f $T/start.stamp ] || [ ! -f $T/test-classes/com/eldevik/treadmill/start/Start.class ] \
    || [ -n "$(find pom.xml src stubs -path stubs/backend -prune -o -newer $T/start.stamp -print -quit)" ]; then
  mvn -B -q -Dstyle.color=never -Pstart test-compile >&2
  mvn -B -q -Dstyle.color=never -Pstart dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=$T/start-classpath.txt >&2
  touch $T/start.stamp
fi

port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
log=$T/backend.log
python3 -u stubs/backend/server.py "$port" > >(tee "$log" >&2) 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 100); do
  [ -s "$log" ] && break
  kill -0 $backend 2>/dev/null || { cat "$log" >&2; exit 1; }
  sleep 0.1
done

java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=$T/native \
  -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dbackend=http://127.0.0.1:$port "$@" \
  -cp "$T/test-classes:$T/classes:$(cat $T/start-classpath.txt)" com.eldevik.treadmill.start.Start
