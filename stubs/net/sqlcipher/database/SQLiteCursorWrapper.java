/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher): the rows of a query
 * of Android's own SQLite, as a net.sqlcipher.Cursor. See SQLiteDatabase: the password protects
 * nothing.
 */
package net.sqlcipher.database;

import android.database.CursorWrapper;

class SQLiteCursorWrapper extends CursorWrapper implements net.sqlcipher.Cursor {

    SQLiteCursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
