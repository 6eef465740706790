/*
 * A greenDAO data access object that maps TeamSearchKeyWordBean to the one-column table
 * TEAM_SEARCH_KEY_WORD_BEAN. The entity has no primary key, so the key type is Void and every key
 * method returns null or false. The KEY_WORD column is UNIQUE, so a plain insert of a keyword that
 * is already stored breaks the constraint, while SQLite still lets several NULL keywords coexist.
 * Entities are read and written by column position 0, which must match the Properties index.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TeamSearchKeyWordBeanDao extends AbstractDao<TeamSearchKeyWordBean, Void> {

    public static final String TABLENAME = "TEAM_SEARCH_KEY_WORD_BEAN";

    /**
     * Properties of entity TeamSearchKeyWordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the column position used by readEntity's offset + 0; bind index 1 is the same
         * column, since SQL parameters count from 1.
         */
        public final static Property KeyWord = new Property(0, String.class, "keyWord", false, "KEY_WORD");
    }


    public TeamSearchKeyWordBeanDao(DaoConfig config) {
        super(config);
    }

    public TeamSearchKeyWordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_SEARCH_KEY_WORD_BEAN\" (" + //
                "\"KEY_WORD\" TEXT UNIQUE );"); // 0: keyWord
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_SEARCH_KEY_WORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamSearchKeyWordBean entity) {
        // The statement is reused across entities, so bindings are cleared first; without this a
        // null keyword would keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();

        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamSearchKeyWordBean entity) {
        stmt.clearBindings();

        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
    }

    /**
     * The table has no key column, so there is nothing to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public TeamSearchKeyWordBean readEntity(Cursor cursor, int offset) {
        // The offset lets this read the entity's columns when they start partway along a cursor
        // row; a NULL column gives a null keyword.
        TeamSearchKeyWordBean entity = new TeamSearchKeyWordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // keyWord
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamSearchKeyWordBean entity, int offset) {
        entity.setKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(TeamSearchKeyWordBean entity, long rowId) {
        // No key field exists, so the new rowId is discarded.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(TeamSearchKeyWordBean entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TeamSearchKeyWordBean entity) {
        // Reports every entity as having no key, whatever its keyword.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
