/*
 * Maps ApplyDataBean to one SQLite table through greenDAO's AbstractDao, keyed by the username
 * text. createTable and dropTable manage the table, the two bindValues methods copy a bean into an
 * insert or update statement, and readKey and readEntity copy a cursor row back. Property
 * ordinals, table column order, bind positions and cursor offsets all follow the same sequence, so
 * a new field must be added at the same place in each of them.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APPLY_DATA_BEAN".
 */
public class ApplyDataBeanDao extends AbstractDao<ApplyDataBean, String> {

    public static final String TABLENAME = "APPLY_DATA_BEAN";

    /**
     * Properties of entity ApplyDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark username as the primary key. Each ordinal equals the
         * column's cursor offset used in readEntity.
         */
        public final static Property Username = new Property(0, String.class, "username", true, "USERNAME");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property RealName = new Property(2, String.class, "realName", false, "REAL_NAME");
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property Province = new Property(4, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
        public final static Property SuperiorMobile = new Property(6, String.class, "superiorMobile", false, "SUPERIOR_MOBILE");
    }

    public ApplyDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also hands the session to AbstractDao.
     */
    public ApplyDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPLY_DATA_BEAN\" (" + //
                "\"USERNAME\" TEXT PRIMARY KEY NOT NULL," + // 0: username
                "\"PASSWORD\" TEXT," + // 1: password
                "\"REAL_NAME\" TEXT," + // 2: realName
                "\"SEX\" INTEGER NOT NULL," + // 3: sex
                "\"PROVINCE\" TEXT," + // 4: province
                "\"CITY\" TEXT," + // 5: city
                "\"SUPERIOR_MOBILE\" TEXT );"); // 6: superiorMobile
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that doesn't exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPLY_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ApplyDataBean entity) {
        // Clearing first is needed because null fields are skipped below. Without it, a binding
        // left over from the previous row would be reused for that column instead of NULL.
        stmt.clearBindings();

        String username = entity.getUsername();
        if (username != null) {
            // Bind positions are 1-based, one more than the property ordinal, so username (ordinal
            // 0) binds at 1.
            stmt.bindString(1, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
        // sex is bound unconditionally because it is a primitive and its column is NOT NULL.
        stmt.bindLong(4, entity.getSex());

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(5, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }

        String superiorMobile = entity.getSuperiorMobile();
        if (superiorMobile != null) {
            stmt.bindString(7, superiorMobile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApplyDataBean entity) {
        stmt.clearBindings();

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
        stmt.bindLong(4, entity.getSex());

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(5, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }

        String superiorMobile = entity.getSuperiorMobile();
        if (superiorMobile != null) {
            stmt.bindString(7, superiorMobile);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 3, the key is
        // read from column 3 and sex from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ApplyDataBean readEntity(Cursor cursor, int offset) {
        // Each text column maps NULL to null, while sex is read with getInt and no null check.
        ApplyDataBean entity = new ApplyDataBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // username
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realName
                cursor.getInt(offset + 3), // sex
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // province
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // superiorMobile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ApplyDataBean entity, int offset) {
        // Refills an existing bean in place, using the same offsets as the constructor form; the
        // key field is overwritten too.
        entity.setUsername(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setProvince(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSuperiorMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(ApplyDataBean entity, long rowId) {
        // The key is the username text, not SQLite's rowid, so rowId is ignored and the bean keeps
        // the key it was inserted with.
        return entity.getUsername();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ApplyDataBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getUsername();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ApplyDataBean entity) {
        // A bean whose username is null counts as having no key.
        return entity.getUsername() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that beans of this type can be updated in place.
        return true;
    }

}
