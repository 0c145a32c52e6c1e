/*
 * Shows a three-level province, city and district picker and reports the chosen names to a
 * listener. Each constructor runs initView, which loads the options through CityListEntity and
 * configures an OptionsPickerView. The show(listener) overload stores the listener and shows that
 * picker view rather than the Dialog itself.
 */
package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.bigkoo.pickerview.OptionsPickerView;
import com.selsatix.client.bean.CityListEntity;

import java.util.ArrayList;

/**
 * 城市选择
 */
public class CityListDialog extends Dialog {
    private OnCitySelectListener onCitySelectListener;
    private OptionsPickerView mPickerView;

    public CityListDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CityListDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        initView();
    }

    protected CityListDialog(@NonNull Context context, boolean cancelable, @Nullable
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView();
    }

    /**
     * The three lists are nested in parallel: options2Items.get(i) holds the second-level entries
     * under first-level entry i, and options3Items.get(i).get(j) those under entry j of that
     * group; the select handler relies on this shape. Parsing runs on each construction.
     */
    private void initView() {
        mPickerView = new OptionsPickerView(getContext());
        CityListEntity.CountryRegionEntity countryRegionEntity = CityListEntity.parserAssetsJson(getContext()).getLocation().getCountryRegion();

        //选项1
        final ArrayList<String> options1Items = CityListEntity.parserAssetsJsonByOne(countryRegionEntity);
        // 选项2
        final ArrayList<ArrayList<String>> options2Items = CityListEntity.parserAssetsJsonByTwo(countryRegionEntity);
        // 选项3
        final ArrayList<ArrayList<ArrayList<String>>> options3Items = CityListEntity.parserAssetsJsonByThree(countryRegionEntity);

        mPickerView.setPicker(options1Items, options2Items, options3Items, true);
        mPickerView.setTitle("选择城市");
        // The first wheel does not wrap while the second and third do; setSelectOptions(1, 1, 1)
        // then starts each wheel on its second entry.
        mPickerView.setCyclic(false, true, true);
        // 设置默认选中的三级项目
        mPickerView.setSelectOptions(1, 1, 1);
        //监听确定选择按钮
        mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                if (onCitySelectListener != null)
                    onCitySelectListener.onSelect(
                            options1Items.get(options1),
                            options2Items.get(options1).get(option2),
                            options3Items.get(options1).get(option2).get(options3)
                    );
            }
        });
    }

    public void show(OnCitySelectListener onCitySelectListener) {
        // Each call replaces the stored listener, so only the latest caller is notified.
        this.onCitySelectListener = onCitySelectListener;
        mPickerView.show();
    }

    public interface OnCitySelectListener {
        /**
         * 选择返回
         *
         * @param province 省份
         * @param city     城市
         * @param district 区域
         */
        void onSelect(String province, String city, String district);
    }
}
