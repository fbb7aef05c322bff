#!/bin/bash
# Starts the app in Robolectric the way the launcher does (AppLauncher in src/test) and runs the
# commands in the file given, or on standard input. After each command it prints the texts on
# screen and saves a PNG of the window. App data stays in $APP_DATA between runs.
# Usage: ./run-app.sh [commands.txt]   (APP_DATA default app-data, APP_OUT default app-out)
set -e
cd "$(dirname "$0")"
script=$1
if [ -z "$script" ]; then script=$(mktemp); cat > "$script"; fi
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlauncher.script="$(realpath "$script")" -Dlauncher.data="$(realpath -m "${APP_DATA:-app-data}")" \
  -Dlauncher.out="$(realpath -m "${APP_OUT:-app-out}")"
