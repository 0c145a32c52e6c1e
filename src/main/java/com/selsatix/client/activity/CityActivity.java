/*
 * Shows two city choices and marks the currently selected one with a location icon. It labels the
 * city named in the stored city text as located, then saves the tapped city into
 * BabymapSharedPreferences and closes. Selection and label are decided separately, so the icon and
 * the located label can sit on different cities.
 */
package com.selsatix.client.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.model.fixed.CityType;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_city)
public class CityActivity extends BaseActivity {

    @ViewById(R.id.tv_city_name_sh)
    TextView tv_city_name_sh;

    @ViewById(R.id.tv_city_name_bj)
    TextView tv_city_name_bj;

    @ViewById(R.id.tv_city_desc_sh)
    TextView tv_city_desc_sh;

    @ViewById(R.id.tv_city_desc_bj)
    TextView tv_city_desc_bj;

    @Bean
    BabymapSharedPreferences sp;

    @AfterViews
    @Override
    public void afterViews() {
        activityService.setActivityTitle("选择生活城市");
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.mipmap.ico_city_loc);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here; with
        // empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Any stored id other than the 上海 value puts the icon on the 北京 row and clears the 上海 row.
        if (sp.getSelectedCityId().equals(CityType.上海.value())) {
            tv_city_name_sh.setCompoundDrawables(drawable, null, null, null);
            tv_city_name_bj.setCompoundDrawables(null, null, null, null);
        } else {
            tv_city_name_sh.setCompoundDrawables(null, null, null, null);
            tv_city_name_bj.setCompoundDrawables(drawable, null, null, null);
        }

        // Matches by substring of the enum name, so any city text containing 上海 marks it as
        // located and 北京 as hot; any other text does the reverse.
        if (sp.getCityText().contains(CityType.上海.name())) {
            tv_city_desc_sh.setText(getString(R.string.text_city_loc));
            tv_city_desc_bj.setText(getString(R.string.text_city_hot));
        } else {
            tv_city_desc_bj.setText(getString(R.string.text_city_loc));
            tv_city_desc_sh.setText(getString(R.string.text_city_hot));
        }
    }

    @Click({ R.id.layout_city_sh, R.id.layout_city_bj })
    public void clickCity(View view) {
        int id = view.getId();
        // Any clicked view other than layout_city_sh counts as 北京.
        if (id == R.id.layout_city_sh) {
            sp.putSelectedCity(CityType.上海);
        } else {
            sp.putSelectedCity(CityType.北京);
        }

        // Reads the selection back after putSelectedCity, so the message reflects what was just
        // stored.
        T.showToastCommon(this, "已切换至：" + sp.getSelectedCity());
        finish();
    }
}
