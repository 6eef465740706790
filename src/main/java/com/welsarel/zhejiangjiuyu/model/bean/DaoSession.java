/*
 * Bundles one DAO per entity over a shared database for a single session. The constructor clones
 * each registered DaoConfig from the master's map and gives the clone its own identity scope of
 * the requested type. It then builds the DAO on that config and registers the DAO against its
 * entity class. Because the configs are cloned, each session has its own caches, and clear()
 * empties only this session's caches.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig applyDataBeanDaoConfig;
    private final DaoConfig areaBeanDaoConfig;
    private final DaoConfig businessBeanDaoConfig;
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig teamSearchKeyWordBeanDaoConfig;

    private final ApplyDataBeanDao applyDataBeanDao;
    private final AreaBeanDao areaBeanDao;
    private final BusinessBeanDao businessBeanDao;
    private final LoginBeanDao loginBeanDao;
    private final TeamSearchKeyWordBeanDao teamSearchKeyWordBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the shared map untouched, so two sessions from one DaoMaster never share
        // an identity cache. If the master had not registered a DAO class, get would return null
        // and clone would throw; DaoMaster's constructor registers all five.
        applyDataBeanDaoConfig = daoConfigMap.get(ApplyDataBeanDao.class).clone();
        applyDataBeanDaoConfig.initIdentityScope(type);

        areaBeanDaoConfig = daoConfigMap.get(AreaBeanDao.class).clone();
        areaBeanDaoConfig.initIdentityScope(type);

        businessBeanDaoConfig = daoConfigMap.get(BusinessBeanDao.class).clone();
        businessBeanDaoConfig.initIdentityScope(type);

        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(type);

        teamSearchKeyWordBeanDaoConfig = daoConfigMap.get(TeamSearchKeyWordBeanDao.class).clone();
        teamSearchKeyWordBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope set. Each DAO receives its own
        // config together with this session.
        applyDataBeanDao = new ApplyDataBeanDao(applyDataBeanDaoConfig, this);
        areaBeanDao = new AreaBeanDao(areaBeanDaoConfig, this);
        businessBeanDao = new BusinessBeanDao(businessBeanDaoConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        teamSearchKeyWordBeanDao = new TeamSearchKeyWordBeanDao(teamSearchKeyWordBeanDaoConfig, this);

        // Registering by entity class lets the base session's generic methods find the right DAO
        // from an entity object.
        registerDao(ApplyDataBean.class, applyDataBeanDao);
        registerDao(AreaBean.class, areaBeanDao);
        registerDao(BusinessBean.class, businessBeanDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(TeamSearchKeyWordBean.class, teamSearchKeyWordBeanDao);
    }
    
    /**
     * Empties the cached entities in all five scopes without touching the database, so later loads
     * build objects from fresh rows.
     */
    public void clear() {
        applyDataBeanDaoConfig.clearIdentityScope();
        areaBeanDaoConfig.clearIdentityScope();
        businessBeanDaoConfig.clearIdentityScope();
        loginBeanDaoConfig.clearIdentityScope();
        teamSearchKeyWordBeanDaoConfig.clearIdentityScope();
    }

    public ApplyDataBeanDao getApplyDataBeanDao() {
        return applyDataBeanDao;
    }

    public AreaBeanDao getAreaBeanDao() {
        return areaBeanDao;
    }

    public BusinessBeanDao getBusinessBeanDao() {
        return businessBeanDao;
    }

    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public TeamSearchKeyWordBeanDao getTeamSearchKeyWordBeanDao() {
        return teamSearchKeyWordBeanDao;
    }

}
