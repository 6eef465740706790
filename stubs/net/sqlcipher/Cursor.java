/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native
 * libraries don't load on the JVM that Robolectric runs: the cursor type its queries return, an
 * android.database.Cursor. See database.SQLiteDatabase: the password protects nothing.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
