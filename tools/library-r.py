#!/usr/bin/env python3
"""Writes PKG.R with the names of a library's own R.txt, at the values of the app's linked R.txt (as the
Android build gives each library an R of its own): library-r.py APP_R_TXT LIB_R_TXT PKG OUT_DIR."""
import os, sys

app_txt, lib_txt, pkg, out = sys.argv[1:5]
values = {}
for line in open(app_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)
types = {}
if os.path.exists(lib_txt):
    for line in open(lib_txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], []).append(parts[2])
lines = [f'package {pkg};', '', 'public final class R {']
for typ, names in sorted(types.items()):
    lines.append(f'    public static final class {typ} {{')
    for name in names:
        kind, value = values[(typ, name)]
        if kind == 'int[]':
            lines.append(f'        public static final int[] {name} = {{ {value.strip("{} ")} }};')
        else:
            lines.append(f'        public static final int {name} = {value};')
    lines.append('    }')
lines.append('}')
path = os.path.join(out, *pkg.split('.'))
os.makedirs(path, exist_ok=True)
with open(os.path.join(path, 'R.java'), 'w') as f:
    f.write('\n'.join(lines) + '\n')
