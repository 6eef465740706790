/*
 * Maps the BusinessBean entity to the BUSINESS_BEAN SQLite table for greenDAO, which calls the
 * overrides here to write and read rows. Four places must agree on one column order: the ordinals
 * in Properties, the column list in createTable, the 1-based parameter indexes in both bindValues
 * overloads (ordinal plus 1), and the cursor indexes in readKey and both readEntity methods
 * (offset plus ordinal). On insert, bindValues fills a statement, SQLite assigns a row id when id
 * is null, and updateKeyAfterInsert writes that id back into the entity. getKey and hasKey read
 * that id back out.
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
 * DAO for table "BUSINESS_BEAN".
 */
public class BusinessBeanDao extends AbstractDao<BusinessBean, Long> {

    /**
     * Must match the quoted table name written out literally in createTable and dropTable, which
     * do not use this constant; renaming one without the others splits the DAO across two tables.
     */
    public static final String TABLENAME = "BUSINESS_BEAN";

    /**
     * Properties of entity BusinessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, entity field name, primary-key flag and column
         * name. Id is the only primary key and maps to the _id column; its ordinal 0 means cursor
         * column offset + 0 and statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boxed types such as Integer allow null, so the column has no NOT NULL and both binding
         * and reading check for null.
         */
        public final static Property Agent_auditing = new Property(1, Integer.class, "agent_auditing", false, "AGENT_AUDITING");
        public final static Property Alipay_email = new Property(2, String.class, "alipay_email", false, "ALIPAY_EMAIL");
        public final static Property Alipay_partner = new Property(3, String.class, "alipay_partner", false, "ALIPAY_PARTNER");
        public final static Property Alipay_rsa_key = new Property(4, String.class, "alipay_rsa_key", false, "ALIPAY_RSA_KEY");
        public final static Property Alipay_switch = new Property(5, String.class, "alipay_switch", false, "ALIPAY_SWITCH");
        /**
         * Primitive double, so the column is REAL NOT NULL, bindValues binds it with no null check
         * and readEntity reads it with no isNull test; the same holds for Bonus_enable (int) and
         * Recharge_money_min (double).
         */
        public final static Property Apply_money_min = new Property(6, double.class, "apply_money_min", false, "APPLY_MONEY_MIN");
        public final static Property Bond_info = new Property(7, String.class, "bond_info", false, "BOND_INFO");
        public final static Property Bonus_enable = new Property(8, int.class, "bonus_enable", false, "BONUS_ENABLE");
        public final static Property Company_name = new Property(9, String.class, "company_name", false, "COMPANY_NAME");
        public final static Property Copyright = new Property(10, String.class, "copyright", false, "COPYRIGHT");
        public final static Property Group_icon_size = new Property(11, String.class, "group_icon_size", false, "GROUP_ICON_SIZE");
        public final static Property Home_logo = new Property(12, String.class, "home_logo", false, "HOME_LOGO");
        public final static Property Is_review_id = new Property(13, Integer.class, "is_review_id", false, "IS_REVIEW_ID");
        public final static Property Matter_bg = new Property(14, String.class, "matter_bg", false, "MATTER_BG");
        public final static Property Order_notice = new Property(15, String.class, "order_notice", false, "ORDER_NOTICE");
        public final static Property Recharge_money_min = new Property(16, double.class, "recharge_money_min", false, "RECHARGE_MONEY_MIN");
        public final static Property Seller_info = new Property(17, String.class, "seller_info", false, "SELLER_INFO");
        public final static Property Title = new Property(18, String.class, "title", false, "TITLE");
        /**
         * Declared Long rather than Integer, so it is read with getLong and bound with bindLong at
         * full 64-bit width.
         */
        public final static Property Txsms_enable = new Property(19, Long.class, "txsms_enable", false, "TXSMS_ENABLE");
        public final static Property Wechat_switch = new Property(20, String.class, "wechat_switch", false, "WECHAT_SWITCH");
        public final static Property Weixin_notify = new Property(21, String.class, "weixin_notify", false, "WEIXIN_NOTIFY");
        public final static Property Weixin_open_appid = new Property(22, String.class, "weixin_open_appid", false, "WEIXIN_OPEN_APPID");
        public final static Property Weixin_open_partner_id = new Property(23, String.class, "weixin_open_partner_id", false, "WEIXIN_OPEN_PARTNER_ID");
        /**
         * Ordinal 24 is the last, giving 25 columns; a new property takes ordinal 25 and needs a
         * matching column in createTable, a bind at index 26 in both bindValues methods and a read
         * at offset + 25 in both readEntity methods.
         */
        public final static Property Winxin_open_mch_id = new Property(24, String.class, "winxin_open_mch_id", false, "WINXIN_OPEN_MCH_ID");
    }

    /**
     * Builds the DAO from the table config alone, with no session attached.
     */
    public BusinessBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor but also links the DAO to the given DaoSession.
     */
    public BusinessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, running it on an existing table makes
        // SQLite raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting a row with no
        // id gets a new id assigned. Only the three primitive-backed columns carry NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"AGENT_AUDITING\" INTEGER," + // 1: agent_auditing
                "\"ALIPAY_EMAIL\" TEXT," + // 2: alipay_email
                "\"ALIPAY_PARTNER\" TEXT," + // 3: alipay_partner
                "\"ALIPAY_RSA_KEY\" TEXT," + // 4: alipay_rsa_key
                "\"ALIPAY_SWITCH\" TEXT," + // 5: alipay_switch
                "\"APPLY_MONEY_MIN\" REAL NOT NULL," + // 6: apply_money_min
                "\"BOND_INFO\" TEXT," + // 7: bond_info
                "\"BONUS_ENABLE\" INTEGER NOT NULL," + // 8: bonus_enable
                "\"COMPANY_NAME\" TEXT," + // 9: company_name
                "\"COPYRIGHT\" TEXT," + // 10: copyright
                "\"GROUP_ICON_SIZE\" TEXT," + // 11: group_icon_size
                "\"HOME_LOGO\" TEXT," + // 12: home_logo
                "\"IS_REVIEW_ID\" INTEGER," + // 13: is_review_id
                "\"MATTER_BG\" TEXT," + // 14: matter_bg
                "\"ORDER_NOTICE\" TEXT," + // 15: order_notice
                "\"RECHARGE_MONEY_MIN\" REAL NOT NULL," + // 16: recharge_money_min
                "\"SELLER_INFO\" TEXT," + // 17: seller_info
                "\"TITLE\" TEXT," + // 18: title
                "\"TXSMS_ENABLE\" INTEGER," + // 19: txsms_enable
                "\"WECHAT_SWITCH\" TEXT," + // 20: wechat_switch
                "\"WEIXIN_NOTIFY\" TEXT," + // 21: weixin_notify
                "\"WEIXIN_OPEN_APPID\" TEXT," + // 22: weixin_open_appid
                "\"WEIXIN_OPEN_PARTNER_ID\" TEXT," + // 23: weixin_open_partner_id
                "\"WINXIN_OPEN_MCH_ID\" TEXT );"); // 24: winxin_open_mch_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error; true
        // makes that case do nothing. Any stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BusinessBean entity) {
        // A null field is skipped rather than bound, so clearing first is what leaves its
        // parameter NULL; on a reused statement the previous entity's value would otherwise stay
        // bound at that index.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so an insert lets SQLite pick the rowid, which
        // updateKeyAfterInsert then copies into the entity; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer values are widened to long for bindLong; SQLite stores them as INTEGER either
        // way.
        Integer agent_auditing = entity.getAgent_auditing();
        if (agent_auditing != null) {
            stmt.bindLong(2, agent_auditing);
        }

        String alipay_email = entity.getAlipay_email();
        if (alipay_email != null) {
            stmt.bindString(3, alipay_email);
        }

        String alipay_partner = entity.getAlipay_partner();
        if (alipay_partner != null) {
            stmt.bindString(4, alipay_partner);
        }

        String alipay_rsa_key = entity.getAlipay_rsa_key();
        if (alipay_rsa_key != null) {
            stmt.bindString(5, alipay_rsa_key);
        }

        String alipay_switch = entity.getAlipay_switch();
        if (alipay_switch != null) {
            stmt.bindString(6, alipay_switch);
        }
        // Parameter 7 is ordinal 6 plus 1; no null check is needed because the property is a
        // primitive double.
        stmt.bindDouble(7, entity.getApply_money_min());

        String bond_info = entity.getBond_info();
        if (bond_info != null) {
            stmt.bindString(8, bond_info);
        }
        // bonus_enable is a primitive int, widened to long and always bound, so this column never
        // receives NULL.
        stmt.bindLong(9, entity.getBonus_enable());

        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(10, company_name);
        }

        String copyright = entity.getCopyright();
        if (copyright != null) {
            stmt.bindString(11, copyright);
        }

        String group_icon_size = entity.getGroup_icon_size();
        if (group_icon_size != null) {
            stmt.bindString(12, group_icon_size);
        }

        String home_logo = entity.getHome_logo();
        if (home_logo != null) {
            stmt.bindString(13, home_logo);
        }

        // is_review_id is bound at 14 (ordinal 13 + 1); a null leaves the column NULL, which
        // readEntity turns back into null.
        Integer is_review_id = entity.getIs_review_id();
        if (is_review_id != null) {
            stmt.bindLong(14, is_review_id);
        }

        String matter_bg = entity.getMatter_bg();
        if (matter_bg != null) {
            stmt.bindString(15, matter_bg);
        }

        String order_notice = entity.getOrder_notice();
        if (order_notice != null) {
            stmt.bindString(16, order_notice);
        }
        // Parameter 17 matches ordinal 16; like apply_money_min this double is bound
        // unconditionally.
        stmt.bindDouble(17, entity.getRecharge_money_min());

        String seller_info = entity.getSeller_info();
        if (seller_info != null) {
            stmt.bindString(18, seller_info);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }

        // txsms_enable keeps its full Long value through bindLong at index 20.
        Long txsms_enable = entity.getTxsms_enable();
        if (txsms_enable != null) {
            stmt.bindLong(20, txsms_enable);
        }

        String wechat_switch = entity.getWechat_switch();
        if (wechat_switch != null) {
            stmt.bindString(21, wechat_switch);
        }

        String weixin_notify = entity.getWeixin_notify();
        if (weixin_notify != null) {
            stmt.bindString(22, weixin_notify);
        }

        String weixin_open_appid = entity.getWeixin_open_appid();
        if (weixin_open_appid != null) {
            stmt.bindString(23, weixin_open_appid);
        }

        String weixin_open_partner_id = entity.getWeixin_open_partner_id();
        if (weixin_open_partner_id != null) {
            stmt.bindString(24, weixin_open_partner_id);
        }

        // Index 25 is the last parameter and matches the 25 columns listed in createTable.
        String winxin_open_mch_id = entity.getWinxin_open_mch_id();
        if (winxin_open_mch_id != null) {
            stmt.bindString(25, winxin_open_mch_id);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform's SQLiteStatement; it binds the
     * same 25 parameters in the same order, so a column change made in one must be repeated here
     * or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusinessBean entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer agent_auditing = entity.getAgent_auditing();
        if (agent_auditing != null) {
            stmt.bindLong(2, agent_auditing);
        }

        String alipay_email = entity.getAlipay_email();
        if (alipay_email != null) {
            stmt.bindString(3, alipay_email);
        }

        String alipay_partner = entity.getAlipay_partner();
        if (alipay_partner != null) {
            stmt.bindString(4, alipay_partner);
        }

        String alipay_rsa_key = entity.getAlipay_rsa_key();
        if (alipay_rsa_key != null) {
            stmt.bindString(5, alipay_rsa_key);
        }

        String alipay_switch = entity.getAlipay_switch();
        if (alipay_switch != null) {
            stmt.bindString(6, alipay_switch);
        }
        // Same unconditional primitive binds at 7, 9 and 17 as in the other overload.
        stmt.bindDouble(7, entity.getApply_money_min());

        String bond_info = entity.getBond_info();
        if (bond_info != null) {
            stmt.bindString(8, bond_info);
        }
        stmt.bindLong(9, entity.getBonus_enable());

        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(10, company_name);
        }

        String copyright = entity.getCopyright();
        if (copyright != null) {
            stmt.bindString(11, copyright);
        }

        String group_icon_size = entity.getGroup_icon_size();
        if (group_icon_size != null) {
            stmt.bindString(12, group_icon_size);
        }

        String home_logo = entity.getHome_logo();
        if (home_logo != null) {
            stmt.bindString(13, home_logo);
        }

        Integer is_review_id = entity.getIs_review_id();
        if (is_review_id != null) {
            stmt.bindLong(14, is_review_id);
        }

        String matter_bg = entity.getMatter_bg();
        if (matter_bg != null) {
            stmt.bindString(15, matter_bg);
        }

        String order_notice = entity.getOrder_notice();
        if (order_notice != null) {
            stmt.bindString(16, order_notice);
        }
        stmt.bindDouble(17, entity.getRecharge_money_min());

        String seller_info = entity.getSeller_info();
        if (seller_info != null) {
            stmt.bindString(18, seller_info);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }

        Long txsms_enable = entity.getTxsms_enable();
        if (txsms_enable != null) {
            stmt.bindLong(20, txsms_enable);
        }

        String wechat_switch = entity.getWechat_switch();
        if (wechat_switch != null) {
            stmt.bindString(21, wechat_switch);
        }

        String weixin_notify = entity.getWeixin_notify();
        if (weixin_notify != null) {
            stmt.bindString(22, weixin_notify);
        }

        String weixin_open_appid = entity.getWeixin_open_appid();
        if (weixin_open_appid != null) {
            stmt.bindString(23, weixin_open_appid);
        }

        String weixin_open_partner_id = entity.getWeixin_open_partner_id();
        if (weixin_open_partner_id != null) {
            stmt.bindString(24, weixin_open_partner_id);
        }

        String winxin_open_mch_id = entity.getWinxin_open_mch_id();
        if (winxin_open_mch_id != null) {
            stmt.bindString(25, winxin_open_mch_id);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor row, so offset + 0 is _id; a
     * NULL _id gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new BusinessBean from the row starting at offset; the arguments follow ordinal
     * order and must line up with the BusinessBean constructor's parameter order. For example,
     * with offset 3, apply_money_min is read from column 9 and winxin_open_mch_id from column 27.
     */
    @Override
    public BusinessBean readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull first so a SQL NULL becomes a Java null; the three
        // NOT NULL columns (offset + 6, + 8 and + 16) are read directly into primitives.
        BusinessBean entity = new BusinessBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // agent_auditing
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alipay_email
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alipay_partner
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alipay_rsa_key
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alipay_switch
                cursor.getDouble(offset + 6), // apply_money_min
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bond_info
                cursor.getInt(offset + 8), // bonus_enable
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // company_name
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // copyright
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // group_icon_size
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // home_logo
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_review_id
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // matter_bg
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // order_notice
                cursor.getDouble(offset + 16), // recharge_money_min
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // seller_info
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // title
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // txsms_enable
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // wechat_switch
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // weixin_notify
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // weixin_open_appid
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // weixin_open_partner_id
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // winxin_open_mch_id
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at offset, including the id, so a
     * column that is NULL in the row clears the matching field to null instead of leaving its old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, BusinessBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgent_auditing(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAlipay_email(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlipay_partner(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlipay_rsa_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlipay_switch(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Primitive setters get the raw value with no isNull test, relying on the NOT NULL
        // columns; the same goes for offset + 8 and + 16.
        entity.setApply_money_min(cursor.getDouble(offset + 6));
        entity.setBond_info(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBonus_enable(cursor.getInt(offset + 8));
        entity.setCompany_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCopyright(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroup_icon_size(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHome_logo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_review_id(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setMatter_bg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrder_notice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRecharge_money_min(cursor.getDouble(offset + 16));
        entity.setSeller_info(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTxsms_enable(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setWechat_switch(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWeixin_notify(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWeixin_open_appid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWeixin_open_partner_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWinxin_open_mch_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BusinessBean entity, long rowId) {
        // rowId is the row id SQLite assigned on insert; storing it in the entity makes a later
        // hasKey return true, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BusinessBean entity) {
        // A null entity yields a null key instead of throwing; otherwise the id is returned as
        // stored, which is null while no id has been set.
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
    public boolean hasKey(BusinessBean entity) {
        // Unlike getKey there is no null guard, so entity must not be null; the result is true
        // once an id is set, whether by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that stored BusinessBean rows may be updated in place through
        // this DAO.
        return true;
    }

}
