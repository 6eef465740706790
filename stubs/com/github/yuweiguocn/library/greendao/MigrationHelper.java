/*
 * Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper), which no
 * registry here serves: migrates greenDAO tables to a new schema and keeps their rows. For each
 * DAO class the table is copied to a temporary table; then the listener drops and recreates all
 * tables; then the columns that the old and the new table both have are copied back, and the
 * temporary tables are dropped. A new NOT NULL column without a default gets 0 (numbers), '' (text)
 * or an empty blob, so the copied rows fit the new table.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    /** Drops and creates every table of the schema, e.g. through DaoMaster. */
    public interface ReCreateAllTableListener {

        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }

        List<String> copied = new ArrayList<>();
        for (String table : tables) {
            if (!tableExists(db, table, false)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
            copied.add(table);
        }

        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (String table : copied) {
            String temp = table + TEMP_SUFFIX;
            if (tableExists(db, table, false) && tableExists(db, temp, true)) {
                restore(db, table, temp);
            }
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
        }
    }

    /** Copies the rows of temp back into table, for the columns table has. */
    private static void restore(Database db, String table, String temp) {
        Map<String, Column> newColumns = columnsOf(db, table);
        Map<String, Column> oldColumns = columnsOf(db, temp);
        List<String> targets = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (Column column : newColumns.values()) {
            boolean needsValue = column.notNull && !column.hasDefault && !column.primaryKey;
            if (oldColumns.containsKey(column.name)) {
                targets.add(quote(column.name));
                if (needsValue) {
                    values.add("COALESCE(" + quote(column.name) + ", ?)");
                    args.add(column.emptyValue());
                } else {
                    values.add(quote(column.name));
                }
            } else if (needsValue) {
                targets.add(quote(column.name));
                values.add("?");
                args.add(column.emptyValue());
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        String sql = "INSERT INTO " + quote(table) + " (" + join(targets) + ") SELECT " + join(values)
                + " FROM " + quote(temp);
        db.execSQL(sql, args.toArray());
    }

    private static boolean tableExists(Database db, String table, boolean temporary) {
        String master = temporary ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** The table's columns by name, in table order. */
    private static Map<String, Column> columnsOf(Database db, String table) {
        Map<String, Column> columns = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                Column column = new Column();
                column.name = cursor.getString(nameIndex);
                column.type = cursor.getString(typeIndex);
                column.notNull = cursor.getInt(notNullIndex) != 0;
                column.hasDefault = !cursor.isNull(defaultIndex);
                column.primaryKey = cursor.getInt(pkIndex) != 0;
                columns.put(column.name, column);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    private static class Column {

        String name;

        String type;

        boolean notNull;

        boolean hasDefault;

        boolean primaryKey;

        /** The value a NOT NULL column gets where the old table has none. */
        Object emptyValue() {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "";
            }
            if (t.contains("BLOB")) {
                return new byte[0];
            }
            return 0L;
        }
    }
}
