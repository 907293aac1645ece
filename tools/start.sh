#!/usr/bin/env bash
# Runs the app (README "Running the app"): builds it with the start profile, starts the backend
# stand-in on a free port of this machine where there is one, and runs com.eldevik.treadmill.start.Start
# with the tests' class path and JVM flags. Commands are read from standard input, one a line.
# Settings: -Dlocale=zh-rCN (or any resource qualifiers) among the arguments, passed on to java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

mvn -B -o -q -Pstart test-compile >&2
if [ ! -f $T/start-classpath.txt ] || [ pom.xml -nt $T/start-classpath.txt ]; then
  mvn -B -o -q -Pstart dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=$T/start-classpath.txt >&2
fi

props=()
if [ -f stubs/backend/server.py ]; then
  port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
  log=$T/backend.log
  python3 -u stubs/backend/server.py "$port" > "$log" 2>&1 &
  backend=$!
  trap 'kill $backend 2>/dev/null || true' EXIT
  for _ in $(seq 100); do
    [ -s "$log" ] && break
    kill -0 $backend 2>/dev/null || { cat "$log" >&2; exit 1; }
    sleep 0.1
  done
  props+=("-Dbackend=http://127.0.0.1:$port")
fi

java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=$T/native \
  -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote "${props[@]}" "$@" \
  -cp "$T/test-classes:$T/classes:$(cat $T/start-classpath.txt)" com.eldevik.treadmill.start.Start
