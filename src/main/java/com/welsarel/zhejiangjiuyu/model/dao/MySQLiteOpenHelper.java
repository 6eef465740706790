/*
 * Opens the greenDAO database and, when the schema version changes, rebuilds the tables while
 * carrying their rows over. MigrationHelper backs up each listed DAO's table, calls the listener
 * to drop and recreate all tables, then restores the saved rows into the new schema.
 */
package com.welsarel.zhejiangjiuyu.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.welsarel.zhejiangjiuyu.model.bean.ApplyDataBeanDao;
import com.welsarel.zhejiangjiuyu.model.bean.AreaBeanDao;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBeanDao;
import com.welsarel.zhejiangjiuyu.model.bean.DaoMaster;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBeanDao;
import com.welsarel.zhejiangjiuyu.model.bean.TeamSearchKeyWordBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Only tables named in the class list below have their rows copied across; any other table is
     * dropped and recreated empty, so each bean DAO needs an entry there.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 迁移数据表，保留已有数据
        MigrationHelper.migrate(db,
                new MigrationHelper.ReCreateAllTableListener() {

                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, AreaBeanDao.class, BusinessBeanDao.class, LoginBeanDao.class, TeamSearchKeyWordBeanDao.class,
                ApplyDataBeanDao.class);
    }
}
