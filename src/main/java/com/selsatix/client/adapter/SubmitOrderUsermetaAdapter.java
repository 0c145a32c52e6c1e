/*
 * Collects one text answer per user metadata item when an order is confirmed. Binding a row sets
 * its label and hint, tags the EditText with the row position and creates a UserMetaInfo in
 * userMeta on the first bind of that position; the TextWatcher added by each ViewHolder writes
 * every edit back into the entry for the tagged position. getSelectedUserMeta turns the stored
 * answers into IdKeyValueModel items, and isFillInUserMeta reports whether anything was typed.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.IdKeyValueModel;
import com.selsatix.client.utils.android.T;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 确认订单活动中填写订单用户元数据的adapter
public class SubmitOrderUsermetaAdapter extends ViewHolderAdapter<IdKeyValueModel, SubmitOrderUsermetaAdapter.ViewHolder>{



    /***
     * 存储被选用户提交的元数据信息
     *     Key：用户提交元数据项在{@link #dataSource}中的索引
     *     Value:存储用户填写的元数据信息
     * 在EditText内容改变时被更新
     */
    private Map<Integer, UserMetaInfo> userMeta = new LinkedHashMap<Integer, UserMetaInfo>();

    public SubmitOrderUsermetaAdapter(Context context, List<IdKeyValueModel> dataSource) {
        super(context, dataSource);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_submit_order_usermeta, null));
    }


    @Override
    public void onBindViewHolder(int position, ViewHolder holder) {
        IdKeyValueModel userMetaModel = dataSource.get(position);

        holder.tv_item_user_meta.setText(userMetaModel.getValue());

        // The hint comes from the input_hint_order_usermeta string with the item's value as its
        // argument; the same text is stored in the entry and later shown as the toast for a
        // missing answer.
        String metaHint = String.format(context.getString(R.string.input_hint_order_usermeta), userMetaModel
                .getValue());
        holder.ed_item_meta_value.setHint(metaHint);

        // Tag 记录该 EditText 当前对应的元数据项索引
        holder.ed_item_meta_value.setTag(position);

        // An entry is created only on the first bind of a position, so typed values survive
        // rebinding. A position that was never bound has no entry.
        if (!userMeta.containsKey(position)) {
            UserMetaInfo userMetaInfo = new UserMetaInfo();
            userMetaInfo.setMetaId(userMetaModel.getKey());
            userMetaInfo.setMetaHint(metaHint);
            userMeta.put(position, userMetaInfo);
        }
        // Order matters: setText fires the watcher, which reads the tag and the map, so the tag
        // must already hold this position and the entry must exist, or the text would land in the
        // previous position's entry or in a missing one.
        holder.ed_item_meta_value.setText(userMeta.get(position).getMetaValue());
    }

    /***
     * 获取用户选中的元数据列表
     *
     * @return list
     *  如果全部用户元数据项目都填写 ，则返回用户提交的元数据信息
     *  如果有单个用户元数据没有填写，则返回null
     */
    public List<IdKeyValueModel> getSelectedUserMeta() {
        // Entries are checked in the order of positions. The first empty or never bound value
        // shows its hint as a toast and returns null.
        List<IdKeyValueModel> keyValueModels = new ArrayList<IdKeyValueModel>();

        // Looping over dataSource positions rather than the map keeps the result in list order,
        // whatever order the rows were first bound in.
        for (int position = 0; position < dataSource.size(); position++) {
            UserMetaInfo meta = userMeta.get(position);
            if (meta == null) {
                // A never-bound position has no stored hint, so the same hint text is rebuilt from
                // the data source for the toast.
                T.showToastCommon(context, String.format(context.getString(R.string.input_hint_order_usermeta), dataSource.get(position).getValue()));
                keyValueModels = null;
                break;
            }

            // TextUtils.isEmpty treats null and "" alike, so an untouched or cleared field counts
            // as unfilled.
            if (TextUtils.isEmpty(meta.getMetaValue())) {
                T.showToastCommon(context, meta.getMetaHint());
                keyValueModels = null;
                break;
            }

            IdKeyValueModel idKeyValueModel = new IdKeyValueModel();    //  避免元数据项是同一个对象
            idKeyValueModel.setKey(meta.getMetaId());
            idKeyValueModel.setValue(meta.getMetaValue());
            keyValueModels.add(idKeyValueModel);
        }

        return keyValueModels;
    }


//    用户是否填写了元数据信息
    public boolean isFillInUserMeta() {
        // Unlike getSelectedUserMeta, one non-empty answer is enough for true; an empty map gives
        // false.
        boolean isFillInUserMeta = false;
        for (Map.Entry<Integer, UserMetaInfo> item : userMeta.entrySet()) {
            if (item.getValue() != null && !TextUtils.isEmpty(item.getValue().getMetaValue())) {
                isFillInUserMeta = true;
                break;
            }
        }
        return isFillInUserMeta;
    }

    // UserMeta对象，方便存储UserMetaId和Value
    private class UserMetaInfo {

        /**
         * 用户元数据项Id
         */
        private long metaId;

        /**
         * 用户元数据提示内容
         */
        private String metaHint;

        /**
         * 用户输入的元数据内容
         */
        private String metaValue;

        public long getMetaId() {
            return metaId;
        }

        public void setMetaId(long metaId) {
            this.metaId = metaId;
        }

        public String getMetaHint() {
            return metaHint;
        }

        public void setMetaHint(String metaHint) {
            this.metaHint = metaHint;
        }

        public String getMetaValue() {
            return metaValue;
        }

        public void setMetaValue(String metaValue) {
            this.metaValue = metaValue;
        }
    }

    /**
     * Each holder adds its TextWatcher once, in the constructor, so later binds only change the
     * EditText's tag and text.
     */
    class ViewHolder extends BaseViewHolder {
        TextView tv_item_user_meta;     // 数据项名称
        EditText ed_item_meta_value;   // 数据项的值

        public ViewHolder(View convertView) {
            super(convertView);
            tv_item_user_meta = (TextView) convertView.findViewById(R.id.tv_item_user_meta);
            ed_item_meta_value = (EditText) convertView.findViewById(R.id.ed_item_meta_value);

//        使用TextWatcher监听EditText内容的变化
            ed_item_meta_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The position is read from the tag when the text changes, so an edit goes to
                    // the item the EditText is bound to now, not the one it was created for; the
                    // cast unboxes the Integer set in onBindViewHolder.
                    int position = (int) ed_item_meta_value.getTag();
                    userMeta.get(position).setMetaValue(s.toString());

                }
            });
        }
    }
}
