#!/bin/sh
# One-time machine setup (as root): Debian's aapt and the framework-res.apk it compiles against,
# unzip for the AARs, gcc for the native stand-ins of stubs/native.
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null 2>&1; then
    apt-get update
    apt-get install -y aapt android-framework-res unzip
fi
command -v gcc >/dev/null 2>&1 || { apt-get update; apt-get install -y gcc; }
