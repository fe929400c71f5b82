/*
 * Shows a form of text fields and three image views, and binds them through ButterKnife. The only
 * behaviour wired up is the next button, which opens AuthenticationActivity. None of the entered
 * values are read, checked or handed on here. The layout must be set before binding because the
 * binding searches the window's view tree, and the listener can only be attached after binding has
 * filled the field.
 */
package com.garlevik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;

public class StoreEntryActivity extends BaseActivity {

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
    @BindView(R.id.true_name)
    EditText trueName;
    @BindView(R.id.user_id)
    EditText userId;
    @BindView(R.id.id_front)
    ImageView idFront;
    @BindView(R.id.id_back)
    ImageView idBack;
    @BindView(R.id.id_hand)
    ImageView idHand;
    @BindView(R.id.u_name)
    EditText uName;
    @BindView(R.id.bank_number)
    EditText bankNumber;
    @BindView(R.id.open_bank)
    EditText openBank;
    @BindView(R.id.next)
    Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the ids up in the decor view that this
        // call populates.
        setContentView(R.layout.activity_store_entry);
        // Fills all @BindView fields; next is null until this returns, so the listener below
        // depends on this order.
        ButterKnife.bind(this);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the next screen with a bare intent, so nothing typed into this form
                // travels with it.
                startActivity(new Intent(StoreEntryActivity.this,AuthenticationActivity.class));
            }
        });
    }
}
