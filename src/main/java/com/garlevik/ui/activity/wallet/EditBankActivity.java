/*
 * Loads the current bank details into three input fields and submits the edited values. getData
 * fetches bank info like BankActivity does, and getlistener stores the reply in resultBean and
 * fills the inputs. Tapping the right-hand text runs isNull, and if every field is filled,
 * editBank posts the record id and the three values to the edit endpoint. The edit listener calls
 * finish() on code 200, which brings back BankActivity; that screen reloads in onRestart. editBank
 * depends on getData having succeeded first, because the record id comes from that reply.
 */
package com.garlevik.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class EditBankActivity extends BaseActivity {
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.b_name)
    TextView bName;
    @BindView(R.id.input_bname)
    EditText inputBname;
    @BindView(R.id.input_bno)
    EditText inputBno;
    @BindView(R.id.input_bank)
    EditText inputBank;
    private Context context;
    /**
     * Reply from the bank-info load; editBank reads the record id from it.
     */
    private HttpResultBean resultBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank);
        ButterKnife.bind(this);
        context = this;
        getData();
        initView();
        listener();
    }
    private void getData() {
        List<KeyValue> parmas = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.BANK_INFO, parmas, getlistener);
    }

    NetRequestUtil.OnAuthSuccessListener getlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            resultBean = JSON.parseObject(result, HttpResultBean.class);
            if (resultBean.getCode() == 200) {
                // The mapping is getBank to inputBname, getBankname to inputBank and getAccount to
                // inputBno. editBank sends the fields back under the same keys.
                inputBname.setText(  resultBean.getReturninfo().getBank());
                inputBank.setText( resultBean.getReturninfo().getBankname());
                inputBno.setText(resultBean.getReturninfo().getAccount());
            } else {
                AppUtils.showToast(context, resultBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right-hand text acts as the submit control; initView sets its label and makes it
        // visible.
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNull()){
                    editBank();
                }
            }
        });
    }
    /**
     * Returns true when every field holds non-blank text. Fields are checked in the order bank
     * branch, account, real name, and only the first empty one is reported.
     */
    private boolean isNull(){
        // Trimming means input made only of spaces counts as empty.
        if (TextUtils.isEmpty(inputBank.getText().toString().trim())){
            AppUtils.showToast(context, "请输入开户行");
            return false;
        }
        if (TextUtils.isEmpty(inputBno.getText().toString().trim())){
            AppUtils.showToast(context, "请输入银行账户");
            return false;
        }
        if (TextUtils.isEmpty(inputBname.getText().toString().trim())){
            AppUtils.showToast(context, "请输入真实姓名");
            return false;
        }
        return true;
    }
    private void editBank() {
        List<KeyValue> parmas = new ArrayList<>();
        // Without a successful load there is no id to send, so the submit is dropped without a
        // message.
        if (resultBean == null || resultBean.getCode() != 200 || resultBean.getReturninfo() == null) {
            return;
        }
        parmas.add(new KeyValue("id",   resultBean.getReturninfo().getId()+""));
        // Values are sent untrimmed, so " abc " passes isNull and is sent with its spaces.
        parmas.add(new KeyValue("bank", inputBname.getText().toString()));
        parmas.add(new KeyValue("account", inputBno.getText().toString()));
        parmas.add(new KeyValue("bankname", inputBank.getText().toString()));
        // The reply goes to listener, not getlistener, so the loaded data in resultBean is not
        // overwritten.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.EDIT_BANK, parmas, listener);
    }
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // This local variable hides the field, so the loaded bank record is kept.
            HttpResultBean resultBean = JSON.parseObject(result, HttpResultBean.class);
            if (resultBean.getCode() == 200) {
                finish();
            } else {
                AppUtils.showToast(context, resultBean.getInfo());
            }
        }

        // A failed submit leaves the user on the form with the input intact.
        @Override
        public void onFailure() {

        }
    };
    private void initView() {
        tvCenterTitle.setText("银行卡变更");
        tvRightComplete.setText("完成");
        tvRightComplete.setVisibility(View.VISIBLE);

    }
}
