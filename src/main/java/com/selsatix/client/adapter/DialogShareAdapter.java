/*
 * Binds ShareType entries to share buttons, each showing an icon above its label. The icon is
 * resolved at bind time from the name of the enum constant and the label from value().
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.fixed.ShareType;

import java.util.List;

public class DialogShareAdapter extends
		ViewHolderAdapter<ShareType, DialogShareAdapter.ViewHolder> {

	public DialogShareAdapter(Context context, List<ShareType> dataSource) {
		super(context, dataSource);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflater.inflate(R.layout.item_dialog_share,
				null));
	}

	@Override
	public void onBindViewHolder(int position, ViewHolder holder) {
		// Any failure in the bind is only printed, and the remaining steps of that bind are
		// skipped. A missing drawable is one such failure: getIdentifier returns 0 and getDrawable
		// then throws.
		try {
			ShareType shareType = dataSource.get(position);
			// The resource name comes from the lowercased enum name, so a constant FOO would need
			// a mipmap called btn_share_foo.
			Drawable dra = context
					.getResources()
					.getDrawable(
							context.getResources().getIdentifier(
									"btn_share_" + shareType.name()
											.toLowerCase(), "mipmap",
									context.getPackageName()));
			// setCompoundDrawables uses the drawable's own bounds, so they must be set first. The
			// width comes from getMinimumWidth and the height from the intrinsic height.
			dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getIntrinsicHeight());
			// Using the top slot places the icon above the text.
			holder.btn_item_share.setCompoundDrawables(null, dra, null, null);
			holder.btn_item_share.setText(shareType.value());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class ViewHolder extends BaseViewHolder {
		TextView btn_item_share;

		public ViewHolder(View convertView) {
			super(convertView);
			btn_item_share = (TextView) convertView
					.findViewById(R.id.btn_item_share);
		}
	}
}
