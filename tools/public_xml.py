#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the committed R.java files and the shipped res.

Every resource that src/main/res ships and that one of the hand-written R classes names is pinned to the id
that R class gives it (aapt then keeps those ids). ids.xml declares each R id that a layout or the code uses,
as aapt v1 wants pinned ids declared in values. Run it from the project's root after adding or removing res.
"""
import glob, os, re, xml.etree.ElementTree as ET

RES = 'src/main/res'
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr'}


def r_ids():
    ids = {}
    for f in glob.glob('src/main/java/**/R.java', recursive=True):
        kind = None
        for line in open(f, encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'int (\w+) = (\d+);', line)
            if m and kind != 'styleable':
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def shipped():
    found = {}
    for d in sorted(os.listdir(RES)):
        kind = d.split('-')[0]
        for f in sorted(glob.glob(os.path.join(RES, d, '*'))):
            base = os.path.basename(f)
            if kind == 'values':
                if base in ('public.xml', 'ids.xml'):
                    continue
                for el in ET.parse(f).getroot():
                    t = 'attr' if el.tag == 'declare-styleable' else VALUE_TAGS.get(el.tag, el.get('type'))
                    items = el.findall('attr') if el.tag == 'declare-styleable' else [el]
                    for it in items:
                        if t and not it.get('name', '').startswith('android:'):
                            found[(t, it.get('name'))] = 1
            else:
                found[(kind, base.split('.')[0])] = 1
    return found


def used_ids():
    names = set()
    for f in glob.glob(RES + '/**/*.xml', recursive=True):
        names.update(re.findall(r'@\+?id/(\w+)', open(f, encoding='utf-8').read()))
    for f in glob.glob('src/main/java/**/*.*', recursive=True) + glob.glob('stubs/**/*.*', recursive=True):
        names.update(re.findall(r'\bR\.id\.(\w+)', open(f, encoding='utf-8', errors='ignore').read()))
    return names


def main():
    ids = r_ids()
    ship = shipped()
    declared = sorted(n for n in used_ids() if ('id', n) in ids)
    for n in declared:
        ship[('id', n)] = 1
    lines = []
    for (kind, name) in sorted(ship):
        key = (kind, name.replace('.', '_'))
        if key in ids:
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[key]))
    with open(RES + '/values/public.xml', 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Pins each shipped resource to the id in the '
                  'committed R.java files (written by tools/public_xml.py) -->\n<resources>\n')
        out.write('\n'.join(lines) + '\n</resources>\n')
    with open(RES + '/values/ids.xml', 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- aapt v1: ids pinned in public.xml are declared in '
                  'values (written by tools/public_xml.py) -->\n<resources>\n')
        out.write(''.join('    <item type="id" name="%s"/>\n' % n for n in declared) + '</resources>\n')


if __name__ == '__main__':
    main()
