#!/bin/bash
# Starts the stock Eclipse IDE (org.eclipse.ui.ide.workbench) with the pinned Eclipse bundles, 000_core, 001_api,
# 002_impl and the example client, on the current $DISPLAY.
# Usage: mvn -B -DskipTests package && bash run.sh [workspace]        (default workspace: target/workspace)
set -eu
cd "$(dirname "$0")"
P=$PWD/example/target/plugins R=$PWD/target/run WS=$(realpath -m "${1:-target/workspace}")
rm -rf "$R" && mkdir -p "$R/configuration"
L=""
# plain jars without an OSGi manifest -> one directory bundle exporting their packages: NAME VERSION JAR...
merge() {
  local d=$R/$1 v=$2 n=$1; shift 2; mkdir -p "$d/META-INF"
  for j; do unzip -qo "$j" -x 'META-INF/*' -d "$d" || true; done
  printf 'Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: %s\nBundle-Version: %s\nDynamicImport-Package: *\nExport-Package: %s\n' \
    "$n" "$v" "$(cd "$d" && find . -name '*.class' -printf '%h\n' | sort -u | sed "s|^\./||; s|/|.|g; s|\$|;version=$v|" | paste -sd,)" > "$d/META-INF/MANIFEST.MF"
  L+=",reference:file:$d/"
}
for j in "$P"/*.jar "$PWD"/example/target/com.renretro.filters.example-*.jar; do
  case ${j##*/} in
    org.eclipse.osgi-*|org.eclipse.equinox.launcher-*|batik-*|xmlgraphics-commons-*|xml-apis-ext-*|commons-logging-*|commons-jxpath-*) continue;;
    org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) s=@2:start;;
    org.eclipse.core.runtime-*) s=@start;;
    *) s=;;
  esac
  unzip -p "$j" META-INF/MANIFEST.MF | grep -q '^Bundle-SymbolicName' && L+=",reference:file:$j$s"
done
merge org.apache.batik.css "$(ls "$P"/batik-css-*.jar | sed 's/.*-\(.*\)\.jar/\1/')" "$P"/{batik-,xmlgraphics-commons-,xml-apis-ext-,commons-logging-}*.jar
merge org.apache.commons.jxpath "$(ls "$P"/commons-jxpath-*.jar | sed 's/.*-\(.*\)\.jar/\1/')" "$P"/commons-jxpath-*.jar
printf 'osgi.bundles=%s\nosgi.bundles.defaultStartLevel=4\neclipse.application=org.eclipse.ui.ide.workbench\n' "${L#,}" > "$R/configuration/config.ini"
exec java -Dosgi.framework="file:$(ls "$P"/org.eclipse.osgi-*.jar)" -jar "$P"/org.eclipse.equinox.launcher-*.jar \
  -install "$R" -configuration "file:$R/configuration/" -data "$WS" -consoleLog
