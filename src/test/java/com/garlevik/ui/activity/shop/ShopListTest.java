/*
 * Gives one merchant eleven open shops, one pending shop and one rejected shop on the test
 * backend, then opens StoreManagerActivity and drives its status tabs. tab() clicks a title in the
 * indicator, waits for that page's fragment, then for its rows. fragment() finds the page by its
 * "status" argument, and open() clicks a row and pops the intent it started. The tests check
 * paging, which screen each status opens with which extras, and what sharing an open shop sends.
 */
package com.garlevik.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.server.Accounts;
import com.garlevik.server.Shops;
import com.garlevik.ui.activity.shop.shopDetail.ShopDetailActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopListTest {
    @Rule
    public final Backend backend = new Backend();
    private Shops shops;
    private Shops.Shop pending, rejected;
    private StoreManagerActivity manager;

    @Before
    public void shopsInEveryState() {
        Accounts.Account me = backend.merchant("13900000201");
        shops = backend.server.shops;
        // Eleven open shops overflow a first page of 10 rows; with the pending and rejected shops
        // the 全部 tab holds 10 + 1 + 1 + 1 = 13.
        for (int i = 1; i <= 11; i++) {
            shops.open(shops.add(me, "name", "营业店" + i, "address", "示例路" + i + "号"));
        }
        pending = shops.add(me, "name", "待审店");
        rejected = shops.add(me, "name", "驳回店");
        shops.reject(rejected, "门头照不清晰");
        // setup() runs create, start and resume, so the first tab's request is already sent when a
        // test calls tab().
        manager = Robolectric.buildActivity(StoreManagerActivity.class).setup().get();
    }

    /** The list of the tab whose title is title, once it shows count rows. */
    private ShopListFragment tab(String title, int count) {
        Screens.withText(manager.magicIndicator, title).performClick();
        // The ViewPager creates and resumes the page's fragment only after the click, so this
        // waits for it.
        Loopers.idleMainUntil(() -> fragment(manager.viewPager.getCurrentItem()) != null, 10_000);
        ShopListFragment tab = fragment(manager.viewPager.getCurrentItem());
        Screens.rows(tab.listView, count);
        return tab;
    }

    private ShopListFragment fragment(int page) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopListFragment && f.isResumed() && f.getView() != null
                    && f.getArguments().getString("status").equals(new String[]{"", "1", "0", "2"}[page])) {
                return (ShopListFragment) f;
            }
        }
        return null;
    }

    private Intent open(ShopListFragment tab, int row) {
        Screens.row(tab.listView, row).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started.
        return shadowOf(manager).getNextStartedActivity();
    }

    @Test
    public void tabsListTheirShopsAndRowsOpenByStatus() {
        ShopListFragment all = tab("全部", 10);
        // Asks for the next page; the wait then expects all 13 shops.
        all.refreshLayout.autoLoadMore();
        Screens.rows(all.listView, 13);

        ShopListFragment open = tab("营业中", 10);
        Intent detail = open(open, 0);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is the eleventh shop added, id 11, so the list puts the newest shop first.
        assertEquals("11", detail.getStringExtra("shopId"));

        Intent review = open(tab("审核中", 1), 0);
        assertEquals(CreateShopActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(String.valueOf(pending.id), review.getStringExtra("sid"));
        // A pending shop opens CreateShopActivity keyed by "sid" with activityType 1, a rejected
        // one with 2; open shops use ShopDetailActivity and "shopId".
        assertEquals(1, review.getIntExtra("activityType", 0));

        Intent fix = open(tab("审核失败", 1), 0);
        assertEquals(String.valueOf(rejected.id), fix.getStringExtra("sid"));
        assertEquals(2, fix.getIntExtra("activityType", 0));
    }

    @Test
    public void anOpenShopIsSharedAsAMiniProgram() {
        ShopListFragment open = tab("营业中", 10);
        Screens.row(open.listView, 0).findViewById(com.garlevik.R.id.share).performClick();
        Screens.dialogView().findViewById(com.garlevik.R.id.whect).performClick();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The share lands after the looper runs, so this waits for a share whose title is the
        // newest shop's.
        Loopers.idleMainUntil(() -> wechat.getLastShare() != null
                && "营业店11".equals(wechat.getLastShare().get("title")), 10_000);
        assertEquals("pages/store/index?sid=11", wechat.getLastShare().get("wxPath"));
        assertEquals(11, wechat.getLastShare().get("shareType"));
    }
}
