package com.welsarel.zhejiangjiuyu.model.dao;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

/**
 * The manifest's AnXinApplication opens its encrypted main.db in onCreate; LoginDao stores and
 * reads the login there.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDaoTest {

    @Test
    public void storedLoginComesBackFromTheEncryptedDatabase() {
        LoginBean login = new LoginBean();
        login.setUid(42L);
        login.setUsername("13800000000");
        login.setCash_deposit(10.5);
        login.setIs_agent(1L);
        login.setOauth(Collections.singletonMap("openid", "o-1"));

        LoginDao.deleteAndInsert(login);
        // Forget the cached object so the row is read back from the database.
        AnXinApplication.getDaoSession().clear();
        LoginBean stored = LoginDao.queryFirstBean();

        assertNotNull(stored);
        assertNotSame(login, stored);
        assertEquals(Long.valueOf(42), stored.getUid());
        assertEquals("13800000000", stored.getUsername());
        assertEquals(Double.valueOf(10.5), stored.getCash_deposit());
        assertEquals(Long.valueOf(1), stored.getIs_agent());
        // Only tested against null by the app: still "WeChat bound" after the round trip.
        assertNotNull(stored.getOauth());
        assertEquals(1, LoginDao.queryAll().size());
    }
}
