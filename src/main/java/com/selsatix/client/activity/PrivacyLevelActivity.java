/*
 * Screen that lets the user choose who can see a pin, from a radio group. The caller passes the
 * top level allowed ("privacy_level"), which hides the stricter options, and the level to
 * preselect ("privacy_level_select"). It is matched against each button's tag. The confirm button
 * returns the chosen button's text and tag with result code 201, which ReprintBoradActivity checks
 * for.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityPrivacyLevelBinding;
import com.selsatix.client.model.library.PinDetailModel;

public class PrivacyLevelActivity extends DataBindingActivity<ActivityPrivacyLevelBinding> {

    @Override
    protected View getActivityToolBar(ViewGroup root) {
        return LayoutInflater.from(this).inflate(R.layout.layout_toolbar_button, root, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy_level;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityPrivacyLevelBinding binding) {
        setRightButtonText("确定");
        setActivityTitle("谁可以看");

        // Public is the fallback choice, kept when no button tag matches the preselect value.
        binding.rbPrivacyLevelPublic.setChecked(true);

        String privacyLevel = getIntent().getStringExtra("privacy_level");
        String selectPrivacyLevel = getIntent().getStringExtra("privacy_level_select");

        // ONE_DEGREE_OPEN hides only the private option. PUBLIC hides both private and friend. Any
        // other value leaves all options visible.
        if (privacyLevel.equalsIgnoreCase(PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN.name())){
            binding.rbPrivacyLevelPrivate.setVisibility(View.GONE);
        }else if (privacyLevel.equalsIgnoreCase(PinDetailModel.PrivacyLevelEnum.PUBLIC.name())){
            binding.rbPrivacyLevelPrivate.setVisibility(View.GONE);
            binding.rbPrivacyLevelFriend.setVisibility(View.GONE);
        }

        for (int i=0;i<binding.rgPrivacyLevel.getChildCount();i++){
            RadioButton rb = (RadioButton) binding.rgPrivacyLevel.getChildAt(i);
            // Buttons without a tag are skipped. The first tag that matches, ignoring case, wins.
            if (rb.getTag() != null && rb.getTag().toString().equalsIgnoreCase(selectPrivacyLevel)) {
                rb.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void clickRight(View v) {
        setPrivacyLevelResult();
    }

    private void setPrivacyLevelResult() {
        RadioButton rb = (RadioButton) findViewById(getBinding().rgPrivacyLevel.getCheckedRadioButtonId());
        Intent data = new Intent();
        data.putExtra("privacy_level_text", rb.getText().toString());
        // Each button's tag holds the level name sent back. String concatenation turns a missing
        // tag into the text "null".
        data.putExtra("privacy_level", rb.getTag() + "");
        setResult(201, data);
        finish();
    }
}
