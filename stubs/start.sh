#!/usr/bin/env bash
# Starts the app (the host's part: StartApp runs it under Robolectric) or the stand-in TV.
#   bash stubs/start.sh                  the app: prints the start screen
#   bash stubs/start.sh HOST:PORT[:v1]   the app, then the smart TV search with that TV
#   bash stubs/start.sh tv [PORT] [v1]   the stand-in TV (remote port 6466 unless given)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
classpath="target/test-classes:target/classes:$(cat target/classpath.txt)"
if [ "${1:-}" = tv ]; then
  shift
  exec java -cp "$classpath" com.quasanor.philipstvremote.host.StandInTv "$@"
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Dtv="${1:-}" -cp "$classpath" \
  org.junit.runner.JUnitCore com.quasanor.philipstvremote.host.StartApp
