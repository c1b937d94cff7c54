#!/usr/bin/env python3
"""Give the module's resources the bundle's package id 0x41.

aapt always writes package 0x7f. The module's code holds 0x41 literals, so after aapt every
reference that the package owns is moved to 0x41: in resources.arsc (the package id, map parents
and names, reference and attribute values) and in each compiled XML file (the resource map and the
typed attribute values), and in the generated R.java files. Framework (0x01) values stay.

A few module views carry host ids, so aapt compiles the module against the host's package; as both
would be 0x7f there, the module sees a copy of the host package moved to 0x7e, and the references
into it go back to 0x7f here.

usage: package_id.py <resources.ap_> <R source dir>
       package_id.py --host <host-resources.ap_> <copy.ap_>   (the copy with package id 0x7e)
"""
import os
import re
import struct
import sys
import zipfile

MOVES = {0x7F: 0x41, 0x7E: 0x7F}  # package id -> package id
REF_TYPES = (1, 2, 7, 8)  # reference, attribute, dynamic reference, dynamic attribute


def move(value):
    return (MOVES[value >> 24] << 24) | (value & 0xFFFFFF) if value >> 24 in MOVES else value


def patch_u32(buf, off):
    struct.pack_into('<I', buf, off, move(struct.unpack_from('<I', buf, off)[0]))


def patch_value(buf, off):
    """A Res_value at off: size(u16) res0(u8) dataType(u8) data(u32)."""
    if buf[off + 3] in REF_TYPES:
        patch_u32(buf, off + 4)


def patch_type(buf, start):
    header_size, size = struct.unpack_from('<HI', buf, start + 2)
    flags = buf[start + 9]
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    sparse = flags & 0x01
    for i in range(entry_count):
        if sparse:
            offset = struct.unpack_from('<H', buf, start + header_size + 4 * i + 2)[0] * 4
        else:
            offset = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
            if offset == 0xFFFFFFFF:
                continue
        entry = start + entries_start + offset
        entry_size, entry_flags = struct.unpack_from('<HH', buf, entry)
        if entry_flags & 0x0001:  # map entry: parent, count, then ResTable_map items
            patch_u32(buf, entry + 8)
            count = struct.unpack_from('<I', buf, entry + 12)[0]
            item = entry + entry_size
            for _ in range(count):
                patch_u32(buf, item)
                patch_value(buf, item + 4)
                item += 12
        else:
            patch_value(buf, entry + entry_size)


def patch_table(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:  # package
            package_id = struct.unpack_from('<I', buf, pos + 8)[0]
            if package_id in MOVES:
                struct.pack_into('<I', buf, pos + 8, MOVES[package_id])
                sub = pos + chsize
                while sub < pos + csize:
                    stype, _, ssize = struct.unpack_from('<HHI', buf, sub)
                    if stype == 0x0201:
                        patch_type(buf, sub)
                    elif stype == 0x0203:  # library: (package id, name) of each package referenced
                        for i in range(struct.unpack_from('<I', buf, sub + 8)[0]):
                            entry = sub + 12 + 260 * i
                            package_id = struct.unpack_from('<I', buf, entry)[0]
                            struct.pack_into('<I', buf, entry, MOVES.get(package_id, package_id))
                    sub += ssize
        pos += csize
    return bytes(buf) if MOVES[0x7F] != 0x41 else add_self_library(bytes(buf))


def add_self_library(data):
    """The module's package lists itself (0x41) in its library chunk. The runtime maps each
    package id it finds in the keys of a style through that list; without the entry no style
    that names one of the module's own attributes (all of AppCompat's) resolves."""
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == MOVES[0x7F]:
            entry = bytearray(260)
            struct.pack_into('<I', entry, 0, MOVES[0x7F])
            name = buf[pos + 12:pos + 12 + 256]
            entry[4:260] = name
            sub = pos + chsize
            while sub < pos + csize:
                stype, shsize, ssize = struct.unpack_from('<HHI', buf, sub)
                if stype == 0x0203:
                    count = struct.unpack_from('<I', buf, sub + 8)[0]
                    struct.pack_into('<I', buf, sub + 8, count + 1)
                    struct.pack_into('<I', buf, sub + 4, ssize + 260)
                    buf[sub + ssize:sub + ssize] = entry
                    break
                sub += ssize
            else:
                chunk = struct.pack('<HHII', 0x0203, 12, 12 + 260, 1) + bytes(entry)
                buf[pos + csize:pos + csize] = chunk
            struct.pack_into('<I', buf, pos + 4, csize + 260 + (0 if sub < pos + csize else 12))
            struct.pack_into('<I', buf, 4, len(buf))
            break
        pos += csize
    return bytes(buf)


def patch_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for off in range(pos + chsize, pos + csize, 4):
                patch_u32(buf, off)
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        pos += csize
    return bytes(buf)


def patch_apk(path, tmp=None):
    keep = tmp is not None
    tmp = tmp or path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            data = src.read(info.filename)
            if info.filename == 'resources.arsc':
                data = patch_table(data)
            elif info.filename.endswith('.xml'):
                data = patch_xml(data)
            dst.writestr(info, data, compress_type=info.compress_type)
    if not keep:
        os.replace(tmp, path)


def patch_r(root):
    literal = re.compile(r'\b0x7f([0-9a-fA-F]{6})\b')
    for folder, _, names in os.walk(root):
        for name in names:
            if name == 'R.java':
                path = os.path.join(folder, name)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(literal.sub(r'0x41\1', text))


if __name__ == '__main__':
    if sys.argv[1] == '--host':
        MOVES = {0x7F: 0x7E}
        patch_apk(sys.argv[2], sys.argv[3])
    else:
        patch_apk(sys.argv[1])
        patch_r(sys.argv[2])
