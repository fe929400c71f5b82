/*
 * Covers a merchant's permission screens: roles on tab 0 of AuthorityManagerActivity, edited in
 * AddRoleActivity, and staff on tab 1, edited in UserManagerActivity with SelectRoleActivity as
 * the role picker. Each test starts from the merchant account ME made in @Before. Fixtures are
 * either posted to the backend with the token the app keeps in its preferences, or built by
 * driving the screens. Results are read back from backend.server.roles. Screens open each other
 * through captured intents rebuilt by open(), and picker results are handed back with
 * receiveResult. Because ButterKnife re-enables clicks through the main queue, click() and
 * settle() idle the main looper after taps.
 */
package com.garlevik.ui.activity.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.dialog.MessageTipsDialog;
import com.garlevik.server.Accounts;
import com.garlevik.server.Roles;
import com.garlevik.server.Shops;
import com.garlevik.ui.activity.UserManagerActivity;
import com.garlevik.util.Preferences;
import com.garlevik.widget.SwipeItemLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {
    /**
     * ME owns the roles and is listed as super administrator; STAFF is a second account hired into
     * a role.
     */
    private static final String ME = "13900000201";
    private static final String STAFF = "13900000202";

    @Rule
    public final Backend backend = new Backend();
    private Accounts.Account me;

    @Before
    public void merchant() {
        me = backend.merchant(ME);
    }

    /** Runs what the last taps posted (ButterKnife re-enables its clicks through the main queue). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A role granting the given (not per-store) permissions, saved as AddRoleActivity saves one. */
    private Roles.Role role(String name, String... permissions) {
        // Fields alternate between key and value, the same pairs hire passes to post; insert with
        // an empty id is the shape of a new-role save.
        String[] fields = {"token", token(), "name", name, "addtype", "insert", "id", ""};
        for (String id : permissions) {
            // Each permission appends a repeated authority[] pair; for example, role("店长", "1",
            // "6") grows the array from 8 to 12 entries, ending with authority[]=1 and
            // authority[]=6.
            fields = Arrays.copyOf(fields, fields.length + 2);
            fields[fields.length - 2] = "authority[]";
            fields[fields.length - 1] = id;
        }
        // The reply gives no role to return, so after code 200 the role is found by name; get()
        // throws if none matches.
        assertEquals(200, backend.post("Auth/addauthority", fields).getIntValue("code"));
        return backend.server.roles.roles(ME).stream().filter(r -> r.name.equals(name)).findFirst().get();
    }

    private void hire(String phone, Roles.Role role) {
        backend.register(phone, "secret");
        // groupid carries the role id as text and id carries the new account's uid; together they
        // make the staff row that the user tab lists.
        backend.post("Auth/addmanage", "token", token(), "realname", "王小二", "groupid", "" + role.id,
                "phone", phone, "id", "" + backend.server.accounts.account(phone).uid);
    }

    private static String token() {
        // Returns an empty string when the app has stored no token.
        return new Preferences(RuntimeEnvironment.getApplication()).getStringConfig("token", "");
    }

    private static AuthorityManagerActivity tab(int tab) {
        AuthorityManagerActivity screen = Robolectric.buildActivity(AuthorityManagerActivity.class).setup().get();
        // Tab 0 holds the role list and tab 1 the user list.
        screen.orderPager.setCurrentItem(tab);
        return screen;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the class first makes a wrong navigation fail here with both class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView rows(Activity screen, int list, int count) {
        RecyclerView recycler = screen.findViewById(list);
        // Counts laid-out child views, not adapter items, so the rows are ready to be clicked or
        // read once this returns.
        Loopers.idleMainUntil(() -> recycler.getChildCount() == count, 10_000);
        return recycler;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling after the click runs the work it posted, including ButterKnife's re-enable, so
        // the next click is not dropped.
        shadowOf(parent.getContext().getMainLooper()).idle();
    }

    private static AddRoleActivity loaded(AddRoleActivity editor) {
        // More than three children means the permission rows have arrived, and the tests use row
        // index 3.
        Loopers.idleMainUntil(() -> editor.listView.getChildCount() > 3, 10_000);
        return editor;
    }

    /** Drags a row leftwards across the list, as a finger does to show its delete action. */
    private static void swipe(RecyclerView list, View row) {
        // All events share one down time and the row's vertical center.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        int[] xs = {300, 280, 100};
        // The loop runs xs.length + 1 = 4 times: DOWN at x 300, MOVE to 280, MOVE to 100, then UP,
        // which reuses the last x, 100, through Math.min; events are 20 ms apart.
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[Math.min(i, xs.length - 1)], y, 0));
        }
    }

    private static void waitForToast(String text) {
        Loopers.idleMainUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    private static int saveReplies() {
        // The test clearedPermissionsAreNotResentAfterARefusal shows this text is logged for
        // refused saves too, so the count grows by one per save reply, whatever the outcome.
        return (int) ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("保存权限管理成功")).count();
    }

    // ---- jobs ----

    @Test
    public void roleTabListsTheMerchantsRoles() {
        role("店长", "1", "6");
        role("收银", "6");
        // Roles are listed in the order they were created.
        RecyclerView roles = rows(tab(0), R.id.role_recycler, 2);
        assertEquals("店长", text(roles.getChildAt(0), R.id.tv_title));
        assertEquals("收银", text(roles.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void createARoleWithStoresThenEditIt() {
        Shops.Shop shop = backend.server.shops.add(me, "name", "一号店");
        backend.server.shops.open(shop);
        AuthorityManagerActivity manager = tab(0);
        manager.ivRightComplete.performClick();
        AddRoleActivity editor = loaded(open(AddRoleActivity.class, shadowOf(manager).getNextStartedActivity()));
        editor.inputRole.setText("店长");
        // Row 0 is permission 1, which the saved grants below hold with no stores.
        click(editor.listView.getChildAt(0), R.id.chooseButton);
        // Row 3 is the card-management permission, which is per store: choosing it opens a store
        // list inside the row.
        View cards = editor.listView.getChildAt(3);
        assertEquals("会员卡管理", text(cards, R.id.pessmionName));
        click(cards, R.id.chooseButton);
        RecyclerView stores = editor.listView.getChildAt(3).findViewById(R.id.listView);
        Loopers.idleMainUntil(() -> stores.getChildCount() == 1, 10_000);
        assertEquals("一号店", text(stores.getChildAt(0), R.id.shopName));
        // Ticking the store files its id under permission 4.
        click(stores.getChildAt(0), R.id.alllayout);
        editor.relactiveRegistered.performClick();
        Loopers.idleMainUntil(editor::isFinishing, 10_000);

        Roles.Role saved = backend.server.roles.roles(ME).get(0);
        // Grants map a permission id to store ids, with an empty list for permissions that are not
        // per store; Map.equals ignores the LinkedHashMap order.
        Map<Integer, List<Integer>> grants = new LinkedHashMap<>();
        grants.put(1, Collections.emptyList());
        grants.put(4, Collections.singletonList(shop.id));
        assertEquals("店长", saved.name);
        assertEquals(grants, saved.grants);

        AuthorityManagerActivity again = tab(0);
        // Tapping a role row's text opens the editor for that role.
        click(rows(again, R.id.role_recycler, 1).getChildAt(0), R.id.text_layout);
        AddRoleActivity edit = loaded(open(AddRoleActivity.class, shadowOf(again).getNextStartedActivity()));
        assertEquals("店长", edit.inputRole.getText().toString());
        View editCards = edit.listView.getChildAt(3);
        // When reopened, the editor rebuilds the open store list and the ticked shop from the
        // saved grants.
        assertEquals(View.VISIBLE, editCards.findViewById(R.id.ordreShopLay).getVisibility());
        RecyclerView ticked = editCards.findViewById(R.id.listView);
        Loopers.idleMainUntil(() -> ticked.getChildCount() == 1, 10_000);
        assertEquals(View.VISIBLE, ticked.getChildAt(0).findViewById(R.id.shopChoose).getVisibility());
        // Unchoosing row 0 drops permission 1, so the expected grants lose key 1 but keep the
        // store grant.
        click(edit.listView.getChildAt(0), R.id.chooseButton);
        edit.relactiveRegistered.performClick();
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
        grants.remove(1);
        assertEquals(grants, backend.server.roles.roles(ME).get(0).grants);
    }

    @Test
    public void findAMerchantByPhoneAndAddThemWithAPickedRole() {
        role("店长", "1");
        Roles.Role cashier = role("收银", "6");
        backend.register(STAFF, "secret");
        AuthorityManagerActivity manager = tab(1);
        // Before any hire, the merchant is the only row and shows as super administrator.
        RecyclerView users = rows(manager, R.id.user_recycler, 1);
        assertEquals(ME, text(users.getChildAt(0), R.id.user_phone));
        assertEquals("超级管理员", text(users.getChildAt(0), R.id.store_role));

        ((TextView) manager.findViewById(R.id.input_user_phone)).setText(STAFF);
        manager.findViewById(R.id.sousuo_btn).performClick();
        // The lookup reply is asynchronous; peek waits for a queued start without taking it, so
        // getNextStartedActivity still finds it.
        Loopers.idleMainUntil(() -> shadowOf(manager).peekNextStartedActivity() != null, 10_000);
        UserManagerActivity form = open(UserManagerActivity.class, shadowOf(manager).getNextStartedActivity());
        assertEquals(STAFF, text(form.getWindow().getDecorView(), R.id.header_title));
        form.findViewById(R.id.select_role).performClick();
        // The picker is started for a result, so its intent is kept to pair with receiveResult.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectRoleActivity picker = open(SelectRoleActivity.class, pick);
        RecyclerView roles = rows(picker, R.id.role_recycler_list, 2);
        // For a staff member with no role yet, the first role row shows the selection icon.
        assertEquals(View.VISIBLE, roles.getChildAt(0).findViewById(R.id.iv_icon).getVisibility());
        click(roles.getChildAt(1), R.id.alllayout);
        picker.tvRightComplete.performClick();
        assertTrue(picker.isFinishing());
        // The picker and the form were built separately, so the picker's result code and intent
        // are passed to the form by hand.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("收银", text(form.getWindow().getDecorView(), R.id.select_role));
        ((TextView) form.findViewById(R.id.auth_name)).setText("王小二");
        form.findViewById(R.id.tvRightComplete).performClick();
        Loopers.idleMainUntil(form::isFinishing, 10_000);

        Roles.Staff added = backend.server.roles.staff(ME).get(0);
        assertEquals(STAFF, added.account.phone);
        assertEquals("王小二", added.realname);
        assertEquals(cashier.id, added.groupid);
    }

    @Test
    public void changeAStaffMembersRoleFromItsRow() {
        Roles.Role manager = role("店长", "1");
        hire(STAFF, role("收银", "6"));
        AuthorityManagerActivity screen = tab(1);
        // Row 0 is the merchant, so the hired staff member is row 1.
        View row = rows(screen, R.id.user_recycler, 2).getChildAt(1);
        assertEquals("收银", text(row, R.id.store_role));
        assertEquals("王小二", text(row, R.id.store_name));
        click(row, R.id.textLayout);
        UserManagerActivity form = open(UserManagerActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("王小二", text(form.getWindow().getDecorView(), R.id.auth_name));
        form.findViewById(R.id.select_role).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectRoleActivity picker = open(SelectRoleActivity.class, pick);
        RecyclerView roles = rows(picker, R.id.role_recycler_list, 2);
        // The picker marks the staff member's current role, row 1, instead of the first row.
        assertEquals(View.INVISIBLE, roles.getChildAt(0).findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.VISIBLE, roles.getChildAt(1).findViewById(R.id.iv_icon).getVisibility());
        click(roles.getChildAt(0), R.id.alllayout);
        picker.tvRightComplete.performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.findViewById(R.id.tvRightComplete).performClick();
        Loopers.idleMainUntil(form::isFinishing, 10_000);

        assertEquals(manager.id, backend.server.roles.staff(ME).get(0).groupid);
        // A single staff entry shows the role was changed in place, not added as a second hire.
        assertEquals(1, backend.server.roles.staff(ME).size());
    }

    @Test
    public void removeAStaffMemberButNotTheSuperAdministrator() {
        hire(STAFF, role("收银", "6"));
        RecyclerView users = rows(tab(1), R.id.user_recycler, 2);
        // The super administrator's delete is refused with a toast and no confirmation dialog.
        click(users.getChildAt(0), R.id.tv_item_delete);
        assertEquals("超级管理无法删除", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The swipe opens the row to expose its delete action, as a finger would, before the tap.
        swipe(users, users.getChildAt(1));
        assertTrue(((SwipeItemLayout) users.getChildAt(1)).isOpen());
        click(users.getChildAt(1), R.id.tv_item_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageTipsDialog);
        assertEquals("删除用户会导致其不能管理和访问此商户数据，确定删除该用户？", text(dialog.getWindow().getDecorView(), R.id.message_context));
        dialog.findViewById(R.id.determine).performClick();
        waitForToast("删除成功");
        assertTrue(backend.server.roles.staff(ME).isEmpty());
        // After the confirmed delete, the row leaves the list and the dialog is closed.
        Loopers.idleMainUntil(() -> users.getChildCount() == 1, 10_000);
        assertFalse(dialog.isShowing());
    }

    // ---- rules ----

    @Test
    public void noRolesShowsThePlaceholder() {
        AuthorityManagerActivity screen = tab(0);
        View empty = screen.findViewById(R.id.defulLayout);
        // The placeholder becomes visible only after the empty role reply arrives.
        Loopers.idleMainUntil(() -> empty.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("暂无角色信息", text(empty, R.id.titleInfo));
    }

    @Test
    public void roleEditorNeedsANameAndAStoreForPerStorePermissions() {
        // Empty id and name extras open the editor for a new role.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRoleActivity.class)
                .putExtra("id", "").putExtra("name", "");
        AddRoleActivity editor = loaded(open(AddRoleActivity.class, intent));
        editor.relactiveRegistered.performClick();
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast());
        editor.inputRole.setText("店长");
        // Choosing per-store row 3 without ticking a store blocks the save before any request.
        click(editor.listView.getChildAt(3), R.id.chooseButton);
        editor.relactiveRegistered.performClick();
        assertEquals("请选择店铺后再提交", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.roles.roles(ME).isEmpty());
    }

    @Test
    public void clearedPermissionsAreNotResentAfterARefusal() {
        // A role named 店长 already exists, so the first save below reuses an existing name, and the
        // editor stays open after the reply.
        role("店长", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRoleActivity.class)
                .putExtra("id", "").putExtra("name", "");
        AddRoleActivity editor = loaded(open(AddRoleActivity.class, intent));
        editor.inputRole.setText("店长");
        click(editor.listView.getChildAt(0), R.id.chooseButton);
        editor.relactiveRegistered.performClick();
        Loopers.idleMainUntil(() -> saveReplies() == 1, 10_000);

        // Unticking row 0 leaves no permissions. The role count staying at 1 shows the second
        // request did not carry permission 1 over from the refused save.
        click(editor.listView.getChildAt(0), R.id.chooseButton);
        editor.inputRole.setText("收银");
        editor.relactiveRegistered.performClick();
        Loopers.idleMainUntil(() -> saveReplies() == 2, 10_000);
        assertFalse(editor.isFinishing());
        assertEquals(1, backend.server.roles.roles(ME).size());
    }

    @Test
    public void staffFormNeedsARealNameAndARole() {
        role("店长", "1");
        backend.register(STAFF, "secret");
        AuthorityManagerActivity screen = tab(1);
        ((TextView) screen.findViewById(R.id.input_user_phone)).setText(STAFF);
        screen.findViewById(R.id.sousuo_btn).performClick();
        Loopers.idleMainUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10_000);
        UserManagerActivity form = open(UserManagerActivity.class, shadowOf(screen).getNextStartedActivity());
        // The name is checked before the role, both locally, and nothing reaches the staff list.
        form.findViewById(R.id.tvRightComplete).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.auth_name)).setText("王小二");
        form.findViewById(R.id.tvRightComplete).performClick();
        assertEquals("请选择角色名称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.roles.staff(ME).isEmpty());
    }

    @Test
    public void searchRefusesAnUnknownPhone() {
        AuthorityManagerActivity screen = tab(1);
        ((TextView) screen.findViewById(R.id.input_user_phone)).setText("13900000999");
        screen.findViewById(R.id.sousuo_btn).performClick();
        // The unknown phone is refused by the server's reply, and no form is opened.
        waitForToast("该手机号未注册");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cancellingRemovalKeepsTheStaffMember() {
        hire(STAFF, role("收银", "6"));
        RecyclerView users = rows(tab(1), R.id.user_recycler, 2);
        click(users.getChildAt(1), R.id.tv_item_delete);
        // Cancelling the confirmation gives a toast and keeps the staff member.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals("取消删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.roles.staff(ME).size());
    }
}
