package com.welsarel.zhejiangjiuyu.jobs;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.newProcess;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home screen and its four tabs, each opened as a user opens it, answered from the server's state. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        newProcess(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The stock of every goods of the account, as the server's state holds it. */
    private int stockOf(long uid) {
        int sum = 0;
        for (JsonElement e : driver.server.state().getAsJsonArray("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsLong() == uid) {
                sum += row.get("stock").getAsInt();
            }
        }
        return sum;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void everyHomeTabOpens_homeShowsTheStockSum_mineShowsTheUnreadMessages() {
        HomeActivity home = logIn(driver, "13800000001", "abc123");
        String stockSum = String.valueOf(stockOf(10001));
        assertTrue("the goods banner shows the account's stock sum " + stockSum,
                driver.waitFor(() -> stockSum.equals(text(home.getWindow().getDecorView(), R.id.tv_sum_count))));

        for (int tab : new int[]{R.id.rl_discover, R.id.rl_team, R.id.rl_mine}) {
            click(home, tab);
            settle(driver, 1500);
        }
        // data.json: for 10001 two "sys" messages and the one "cus" message to everyone are unread
        assertTrue("the message badge shows the unread count",
                driver.waitFor(() -> "3".equals(text(home.getWindow().getDecorView(), R.id.tv_message_num))));
        click(home, R.id.rl_home);
        settle(driver, 1500);

        assertEquals("every endpoint the tabs asked for exists", "[]", driver.server.unknownPaths.toString());
    }

    @Test
    public void teamTabOfAnAccountWhoseMembersShippedNothing_showsTheServersTextInTheEmptyBestSection() {
        HomeActivity home = logIn(driver, "13800000002", "qwe123");
        click(home, R.id.rl_team);
        // data.json: 10002's one member has shipped nothing, so the best agent's section has no one to show
        assertTrue("the empty section shows the server's text",
                driver.waitFor(() -> AppDriver.texts(home).contains("暂无代理出货，继续努力")));
        List<String> shown = AppDriver.texts(home);
        assertTrue("the best agent's own rows are hidden: " + shown, !shown.contains("晋升等级"));
    }
}
