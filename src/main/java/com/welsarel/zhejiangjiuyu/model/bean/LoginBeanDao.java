/*
 * Maps LoginBean to the LOGIN_BEAN SQLite table for greenDAO. createTable and dropTable manage the
 * schema, the two bindValues methods copy an entity into a prepared statement, and readEntity and
 * readKey copy a cursor row back. All of these rely on one fixed order, the ordinals 0 to 35 in
 * Properties. That order is also the CREATE TABLE column order and the cursor index order (offset
 * plus ordinal), and shifted up by one it gives the statement bind indexes. UID is the primary
 * key, and when an entity without a uid is inserted, the id SQLite assigns is written back by
 * updateKeyAfterInsert. oauth is the only field that goes through a converter, on both the write
 * and read paths.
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
 * DAO for table "LOGIN_BEAN".
 */
public class LoginBeanDao extends AbstractDao<LoginBean, Long> {

    /**
     * The same name is also written inside the SQL strings of createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "LOGIN_BEAN";

    /**
     * Properties of entity LoginBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary key flag, column name). The
         * ordinal is the cursor column read for the field and one less than its bind index; for
         * example, Alipay is read at offset + 0 and bound at index 1.
         */
        public final static Property Alipay = new Property(0, String.class, "alipay", false, "ALIPAY");
        public final static Property Author_img = new Property(1, String.class, "author_img", false, "AUTHOR_IMG");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        /**
         * Double.class properties become REAL columns, and they are written with bindDouble and
         * read with getDouble.
         */
        public final static Property Cash_deposit = new Property(3, Double.class, "cash_deposit", false, "CASH_DEPOSIT");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property Freezing_amount = new Property(5, String.class, "freezing_amount", false, "FREEZING_AMOUNT");
        /**
         * GROUP is an SQL keyword. createTable quotes every column name, which keeps this one
         * valid.
         */
        public final static Property Group = new Property(6, String.class, "group", false, "GROUP");
        public final static Property Group_icon = new Property(7, String.class, "group_icon", false, "GROUP_ICON");
        /**
         * Integer and Long properties become nullable INTEGER columns. Both are written with
         * bindLong, and they are read back with getInt or getLong to match the field type.
         */
        public final static Property Group_id = new Property(8, Integer.class, "group_id", false, "GROUP_ID");
        public final static Property Id_number = new Property(9, String.class, "id_number", false, "ID_NUMBER");
        public final static Property Id_reject_reason = new Property(10, String.class, "id_reject_reason", false, "ID_REJECT_REASON");
        public final static Property Id_review = new Property(11, Long.class, "id_review", false, "ID_REVIEW");
        public final static Property Id_type = new Property(12, Integer.class, "id_type", false, "ID_TYPE");
        public final static Property Is_agent = new Property(13, Long.class, "is_agent", false, "IS_AGENT");
        public final static Property Is_cash_deposit = new Property(14, Integer.class, "is_cash_deposit", false, "IS_CASH_DEPOSIT");
        /**
         * int.class marks a primitive field. Its column is NOT NULL, and both readEntity methods
         * read it without an isNull check.
         */
        public final static Property Is_exchange = new Property(15, int.class, "is_exchange", false, "IS_EXCHANGE");
        public final static Property Is_recharge = new Property(16, int.class, "is_recharge", false, "IS_RECHARGE");
        public final static Property Is_transfer = new Property(17, int.class, "is_transfer", false, "IS_TRANSFER");
        public final static Property Is_usebalance = new Property(18, String.class, "is_usebalance", false, "IS_USEBALANCE");
        public final static Property Mobile = new Property(19, String.class, "mobile", false, "MOBILE");
        public final static Property Money = new Property(20, String.class, "money", false, "MONEY");
        public final static Property Name = new Property(21, String.class, "name", false, "NAME");
        public final static Property Need_cash_deposit = new Property(22, Double.class, "need_cash_deposit", false, "NEED_CASH_DEPOSIT");
        public final static Property Nickname = new Property(23, String.class, "nickname", false, "NICKNAME");
        /**
         * Typed String.class although the entity field is Object, because the column holds the
         * converter's text rather than the object.
         */
        public final static Property Oauth = new Property(24, String.class, "oauth", false, "OAUTH");
        public final static Property Payment_switch = new Property(25, Long.class, "payment_switch", false, "PAYMENT_SWITCH");
        public final static Property Pnickname = new Property(26, String.class, "pnickname", false, "PNICKNAME");
        public final static Property Province = new Property(27, String.class, "province", false, "PROVINCE");
        /**
         * puid, review_status and sex are primitives too, matching the NOT NULL columns at
         * ordinals 28 to 30.
         */
        public final static Property Puid = new Property(28, long.class, "puid", false, "PUID");
        public final static Property Review_status = new Property(29, int.class, "review_status", false, "REVIEW_STATUS");
        public final static Property Sex = new Property(30, int.class, "sex", false, "SEX");
        public final static Property Telcode = new Property(31, String.class, "telcode", false, "TELCODE");
        /**
         * The only property with the primary key flag set. readKey reads its ordinal, 32, to get
         * the key.
         */
        public final static Property Uid = new Property(32, Long.class, "uid", true, "UID");
        public final static Property Usable_money = new Property(33, Double.class, "usable_money", false, "USABLE_MONEY");
        public final static Property Username = new Property(34, String.class, "username", false, "USERNAME");
        /**
         * Ordinal 35 is the last one, so both bindValues methods bind it at index 36, and the
         * table has 36 columns.
         */
        public final static Property Wechat = new Property(35, String.class, "wechat", false, "WECHAT");
    }

    /**
     * A single converter per DAO, shared by the binding and reading methods; it has no fields, so
     * sharing it carries no state between calls.
     */
    private final LoginBean.OauthConverter oauthConverter = new LoginBean.OauthConverter();

    /**
     * Both constructors only pass their arguments to AbstractDao; this one does so without a
     * DaoSession.
     */
    public LoginBeanDao(DaoConfig config) {
        super(config);
    }

    public LoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the statement do nothing when the table is already there, instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order. "UID" INTEGER PRIMARY KEY makes UID SQLite's rowid
        // alias, so an insert with NULL in it gets a fresh id. Exactly the six primitive fields
        // are declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_BEAN\" (" + //
                "\"ALIPAY\" TEXT," + // 0: alipay
                "\"AUTHOR_IMG\" TEXT," + // 1: author_img
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"CASH_DEPOSIT\" REAL," + // 3: cash_deposit
                "\"CITY\" TEXT," + // 4: city
                "\"FREEZING_AMOUNT\" TEXT," + // 5: freezing_amount
                "\"GROUP\" TEXT," + // 6: group
                "\"GROUP_ICON\" TEXT," + // 7: group_icon
                "\"GROUP_ID\" INTEGER," + // 8: group_id
                "\"ID_NUMBER\" TEXT," + // 9: id_number
                "\"ID_REJECT_REASON\" TEXT," + // 10: id_reject_reason
                "\"ID_REVIEW\" INTEGER," + // 11: id_review
                "\"ID_TYPE\" INTEGER," + // 12: id_type
                "\"IS_AGENT\" INTEGER," + // 13: is_agent
                "\"IS_CASH_DEPOSIT\" INTEGER," + // 14: is_cash_deposit
                "\"IS_EXCHANGE\" INTEGER NOT NULL," + // 15: is_exchange
                "\"IS_RECHARGE\" INTEGER NOT NULL," + // 16: is_recharge
                "\"IS_TRANSFER\" INTEGER NOT NULL," + // 17: is_transfer
                "\"IS_USEBALANCE\" TEXT," + // 18: is_usebalance
                "\"MOBILE\" TEXT," + // 19: mobile
                "\"MONEY\" TEXT," + // 20: money
                "\"NAME\" TEXT," + // 21: name
                "\"NEED_CASH_DEPOSIT\" REAL," + // 22: need_cash_deposit
                "\"NICKNAME\" TEXT," + // 23: nickname
                "\"OAUTH\" TEXT," + // 24: oauth
                "\"PAYMENT_SWITCH\" INTEGER," + // 25: payment_switch
                "\"PNICKNAME\" TEXT," + // 26: pnickname
                "\"PROVINCE\" TEXT," + // 27: province
                "\"PUID\" INTEGER NOT NULL," + // 28: puid
                "\"REVIEW_STATUS\" INTEGER NOT NULL," + // 29: review_status
                "\"SEX\" INTEGER NOT NULL," + // 30: sex
                "\"TELCODE\" TEXT," + // 31: telcode
                "\"UID\" INTEGER PRIMARY KEY," + // 32: uid
                "\"USABLE_MONEY\" REAL," + // 33: usable_money
                "\"USERNAME\" TEXT," + // 34: username
                "\"WECHAT\" TEXT );"); // 35: wechat
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginBean entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every index to NULL, so a skipped field cannot keep the
        // previous entity's value.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above each ordinal: alipay has ordinal 0 and index 1.
        String alipay = entity.getAlipay();
        if (alipay != null) {
            stmt.bindString(1, alipay);
        }

        String author_img = entity.getAuthor_img();
        if (author_img != null) {
            stmt.bindString(2, author_img);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        // A null wrapper is left unbound, so after clearBindings it is stored as NULL; a non-null
        // one is unboxed into bindDouble.
        Double cash_deposit = entity.getCash_deposit();
        if (cash_deposit != null) {
            stmt.bindDouble(4, cash_deposit);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }

        String freezing_amount = entity.getFreezing_amount();
        if (freezing_amount != null) {
            stmt.bindString(6, freezing_amount);
        }

        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(7, group);
        }

        String group_icon = entity.getGroup_icon();
        if (group_icon != null) {
            stmt.bindString(8, group_icon);
        }

        Integer group_id = entity.getGroup_id();
        if (group_id != null) {
            // The Integer is widened to a long for bindLong, and readEntity narrows it back with
            // getInt.
            stmt.bindLong(9, group_id);
        }

        String id_number = entity.getId_number();
        if (id_number != null) {
            stmt.bindString(10, id_number);
        }

        String id_reject_reason = entity.getId_reject_reason();
        if (id_reject_reason != null) {
            stmt.bindString(11, id_reject_reason);
        }

        Long id_review = entity.getId_review();
        if (id_review != null) {
            stmt.bindLong(12, id_review);
        }

        Integer id_type = entity.getId_type();
        if (id_type != null) {
            stmt.bindLong(13, id_type);
        }

        Long is_agent = entity.getIs_agent();
        if (is_agent != null) {
            stmt.bindLong(14, is_agent);
        }

        Integer is_cash_deposit = entity.getIs_cash_deposit();
        if (is_cash_deposit != null) {
            stmt.bindLong(15, is_cash_deposit);
        }
        // Primitives are bound with no null check. An entity that never had these set stores 0 in
        // each of them.
        stmt.bindLong(16, entity.getIs_exchange());
        stmt.bindLong(17, entity.getIs_recharge());
        stmt.bindLong(18, entity.getIs_transfer());

        String is_usebalance = entity.getIs_usebalance();
        if (is_usebalance != null) {
            stmt.bindString(19, is_usebalance);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(20, mobile);
        }

        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(21, money);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }

        Double need_cash_deposit = entity.getNeed_cash_deposit();
        if (need_cash_deposit != null) {
            stmt.bindDouble(23, need_cash_deposit);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(24, nickname);
        }

        // oauth goes through the converter before binding. A String value is stored as it is, and
        // any other object is stored as Gson JSON.
        Object oauth = entity.getOauth();
        if (oauth != null) {
            stmt.bindString(25, oauthConverter.convertToDatabaseValue(oauth));
        }

        Long payment_switch = entity.getPayment_switch();
        if (payment_switch != null) {
            stmt.bindLong(26, payment_switch);
        }

        String pnickname = entity.getPnickname();
        if (pnickname != null) {
            stmt.bindString(27, pnickname);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(28, province);
        }
        // puid, review_status and sex are bound without checks, like indexes 16 to 18, because
        // their columns are NOT NULL.
        stmt.bindLong(29, entity.getPuid());
        stmt.bindLong(30, entity.getReview_status());
        stmt.bindLong(31, entity.getSex());

        String telcode = entity.getTelcode();
        if (telcode != null) {
            stmt.bindString(32, telcode);
        }

        // Leaving uid unbound stores NULL in the rowid alias column, so an insert lets SQLite
        // choose the key.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(33, uid);
        }

        Double usable_money = entity.getUsable_money();
        if (usable_money != null) {
            stmt.bindDouble(34, usable_money);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(35, username);
        }

        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(36, wechat);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginBean entity) {
        // Binds the same values at the same indexes as the DatabaseStatement version, this time
        // for Android's SQLiteStatement. A change to one must be copied to the other, or the two
        // paths will write different rows. Clearing first matters here for the same reason.
        stmt.clearBindings();

        String alipay = entity.getAlipay();
        if (alipay != null) {
            stmt.bindString(1, alipay);
        }

        String author_img = entity.getAuthor_img();
        if (author_img != null) {
            stmt.bindString(2, author_img);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        Double cash_deposit = entity.getCash_deposit();
        if (cash_deposit != null) {
            stmt.bindDouble(4, cash_deposit);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }

        String freezing_amount = entity.getFreezing_amount();
        if (freezing_amount != null) {
            stmt.bindString(6, freezing_amount);
        }

        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(7, group);
        }

        String group_icon = entity.getGroup_icon();
        if (group_icon != null) {
            stmt.bindString(8, group_icon);
        }

        Integer group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindLong(9, group_id);
        }

        String id_number = entity.getId_number();
        if (id_number != null) {
            stmt.bindString(10, id_number);
        }

        String id_reject_reason = entity.getId_reject_reason();
        if (id_reject_reason != null) {
            stmt.bindString(11, id_reject_reason);
        }

        Long id_review = entity.getId_review();
        if (id_review != null) {
            stmt.bindLong(12, id_review);
        }

        Integer id_type = entity.getId_type();
        if (id_type != null) {
            stmt.bindLong(13, id_type);
        }

        Long is_agent = entity.getIs_agent();
        if (is_agent != null) {
            stmt.bindLong(14, is_agent);
        }

        Integer is_cash_deposit = entity.getIs_cash_deposit();
        if (is_cash_deposit != null) {
            stmt.bindLong(15, is_cash_deposit);
        }
        // The primitive fields are bound unconditionally, as in the other bindValues.
        stmt.bindLong(16, entity.getIs_exchange());
        stmt.bindLong(17, entity.getIs_recharge());
        stmt.bindLong(18, entity.getIs_transfer());

        String is_usebalance = entity.getIs_usebalance();
        if (is_usebalance != null) {
            stmt.bindString(19, is_usebalance);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(20, mobile);
        }

        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(21, money);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }

        Double need_cash_deposit = entity.getNeed_cash_deposit();
        if (need_cash_deposit != null) {
            stmt.bindDouble(23, need_cash_deposit);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(24, nickname);
        }

        Object oauth = entity.getOauth();
        if (oauth != null) {
            // Same converter call as in the other bindValues, so both paths store identical oauth
            // text.
            stmt.bindString(25, oauthConverter.convertToDatabaseValue(oauth));
        }

        Long payment_switch = entity.getPayment_switch();
        if (payment_switch != null) {
            stmt.bindLong(26, payment_switch);
        }

        String pnickname = entity.getPnickname();
        if (pnickname != null) {
            stmt.bindString(27, pnickname);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(28, province);
        }
        stmt.bindLong(29, entity.getPuid());
        stmt.bindLong(30, entity.getReview_status());
        stmt.bindLong(31, entity.getSex());

        String telcode = entity.getTelcode();
        if (telcode != null) {
            stmt.bindString(32, telcode);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(33, uid);
        }

        Double usable_money = entity.getUsable_money();
        if (usable_money != null) {
            stmt.bindDouble(34, usable_money);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(35, username);
        }

        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(36, wechat);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 32 holds UID, and a NULL there gives a null key.
        return cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32);
    }

    @Override
    public LoginBean readEntity(Cursor cursor, int offset) {
        // Reads the 36 columns and passes them positionally to LoginBean's all-arguments
        // constructor, so each argument has to sit at its parameter's position. Nullable columns
        // are checked with isNull first, and the NOT NULL primitive columns are read directly with
        // getInt or getLong.
        LoginBean entity = new LoginBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // alipay
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // author_img
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // cash_deposit
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // freezing_amount
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // group_icon
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // group_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // id_number
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // id_reject_reason
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // id_review
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // id_type
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // is_agent
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_cash_deposit
                cursor.getInt(offset + 15), // is_exchange
                cursor.getInt(offset + 16), // is_recharge
                cursor.getInt(offset + 17), // is_transfer
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // is_usebalance
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // mobile
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // money
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // name
                cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // need_cash_deposit
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // nickname
                cursor.isNull(offset + 24) ? null : oauthConverter.convertToEntityProperty(cursor.getString(offset + 24)), // oauth
                cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // payment_switch
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pnickname
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // province
                cursor.getLong(offset + 28), // puid
                cursor.getInt(offset + 29), // review_status
                cursor.getInt(offset + 30), // sex
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // telcode
                cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // uid
                cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // usable_money
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // username
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // wechat
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginBean entity, int offset) {
        // Refreshes an existing bean through its setters in the same column order instead of
        // building a new one, so every other holder of this reference sees the new values.
        entity.setAlipay(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthor_img(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCash_deposit(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFreezing_amount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroup_icon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroup_id(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setId_number(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setId_reject_reason(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setId_review(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setId_type(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIs_agent(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_cash_deposit(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_exchange(cursor.getInt(offset + 15));
        entity.setIs_recharge(cursor.getInt(offset + 16));
        entity.setIs_transfer(cursor.getInt(offset + 17));
        entity.setIs_usebalance(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMobile(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMoney(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNeed_cash_deposit(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setNickname(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Read back through the converter, oauth becomes the stored JSON String.
        entity.setOauth(cursor.isNull(offset + 24) ? null : oauthConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setPayment_switch(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setPnickname(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setProvince(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // No null check here, because these three columns are NOT NULL.
        entity.setPuid(cursor.getLong(offset + 28));
        entity.setReview_status(cursor.getInt(offset + 29));
        entity.setSex(cursor.getInt(offset + 30));
        entity.setTelcode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // A NULL UID column leaves the entity without a key, so hasKey returns false for it.
        entity.setUid(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setUsable_money(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setUsername(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setWechat(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(LoginBean entity, long rowId) {
        // Because UID is the rowid alias, the row id SQLite reports after an insert is the uid.
        // Storing it lets later updates and deletes find the row; for example, inserting a bean
        // with a null uid into an empty table gives row id 1, which becomes uid 1.
        entity.setUid(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(LoginBean entity) {
        // A null entity gives a null key here rather than an exception.
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(LoginBean entity) {
        // Expects a non-null entity. It returns true once uid is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getUid() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write into entities, such as storing the uid
        // after an insert through updateKeyAfterInsert.
        return true;
    }

}
