/*
 * Entry point to a greenDAO SQLite schema of five entity tables at schema version 13. The static
 * helpers create or drop every table through each DAO's own createTable and dropTable. OpenHelper
 * builds the tables when a new database is first opened, and DevOpenHelper handles any version
 * change by dropping and recreating everything. Constructing a DaoMaster registers the five DAO
 * classes so that newSession can hand their configs to a DaoSession, and newDevSession runs these
 * steps in one call.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes the open helper call onUpgrade on existing databases. With
     * DevOpenHelper, that deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed unchanged to every DAO, in the same order as the DAOs are
        // registered in the constructor.
        ApplyDataBeanDao.createTable(db, ifNotExists);
        AreaBeanDao.createTable(db, ifNotExists);
        BusinessBeanDao.createTable(db, ifNotExists);
        LoginBeanDao.createTable(db, ifNotExists);
        TeamSearchKeyWordBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ApplyDataBeanDao.dropTable(db, ifExists);
        AreaBeanDao.dropTable(db, ifExists);
        BusinessBeanDao.dropTable(db, ifExists);
        LoginBeanDao.dropTable(db, ifExists);
        TeamSearchKeyWordBeanDao.dropTable(db, ifExists);
    }

    /**
     * This class is abstract because onUpgrade is left to subclasses. Both constructors fix the
     * version at SCHEMA_VERSION, so a caller cannot open the database at a different version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is safe here because onCreate runs only for a new, empty database, where no
            // table can already exist.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with ifExists true, so a database that lacks some tables still
            // upgrades. onCreate then rebuilds them empty, and every earlier row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface and delegates, so
        // both constructors end in the same registration steps.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call adds an entry to daoConfigMap keyed by DAO class. DaoSession later looks up
        // and clones these entries, so all five must be registered here.
        registerDaoClass(ApplyDataBeanDao.class);
        registerDaoClass(AreaBeanDao.class);
        registerDaoClass(BusinessBeanDao.class);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(TeamSearchKeyWordBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope keeps one cached entity object per key for as long as the
        // session lives.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens a writable database through DevOpenHelper, so an older database under this name is
     * upgraded by dropping all its tables. The method then returns a session with the default
     * Session scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
