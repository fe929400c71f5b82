/*
 * Shows a contact-support screen with phone and email text views under a title bar. onCreate
 * inflates the layout and binds the fields before listener runs. listener then sets the title and
 * gives the back arrow a handler that closes the screen.
 */
package com.garlevik.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;

public class ContactServicesActivity extends BaseActivity {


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
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.services_tel)
    TextView servicesTel;
    @BindView(R.id.services_email)
    TextView servicesEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_services);
        ButterKnife.bind(this);
        listener();
    }

    /**
     * Runs after ButterKnife.bind in onCreate. Called earlier, tvCenterTitle and ivLiftBack would
     * still be null.
     */
    private void listener() {
        tvCenterTitle.setText("联系客服");
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
