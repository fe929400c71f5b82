/*
 * Home screen with a grid menu and three toolbar icons that open feature activities only while the
 * stored "status" preference is "1". Each onResume calls init, which dismisses any dialog still
 * held and runs the status check with code 0. Code 0 can only produce a dialog, never navigation.
 * init then rebuilds the grid with the eight-entry menu. Clicks become numeric codes that
 * auditSatus maps to an activity. For other statuses it shows the in-review, rejected or
 * not-submitted dialog instead. onActivityResult catches the return from authentication and swaps
 * in the in-review dialog.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlevik.R;
import com.garlevik.adapter.MenuAdapter;
import com.garlevik.dialog.AuthFailDialog;
import com.garlevik.dialog.AuthRunDialog;
import com.garlevik.dialog.NotCommitDialog;
import com.garlevik.entity.MenuBean;
import com.garlevik.ui.activity.AuthenticationActivity;
import com.garlevik.ui.activity.Card.CardManagerActivity;
import com.garlevik.ui.activity.CardConsume.CardConsumeActivity;
import com.garlevik.ui.activity.ChangeStoreActivity;
import com.garlevik.ui.activity.Order.OrderListActivity;
import com.garlevik.ui.activity.coupon.CouponListActivity;
import com.garlevik.ui.activity.member.MemberListActivity;
import com.garlevik.ui.activity.role.AuthorityManagerActivity;
import com.garlevik.ui.activity.shop.CreateShopActivity;
import com.garlevik.ui.activity.shop.StoreManagerActivity;
import com.garlevik.ui.activity.shopMoney.ShopMoneyListActivity;
import com.garlevik.ui.activity.wallet.WalletActivity;
import com.garlevik.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements MenuAdapter.OnItemClickListener {
    @BindView(R.id.meun_recycler)
    RecyclerView meunRecycler;
    @BindView(R.id.messageView)
    ImageView messageView;
    Unbinder unbinder;
    private boolean isCreateView = false;

    /**
     * Icons paired by index with menuName; both arrays must keep the same length and order because
     * setDataMutin reads pic[i] for each menuName[i].
     */
    private int[] pic = new int[]{R.drawable.shop, R.drawable.authoritymanagement,
            R.drawable.couponmanagement, R.drawable.membershipcardmanagement,
            R.drawable.membermanagement, R.drawable.walletmanagement,
            R.drawable.ordermanagement, R.drawable.creditcardspending};
    private String[] menuName = new String[]{"店铺管理", "权限管理",
            "优惠券管理", "会员卡管理",
            "会员管理", "钱包管理",
            "订单管理", "刷卡消费"};
    /**
     * Six-entry variant paired by index with menuName1; it leaves out the authority and wallet
     * entries.
     */
    private int[] pic1 = new int[]{R.drawable.shop,
            R.drawable.couponmanagement, R.drawable.membershipcardmanagement,
            R.drawable.membermanagement,
            R.drawable.ordermanagement, R.drawable.creditcardspending};
    private String[] menuName1 = new String[]{"店铺管理",
            "优惠券管理", "会员卡管理",
            "会员管理",
            "订单管理", "刷卡消费"};
    private MenuAdapter adapter;
    /**
     * Cached copy of the "status" preference; auditSatus rereads it before every decision, so a
     * status saved by another screen applies on the next click.
     */
    private String status;
    private Preferences preferences;

    /**
     * Dialog references are kept so init can dismiss one left showing on resume, and so
     * onActivityResult can close the not-submitted dialog.
     */
    private NotCommitDialog commitDialog;

    private AuthRunDialog runDialog;

    private AuthFailDialog authFailDialog;
    private Intent intent;

    @BindView(R.id.addShop)
    ImageView addShop;
    @BindView(R.id.erWeiMa)
    ImageView erWeiMa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        isCreateView = true;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds one MenuBean per name. Type 1 selects the eight-entry arrays, and any other value
     * selects the six-entry ones. If a pair of arrays ever differs in length, the icon lookup
     * throws.
     */
    public List<MenuBean> setDataMutin(int type) {
        List<MenuBean> meunBeanList = new ArrayList<>();
        if (1 == type) {
            for (int i = 0; i < menuName.length; i++) {
                MenuBean menuBean = new MenuBean();
                menuBean.setMenuPic(pic[i]);
                menuBean.setMenuName(menuName[i]);
                meunBeanList.add(menuBean);
            }
        } else {
            for (int i = 0; i < menuName1.length; i++) {
                MenuBean menuBean = new MenuBean();
                menuBean.setMenuPic(pic1[i]);
                menuBean.setMenuName(menuName1[i]);
                meunBeanList.add(menuBean);
            }
        }
        return meunBeanList;
    }

    private void init() {
        preferences = new Preferences(getContext());
        status = preferences.getStringConfig("status", "");
        // Dismiss dialogs from an earlier pass before auditSatus may create a new one, so resuming
        // does not stack dialogs.
        if (commitDialog != null)
            commitDialog.dismiss();
        if (runDialog != null)
            runDialog.dismiss();
        if (authFailDialog != null)
            authFailDialog.dismiss();
        // Code 0 matches no navigation branch, so with status "1" this does nothing; otherwise it
        // only shows the matching dialog.
        auditSatus(0);
        // Layout manager and adapter are recreated on each resume, replacing the previous adapter
        // and its data.
        meunRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        meunRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new MenuAdapter(getActivity());
        meunRecycler.setAdapter(adapter);
        // Always the full eight-entry menu here, whatever the status.
        adapter.setData(setDataMutin(1));
        adapter.setOnItemClickListener(this);
    }

    /**
     * Navigation gate for codes from onItemClickListener and onViewClicked. Example: clicking
     * "订单管理" passes 5. Status "1" opens OrderListActivity, "0" shows the in-review dialog and "2"
     * the rejection dialog. An empty or any other value shows the not-submitted dialog.
     */
    private void auditSatus(int i) {
        status = preferences.getStringConfig("status", "");
        if (status.equals("0")) {
            toAudit();
        } else if (status.equals("1")) {
            if (1 == i) {
                // Request code 1006 is shared with store switching; onActivityResult has no case
                // for it, so it falls to default.
                startActivityForResult(new Intent(getActivity(), StoreManagerActivity.class), 1006);
            } else if (2 == i) {
                startActivity(new Intent(getActivity(), AuthorityManagerActivity.class));
            } else if (3 == i) {
                startActivity(new Intent(getActivity(), WalletActivity.class));
            } else if (4 == i) {
                startActivity(new Intent(getActivity(), CardManagerActivity.class));
            } else if (5 == i) {
                startActivity(new Intent(getActivity(), OrderListActivity.class));
            } else if (6 == i) {
                startActivity(new Intent(getActivity(), MemberListActivity.class));
            } else if (7 == i) {
                startActivity(new Intent(getActivity(), CouponListActivity.class));
            } else if (8 == i) {
                intent = new Intent(getActivity(), CreateShopActivity.class);
                intent.putExtra("activityType", 0);
                startActivity(intent);
            } else if (9 == i) {
                startActivityForResult(new Intent(getActivity(), ChangeStoreActivity.class), 1006);
            } else if (10 == i) {
                startActivity(new Intent(getActivity(), CardConsumeActivity.class));
            } else if (11 == i) {
                startActivity(new Intent(getActivity(), ShopMoneyListActivity.class));
            }
        } else if (status.equals("2")) {
            auditNoSucess();
        } else {
            noAudit();
        }
    }

    //未提交
    private void noAudit() {
        // A new dialog on each call replaces the previous reference, so init can dismiss only the
        // latest one.
        commitDialog = new NotCommitDialog(getContext());
        commitDialog.setYesOnclickListener(new NotCommitDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Request code 1007 routes the result to onActivityResult, which replaces this
                // dialog with the in-review one.
                startActivityForResult(new Intent(getActivity(), AuthenticationActivity.class), 1007);
            }
        });
        commitDialog.setNoOnclickListener(new NotCommitDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                commitDialog.dismiss();
            }
        });
        commitDialog.show();
    }

    //审核中。。。
    private void toAudit() {
        runDialog = new AuthRunDialog(getContext());
        // Touching outside does not close it; only its two buttons dismiss it.
        runDialog.setCanceledOnTouchOutside(false);
        runDialog.setYesOnclickListener(new AuthRunDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                runDialog.dismiss();
            }
        });
        runDialog.setNoOnclickListener(new AuthRunDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                runDialog.dismiss();
            }
        });
        runDialog.show();
    }

    //审核未通过
    private void auditNoSucess() {
        // Shows the stored "message" preference, or "" when none is saved.
        authFailDialog = new AuthFailDialog(getContext(), preferences.getStringConfig("message", ""));
        authFailDialog.setYesOnclickListener(new AuthFailDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Started with startActivity, so unlike noAudit no 1007 result returns from here.
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
            }
        });
        authFailDialog.setNoOnclickListener(new AuthFailDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                authFailDialog.dismiss();
            }
        });
        authFailDialog.setCanceledOnTouchOutside(false);
        authFailDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1007:
                // An isAuth of 1 counts as submitted; a missing extra defaults to 0 and nothing
                // changes. commitDialog is set here because 1007 is requested only from the
                // not-submitted dialog.
                if (data != null && data.getIntExtra("isAuth", 0) == 1) {
                    commitDialog.dismiss();
                    // Same in-review dialog as toAudit, built without rereading status.
                    runDialog = new AuthRunDialog(getContext());
                    runDialog.setCanceledOnTouchOutside(false);
                    runDialog.setYesOnclickListener(new AuthRunDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            runDialog.dismiss();
                        }
                    });
                    runDialog.setNoOnclickListener(new AuthRunDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            runDialog.dismiss();
                        }
                    });
                    runDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClickListener(MenuBean mMenuBean) {
        // Routes by the visible label, so these strings must match menuName exactly; an unmatched
        // label does nothing.
        switch (mMenuBean.getMenuName()) {
            case "店铺管理":
                auditSatus(1);
                break;
            case "权限管理":
                auditSatus(2);
                break;
            case "钱包管理":
                auditSatus(3);
                break;
            case "会员卡管理":
                auditSatus(4);
                break;
            case "订单管理":
                auditSatus(5);
                break;
            case "会员管理":
                auditSatus(6);
                break;
            case "优惠券管理":
                auditSatus(7);
                break;
            case "刷卡消费":
                auditSatus(10);
                break;
        }
    }

    @OnClick({R.id.addShop, R.id.erWeiMa, R.id.messageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messageView:
                // The message icon has no action.
                break;
            case R.id.addShop:
                // Code 8 opens CreateShopActivity and code 11 ShopMoneyListActivity, both still
                // behind the status check.
                auditSatus(8);
                break;
            case R.id.erWeiMa:
                auditSatus(11);
                break;
        }
    }
}
