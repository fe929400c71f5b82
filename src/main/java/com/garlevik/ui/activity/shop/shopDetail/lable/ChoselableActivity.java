/*
 * Shows store tags in a flow layout, lets the user select up to six of them, add new ones through
 * the server, and return the choice to the calling screen. The caller passes the tags under the
 * extra "listaAll"; their names go into stringList, and entries whose select flag is 1 start out
 * selected. Tapping a tag flips that bean's select flag, keeping listAll in step with the layout.
 * Typing a name and pressing Done checks it against the existing names and then posts it; on
 * success the listener appends it as selected. Save returns the selected beans plus the full list
 * with result code 1006, and back returns 1007 with no data.
 */
package com.garlevik.ui.activity.shop.shopDetail.lable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.StoreDetailInfo;
import com.garlevik.entity.StoreTagBean;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.util.AppUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.xutils.common.util.KeyValue;

public class ChoselableActivity extends BaseActivity {
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    @BindView(R.id.relactiveRegistered)
    RelativeLayout relactiveRegistered;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.editLable)
    EditText editLable;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.head_top)
    RelativeLayout headTop;
    @BindView(R.id.shopIamge)
    ImageView shopIamge;
    /**
     * Adapter data: entry i is the name of listAll entry i, because both lists are only appended
     * to in the same order. Tap positions and selection indexes rely on this match.
     */
    private List<String> stringList = new ArrayList();
    /**
     * Replaced by the list from the intent in onCreate, then updated in place by tag taps and
     * additions.
     */
    private List<StoreDetailInfo.ReturninfoBean.StoretagBean> listAll = new ArrayList();
    /**
     * Selected beans gathered on save, in listAll order.
     */
    private List<StoreDetailInfo.ReturninfoBean.StoretagBean> newTags = new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lable);
        ButterKnife.bind(this);
        tvTitle.setText("配套服务");
        tvRight.setText("保存");
        //是否有店铺标签 显示
        if (listAll.size() > 0) {
            listAll.clear();
        }
        if (newTags.size() > 0) {
            newTags.clear();
        }
        // Unchecked cast of the caller's extra. getSerializableExtra returns null when the extra
        // is absent, so callers must always pass it for the size check below to work.
        listAll = (List<StoreDetailInfo.ReturninfoBean.StoretagBean>) getIntent().getSerializableExtra("listaAll");
        // The adapter is built on stringList, which is still empty here. Names are appended below
        // and appear after notifyDataChanged.
        flowlayout.setAdapter(new TagAdapter<String>(stringList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(ChoselableActivity.this).inflate(R.layout.item_tag,
                        parent, false);
                tv.setText(o);
                return tv;
            }
        });
        flowlayout.getAdapter().notifyDataChanged();
        // Caps how many tags the layout lets the user select at once.
        flowlayout.setMaxSelectCount(6);

        // Example: tags with select flags 1, 0, 1 give names in order and a preselected set {0,
        // 2}.
        if (listAll.size() > 0) {
            Set<Integer> set = new ArraySet<Integer>();
            for (int i = 0; i < listAll.size(); i++) {
                stringList.add(listAll.get(i).getTagname());
                if (listAll.get(i).getSelect() == 1) {
                    set.add(i);
                }
            }
            flowlayout.getAdapter().setSelectedList(set);
            flowlayout.getAdapter().notifyDataChanged();
        }

        editLable.setHorizontallyScrolling(false);
        editLable.setMaxLines(Integer.MAX_VALUE);
        editLable.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The empty check uses the raw text, but the duplicate check strips spaces and
                    // compares case-sensitively. " a b " therefore counts as a duplicate of "ab",
                    // while saveTag still sends the text with its spaces.
                    if (!"".equals(editLable.getText().toString())) {
                      //判断是否已存在
                        boolean temp = false;
                        for (int i = 0; i < listAll.size(); i++) {
                            if ((editLable.getText().toString().replace(" ", "")).equals(listAll.get(i).getTagname())) {
                                temp = true;
                                break;
                            }
                        }
                        if (!temp) {
                            saveTag();
                        } else {
                            toastShow("该标签在列表中已存在");
                        }
                    } else {
                        toastShow("请输入要添加的标签");
                    }
                    // Returning true marks Done as handled, so the default handling for that
                    // action is skipped; other actions return false.
                    return true;
                }
                return false;
            }
        });
       //点击事件的改变bean
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the bean's flag changes here; the layout keeps its own selection. Returning
                // false leaves the tap to the layout's normal handling.
                if (1 == listAll.get(position).getSelect()) {
                    listAll.get(position).setSelect(0);
                } else {
                    listAll.get(position).setSelect(1);
                }
                return false;
            }
        });
    }

    /**
     * 保存标签
     */
    private void saveTag() {
        // The request carries only the tag name; the server's reply supplies the new tag's id.
        List<KeyValue> listkeyValue = new ArrayList<>();
        listkeyValue.add(new KeyValue("tagname", editLable.getText().toString()));
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.STORE_SAVETAG, listkeyValue, listener);
    }

    /**
     * 添加标签
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            Log.e("fx", "添加标签" + result);
            // A reply that fails to parse throws here; only code 200 adds the tag.
            StoreTagBean storeTagBean = JSON.parseObject(result, StoreTagBean.class);
            if (storeTagBean.getCode() == 200) {
                // The new tag is appended to both lists at the same index and marked selected.
                // Example: with two existing tags it lands at index 2, and the rebuilt set
                // includes 2.
                StoreDetailInfo.ReturninfoBean.StoretagBean bean = new StoreDetailInfo.ReturninfoBean.StoretagBean();
                bean.setId(Integer.valueOf(storeTagBean.getReturninfo().getId()));
                bean.setTagname(storeTagBean.getReturninfo().getTagname());
                bean.setSelect(1);
                listAll.add(bean);
                stringList.add(bean.getTagname());
                // The selection is rebuilt from every bean's flag, so earlier taps, which only
                // flipped flags, are kept.
                Set<Integer> set = new ArraySet<Integer>();
                for (int i = 0; i < listAll.size(); i++) {
                    if (listAll.get(i).getSelect() == 1) {
                        set.add(i);
                    }
                }
                flowlayout.getAdapter().setSelectedList(set);
                flowlayout.getAdapter().notifyDataChanged();
            } else {
                // Any other code shows the server's info text, and the lists stay unchanged.
                AppUtils.showToast(ChoselableActivity.this, storeTagBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };


    @OnClick({R.id.relativeBack, R.id.relactiveRegistered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relactiveRegistered:
                // For each listAll index, the loop checks whether the layout's selected set
                // contains it. Example: set {2, 0} yields newTags [listAll[0], listAll[2]], always
                // in list order.
                Set<Integer> set = flowlayout.getSelectedList();
                for (int i = 0; i < listAll.size(); i++) {
                    for (Integer index : set) {
                        if (index == i) {
                            newTags.add(listAll.get(i));
                            Log.e("fx", "选中" + listAll.get(i).getTagname());
                        }
                    }
                }
                // With nothing selected, the user gets a toast and the screen stays open.
                if (newTags.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("newTags", (Serializable) newTags);
                    // The full list goes back too, so the caller also receives the flipped select
                    // flags and any tag added on this screen.
                    intent.putExtra("listAll", (Serializable) listAll);
                    setResult(1006, intent);
                    finish();
                } else {
                    toastShow("未选择配套服务");
                }
                break;
            case R.id.relativeBack:
                // Result 1007 carries no intent, so the caller gets no tag data back.
                setResult(1007);
                finish();
                break;
        }
    }
}
