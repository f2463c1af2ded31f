#!/usr/bin/env bash
# The start: runs the launcher (src/test/java/start/StartApp.java) under Robolectric. It starts the stand-in
# server from stubs/, starts App and the launcher activity, waits for the home grid, and writes
# target/start/screen.png and target/start/screen.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=start.StartApp -Dsurefire.failIfNoSpecifiedTests=false
echo "wrote target/start/screen.png and target/start/screen.txt"
cat target/start/screen.txt
