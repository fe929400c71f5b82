/*
 * Shared setup for the card screen tests. merchant() makes a logged-in, approved merchant on the
 * Backend and opens n stores for it. pickAllStores() completes a store-picker round trip that the
 * host activity has just started.
 */
package com.garlevik.ui.activity.Card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;

import org.robolectric.Robolectric;

/** Steps the card tests share: a merchant with open stores, and picking stores in the picker. */
public final class CardScreens {
    public static final String PHONE = "13900000301";

    private CardScreens() {}

    /** A logged-in, approved merchant with n open stores (ids 1..n). */
    public static Accounts.Account merchant(Backend backend, int stores) {
        // Always the fixed PHONE, the same phone the tests use when they add cards.
        Accounts.Account me = backend.merchant(PHONE);
        for (int i = 1; i <= stores; i++) {
            // Each store is added and then opened, in order, which gives the ids 1..n that the
            // create tests expect as stores [1, 2].
            backend.server.shops.open(backend.server.shops.add(me, "name", "门店" + i));
        }
        return me;
    }

    /** Opens the store picker host just started, ticks every store, confirms, and hands the result back. */
    public static void pickAllStores(Activity host) {
        // Must follow the tap that started the picker, because it takes the most recent recorded
        // intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        AvailableStoreActivity picker = Robolectric.buildActivity(AvailableStoreActivity.class, started).setup().get();
        RecyclerView stores = picker.findViewById(R.id.store_recycler);
        // The picker loads its stores from the server, so the all-stores box is ticked only after
        // rows appear.
        Loopers.idleMainUntil(() -> stores.getChildCount() > 0, 10_000);
        ((CheckBox) picker.findViewById(R.id.all_store)).setChecked(true);
        picker.findViewById(R.id.tvRightComplete).performClick();
        // Robolectric does not deliver results; receiveResult passes the picker's code and intent
        // to the host's onActivityResult.
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
