/*
 * Opens an account screen for one user: the "user_id" extra from the launching Intent is stored,
 * then passed to a new AccountFragment as its "user_id" argument.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.fragment.AccountFragment;

public class AccountBoardActivity extends DataBindingFragmentContainerActivity<AccountFragment> {
    /**
     * Set from the Intent in onCreateAfter; it stays null if the extra is absent.
     */
    private String mAuthorId;

    @Override
    protected AccountFragment newFragment() {
        AccountFragment fragment = new AccountFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the id as an argument under the same "user_id" key the Intent
        // used.
        bundle.putString("user_id", mAuthorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getActivityToolBar(ViewGroup rootView) {
        return null;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        Intent intent = getIntent();
        mAuthorId = intent.getStringExtra("user_id");
        // The extra is read before the superclass step, so mAuthorId is already set by the time
        // the superclass setup runs.
        super.onCreateAfter(savedInstanceState, binding);
    }
}
