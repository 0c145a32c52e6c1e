/*
 * Collects the user fields needed for order submission. Each row shows a field label and an input
 * whose hint is built from that label. Typed text is kept in userMeta, keyed by list position,
 * because the input views are recycled. Each input carries its current position as a tag, and its
 * single TextWatcher writes into the entry for that tag. getSelectedUserMeta checks that every
 * position has text, and returns id/value pairs, or null after showing a toast.
 */
package com.selsatix.library.buyactivity.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatix.library.buyactivity.R;
import com.selsatix.library.buyactivity.model.IdKeyValueModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单页面用户信息列表适配器
 */
public class SubmitOrderUsermetaAdapter extends ViewHolderAdapter<IdKeyValueModel, SubmitOrderUsermetaAdapter.ViewHolder> {

    /** 用户信息列表 */
    private Map<Integer, UserMetaInfo> userMeta = new LinkedHashMap<>();

    public SubmitOrderUsermetaAdapter(Context context, List<IdKeyValueModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SubmitOrderUsermetaAdapter.ViewHolder(inflater.inflate(R.layout.item_submit_order_usermeta, null));
    }

    @Override
    public void onBindViewHolder(int position, SubmitOrderUsermetaAdapter.ViewHolder holder) {
        final IdKeyValueModel userMetaModel = dataSource.get(position);
        holder.tv_item_user_meta.setText(userMetaModel.getValue());
        // The hint is stored with the row's entry so that the same message can be shown as a toast
        // when validation finds the field empty.
        String metaHint = String.format(context.getString(R.string.buy_input_hint_order_usermeta), userMetaModel.getValue());
        holder.ed_item_meta_value.setHint(metaHint);
        // The tag must be set before setText below, because setText fires the watcher and the
        // watcher reads the tag to find its entry. A stale tag would write this row's text into
        // another position.
        holder.ed_item_meta_value.setTag(position);

        // The entry is created only on the first bind of a position, and before setText, so the
        // watcher always finds one. Later binds keep the text already typed.
        if (!userMeta.containsKey(position)){
            UserMetaInfo userMetaInfo = new UserMetaInfo();
            userMetaInfo.setMetaId(userMetaModel.getKey());
            userMetaInfo.setMetaHint(metaHint);
            userMeta.put(position, userMetaInfo);
        }
        // Restores the stored text. This also triggers afterTextChanged, which writes the same
        // value back into the entry.
        holder.ed_item_meta_value.setText(userMeta.get(position).getMetaValue());
    }

    /**
     * 获取被选用户信息
     */
    public List<IdKeyValueModel> getSelectedUserMeta() {
        // Returns null, not an empty list, when any field is missing. Callers must check for null.
        List<IdKeyValueModel> keyValueModels = new ArrayList<>();
        // Entries follow the order of positions.
        for (int position = 0; position < dataSource.size(); position++) {
            UserMetaInfo meta = userMeta.get(position);
            // A position with no entry was never bound, for example a row never scrolled into
            // view. Its hint is built from the label here instead.
            if (meta == null){
                Toast.makeText(context, String.format(context.getString(R.string.buy_input_hint_order_usermeta), dataSource.get(position).getValue()), Toast.LENGTH_SHORT).show();
                keyValueModels = null;
                break;
            }else{
                // Covers both null, meaning never typed, and empty text. The first such field
                // shows its hint and stops the loop.
                if (TextUtils.isEmpty(meta.getMetaValue())){
                    Toast.makeText(context, meta.getMetaHint(), Toast.LENGTH_SHORT).show();
                    keyValueModels = null;
                    break;
                }else{
                    IdKeyValueModel idKeyValueModel = new IdKeyValueModel();
                    idKeyValueModel.setKey(meta.getMetaId());
                    idKeyValueModel.setValue(meta.getMetaValue());
                    keyValueModels.add(idKeyValueModel);
                }
            }
        }
        return keyValueModels;
    }

    /**
     * 是否已输入用户信息
     */
    public boolean isFillInUserMeta() {
        // Returns true if any one field has text. getSelectedUserMeta, by contrast, requires every
        // field.
        boolean fill = false;
        for (Map.Entry<Integer, UserMetaInfo> entry : userMeta.entrySet()) {
            if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().getMetaValue())){
                fill = true;
                break;
            }
        }
        return fill;
    }

    class ViewHolder extends ViewHolderAdapter.BaseViewHolder {
        TextView tv_item_user_meta;
        EditText ed_item_meta_value;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_item_user_meta = (TextView) convertView.findViewById(R.id.tv_item_user_meta);
            ed_item_meta_value = (EditText) convertView.findViewById(R.id.ed_item_meta_value);
            // The watcher is added once per inflated view, in the constructor, so recycled rows do
            // not pile up watchers.
            ed_item_meta_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag is the Integer position set in onBindViewHolder, so this always
                    // refers to an entry that bind created first.
                    int position = (int) ed_item_meta_value.getTag();
                    userMeta.get(position).setMetaValue(s.toString());
                }
            });
        }
    }

    /**
     * Holds one position's state: the field id taken from the model key, the hint text, and the
     * typed value, which stays null until the first text change.
     */
    private class UserMetaInfo{
        private long metaId;
        private String metaHint;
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
}
