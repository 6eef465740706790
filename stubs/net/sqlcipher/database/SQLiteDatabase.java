/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native
 * libraries don't load on the JVM that Robolectric runs. greenDAO's encrypted database
 * (DatabaseOpenHelper.getEncryptedWritableDb, EncryptedDatabase) calls these classes; here they open
 * a real SQLite database through Android's own android.database.sqlite, UNENCRYPTED: the password
 * protects nothing, and the database file is plain SQLite.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.SQLException;

public class SQLiteDatabase {

    /** Creates cursors for queries; the stand-in uses Android's own. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase delegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** SQLCipher loads its native libraries here; Android's SQLite needs none. */
    public static void loadLibs(Context context) {
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return new SQLiteCursorWrapper(delegate.rawQuery(sql, selectionArgs));
    }

    public void execSQL(String sql) throws SQLException {
        delegate.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        delegate.execSQL(sql, bindArgs);
    }

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return new SQLiteStatement(delegate.compileStatement(sql));
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return delegate.isDbLockedByCurrentThread();
    }

    public void close() {
        delegate.close();
    }

    android.database.sqlite.SQLiteDatabase getDelegate() {
        return delegate;
    }
}
