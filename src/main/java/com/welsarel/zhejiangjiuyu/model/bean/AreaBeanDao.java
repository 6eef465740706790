/*
 * Maps AreaBean to an SQLite table through greenDAO's AbstractDao, keyed by a Long stored in the
 * _id column. Beans go into statements through bindValues and come back from cursors through
 * readKey and readEntity, in the column order fixed by the Properties ordinals.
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
 * DAO for table "AREA_BEAN".
 */
public class AreaBeanDao extends AbstractDao<AreaBean, Long> {

    public static final String TABLENAME = "AREA_BEAN";

    /**
     * Properties of entity AreaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so an insert
         * without an id gets one assigned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Upid = new Property(1, String.class, "upid", false, "UPID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public AreaBeanDao(DaoConfig config) {
        super(config);
    }

    public AreaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"UPID\" TEXT," + // 1: upid
                "\"NAME\" TEXT );"); // 2: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, which after clearBindings means NULL, so SQLite
            // chooses the row id on insert.
            stmt.bindLong(1, id);
        }

        String upid = entity.getUpid();
        if (upid != null) {
            stmt.bindString(2, upid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String upid = entity.getUpid();
        if (upid != null) {
            stmt.bindString(2, upid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AreaBean readEntity(Cursor cursor, int offset) {
        // id, upid and name come from offsets 0, 1 and 2 past offset, and each NULL becomes null.
        AreaBean entity = new AreaBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // upid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AreaBean entity, int offset) {
        // Overwrites all three fields of an existing bean, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AreaBean entity, long rowId) {
        // Writes the row id that SQLite assigned back into the bean. Example: a bean inserted with
        // a null id that gets row 57 leaves with getId() returning 57, and 57 is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AreaBean entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AreaBean entity) {
        // This is true only once an id is set, which after an insert happens through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows beans of this type to be updated in place.
        return true;
    }

}
