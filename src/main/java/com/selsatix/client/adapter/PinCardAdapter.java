/*
 * Lays out pin cards for a two-column RecyclerView and sizes each card image from the column width
 * and the image's aspect ratio. Each item is classed as official or private by its pin type. The
 * holder inflates only the matching info stub, once, and binding fills only that stub's binding,
 * so the view type and the bind step must use the same rule. Clicking a card opens the pin detail
 * through clickCardItemPin, which subclasses can replace, and then notifies an optional click
 * listener. An optional attach listener is told each time a card enters the window.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemPinCardBinding;
import com.selsatix.client.databinding.LayoutPinOfficialInfoBinding;
import com.selsatix.client.databinding.LayoutPinPrivateInfoBinding;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.PinForHomeModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class PinCardAdapter extends BaseRecyclerAdapter<PinModel, PinCardAdapter.PinHolder> {

	/**
	 * View types returned by getItemViewType and read by PinHolder to choose which stub to
	 * inflate.
	 */
	private static final int ITEM_TYPE_PRIVATE = 0;
	private static final int ITEM_TYPE_OFFICIAL = 1;
	private Context context;
	/**
	 * Card image width in pixels, computed once in the constructor and used both to scale the
	 * height and as the load size.
	 */
	private int mItemImageWidth;
	private OnItemAttachedListener mOnItemAttachedListener;
	private OnItemClickListener mOnPinCardItemClickListener;

	public PinCardAdapter(Context context, List<PinModel> dataSource) {
		super(dataSource);
		this.context = context;

		// image width of one card in the two-column layout
		Resources res = context.getResources();
		// By operator precedence this is (screen width - left margin - 2 * right padding) / 2 - 2
		// * elevation margin. With a 1080 px screen and dimensions of 20, 10 and 4 px it gives
		// (1080 - 20 - 20) / 2 - 8 = 512 px, and integer division drops any odd pixel.
		mItemImageWidth = (res.getDisplayMetrics().widthPixels
				- res.getDimensionPixelSize(R.dimen.pin_card_margin_left)
				- res.getDimensionPixelSize(R.dimen.pin_card_padding_right)
				* 2)
				/ 2
				- res.getDimensionPixelSize(R.dimen.pin_card_elevation_margin)
				* 2;
	}

	public void setOnItemAttachedListener(
			OnItemAttachedListener onItemAttachedListener) {
		mOnItemAttachedListener = onItemAttachedListener;
	}

	@Override
	public void onViewAttachedToWindow(PinHolder holder) {
		if (mOnItemAttachedListener != null)
			mOnItemAttachedListener.onItemAttached(holder);
	}

	@Override
	public int getItemViewType(int position) {
		PinForHomeModel.PinTypeEnum type = getDataSource().get(position)
				.getPinType();
		// Because names are compared, a null pin type falls through to the private layout instead
		// of throwing.
		return (type != null && type.name().equals(
				PinForHomeModel.PinTypeEnum.OFFICIAL.name())) ? ITEM_TYPE_OFFICIAL
				: ITEM_TYPE_PRIVATE;
	}

	@Override
	public PinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemPinCardBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()),
				R.layout.item_pin_card, parent, false);
		return new PinHolder(binding, viewType);
	}

	static class PinHolder extends
			DataBindingRecyclerHolder<ItemPinCardBinding> {
		/**
		 * Only the binding that matches the holder's view type gets set; the other one stays null.
		 */
		LayoutPinPrivateInfoBinding privateBinding;
		LayoutPinOfficialInfoBinding officialBinding;

		public PinHolder(final ItemPinCardBinding binding, int viewType) {
			super(binding);

			// The inflate listener is set before inflating so the inflated view is bound and
			// stored in the field. The isInflated check keeps a stub that is already inflated from
			// being inflated again.
			if (viewType == ITEM_TYPE_PRIVATE) {
				binding.vsPinPrivateInfo
						.setOnInflateListener(new ViewStub.OnInflateListener() {
							@Override
							public void onInflate(ViewStub stub, View inflated) {
								privateBinding = DataBindingUtil.bind(inflated);
							}
						});
				if (!binding.vsPinPrivateInfo.isInflated())
					binding.vsPinPrivateInfo.getViewStub().inflate();
			} else {
				binding.vsPinOfficialInfo
						.setOnInflateListener(new ViewStub.OnInflateListener() {
							@Override
							public void onInflate(ViewStub stub, View inflated) {
								officialBinding = DataBindingUtil
										.bind(inflated);
							}
						});
				if (!binding.vsPinOfficialInfo.isInflated())
					binding.vsPinOfficialInfo.getViewStub().inflate();
			}
		}
	}

	@Override
	public void onBindViewHolder(final PinHolder holder, final int position,
			final PinModel item) {
		holder.binding.setPin(item);
		displayPinImage(holder.binding.ivItemPinImage, item);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Default navigation to the pin detail, which PinCardSelectAdapter overrides.
				clickCardItemPin(item.getPinId());
				// Runs after the default navigation and reports the row's current position.
				if (mOnPinCardItemClickListener != null)
					mOnPinCardItemClickListener.onItemClick(PinCardAdapter.this,
							holder.itemView, holder.getAdapterPosition());
			}
		});

		// Uses the same official test as getItemViewType, so the holder carries the binding this
		// branch needs; both helpers still skip a null binding.
		if (item.getPinType() != null
				&& item.getPinType().name()
						.equals(PinForHomeModel.PinTypeEnum.OFFICIAL.name())) {
			inflatePinOfficialInfo(holder.officialBinding, item);
		} else {
			inflatePinPrivateInfo(holder.privateBinding, item);
		}
	}

	protected void clickCardItemPin(String pinId) {
		BabymapIntent.startPinDetailActivity(context, pinId);
	}

	private void inflatePinOfficialInfo(LayoutPinOfficialInfoBinding binding,
			final PinModel item) {
		if (binding != null) {
			binding.setPin(item);
			binding.layoutItemPinUser
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							BabymapIntent
									.startOfficialPinActivity(PinCardAdapter.this.context);
						}
					});
		}
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		// Stored in this class's own field and called from the card click handler with
		// getAdapterPosition(), which can be RecyclerView.NO_POSITION while the row is being
		// removed.
		this.mOnPinCardItemClickListener = onItemClickListener;
	}

	private void inflatePinPrivateInfo(LayoutPinPrivateInfoBinding binding,
			final PinModel item) {
		if (binding != null) {
			// The data-bound layout also receives a context, taken from the user block's own view.
			binding.setContext(binding.layoutPinUser.getContext());
			binding.setPin(item);
			binding.layoutPinUser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BabymapIntent.startUserBoardActivity(PinCardAdapter.this.context, item.getAuthorUserId());
				}
			});
		}
	}

	private void displayPinImage(ImageView iv, PinModel item) {
		// Height over width of the source image, using float division. An image 400 px wide and
		// 600 px tall gives 1.5, so a 512 px card asks for 768 px of height.
		float scale = (float) item.getPinImageHeight()
				/ item.getPinImageWidth();
		int itemHeight = (int) (mItemImageWidth * scale);
		// Tall images are capped at the pin_card_image_max_height dimension. The capped height is
		// both set on the view and passed to the loader.
		int imageMaxHeight = Math.min(
				itemHeight,
				context.getResources().getDimensionPixelSize(
						R.dimen.pin_card_image_max_height));
		// The height is written into the existing layout params before the image loads, so the
		// card already has its final size while the placeholder shows.
		iv.getLayoutParams().height = imageMaxHeight;

		// placeholder colour from the image's average colour, "#RRGGBB" or "0xRRGGBB"
		ColorDrawable backgroundStokeDrawable;
		try {
			// A value without '#' is read as 0x-prefixed, so "0xFFAA00" becomes "#FFAA00". A null
			// value, any other format, or a string that parseColor rejects lands in the catch and
			// uses the border_light_black colour.
			backgroundStokeDrawable = item.getPinImageAve().indexOf("#") >= 0 ? new ColorDrawable(
					Color.parseColor(item.getPinImageAve()))
					: new ColorDrawable(Color.parseColor(item.getPinImageAve()
							.replace("0x", "#")));
		} catch (Exception e) {
			backgroundStokeDrawable = new ColorDrawable(context.getResources()
					.getColor(R.color.border_light_black));
		}

		// The same colour drawable is passed for both drawable arguments of the default options,
		// and loaded bitmaps fade in over 500 ms.
		DisplayImageOptions.Builder optionBuilder = BabymapImageLoader
				.getDefaultDisplayOptionsBuilder(backgroundStokeDrawable,
						backgroundStokeDrawable).displayer(
						new FadeInBitmapDisplayer(500));
		// The card width and the capped height are passed with the URL as the target size.
		BabymapImageLoader.displayImage(item.getPinImageUrl(), iv,
				optionBuilder, mItemImageWidth, imageMaxHeight);
	}

	/**
	 * Implemented by callers that need to act on each card holder when it is attached to the
	 * window.
	 */
	public static interface OnItemAttachedListener {
		void onItemAttached(RecyclerView.ViewHolder holder);
	}

	/**
	 * Returns the context given to the constructor; PinCardSelectAdapter uses it to start an
	 * activity.
	 */
	public Context getContext() {
		return context;
	}
}
