#!/bin/sh
# Rebuilds the SQLite files in src/main/res/raw from their SQL in scripts/raw_db (run from the repo root).
set -e
for sql in scripts/raw_db/*.sql; do
    db="src/main/res/raw/$(basename "$sql" .sql)"
    rm -f "$db"
    python3 -c 'import sqlite3, sys; c = sqlite3.connect(sys.argv[1]); c.executescript(open(sys.argv[2], encoding="utf-8").read()); c.commit(); c.execute("VACUUM")' "$db" "$sql"
done
