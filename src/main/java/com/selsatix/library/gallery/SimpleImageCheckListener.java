/*
 * Decides before an image is picked whether enough heap is left to decode it as a 4-byte-per-pixel
 * bitmap. It throws AvailMemoryInsufficientException when not and returns false otherwise. It
 * holds no state, so its Parcelable form writes and reads nothing.
 */
package com.selsatix.library.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.exception.AvailMemoryInsufficientException;

public class SimpleImageCheckListener implements OnImageMultipleCheckListener, Parcelable {

	public boolean onImageCheck(MediaBean mediaBean, boolean isChecked) throws Exception {

		// At 4 bytes per pixel, a 1000x800 image gives 3,200,000 bytes.
		long bitmapMemory = mediaBean.getWidth() * mediaBean.getHeight() * 4;

		Runtime runtime = Runtime.getRuntime();
		long maxMemory = runtime.maxMemory();
		long totalMemory = runtime.totalMemory();
		// The reserve is the smaller of 10 MB and 5% of the maximum heap; with a 128 MB maximum,
		// 6.4 MB is kept back.
		double cacheSize = Math.min(10 * 1024 * 1024, maxMemory * 0.05);

		double minfreeSize = cacheSize;

		// Counts only heap not yet allocated: 128 MB max, 60 MB total and a 6.4 MB reserve leave
		// 61.6 MB.
		long compressMaxMemory = (long) (maxMemory - totalMemory - minfreeSize);

		String message = String.format("图片内存%dM,系统分配内存%dM,当前占用内存%dM,可用于压缩的内存%dM",
				bitmapMemory / 1024 / 1024, maxMemory / 1024 / 1024, totalMemory / 1024 / 1024, compressMaxMemory / 1024 / 1024);
		Log.d("-------->", message);

		// Throws only when the budget is positive and the bitmap exceeds it; a zero or negative
		// budget lets the image through.
		if (compressMaxMemory > 0 && bitmapMemory > compressMaxMemory) {
			message = String.format("当前可用内存(%sM)不足以压缩此图片(%sM)", compressMaxMemory / 1024 / 1024, bitmapMemory / 1024 / 1024);
			Log.d("babymap-library-gallery", message);
			throw new AvailMemoryInsufficientException();
		}

		// Returns false whether the image was checked or unchecked.
		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	protected SimpleImageCheckListener(Parcel in) {
	}

	public SimpleImageCheckListener() {
	}

	public static final Creator<SimpleImageCheckListener> CREATOR = new Creator<SimpleImageCheckListener>() {
		@Override
		public SimpleImageCheckListener createFromParcel(Parcel source) {
			return new SimpleImageCheckListener(source);
		}

		@Override
		public SimpleImageCheckListener[] newArray(int size) {
			return new SimpleImageCheckListener[size];
		}
	};
}
