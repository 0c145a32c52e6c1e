/*
 * Stand-in for RxGalleryFinal's picker configuration, carried to the picker screen in its intent.
 */
package cn.finalteam.rxgalleryfinal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.selsatix.library.gallery.OnImageMultipleCheckListener;

public class Configuration implements Parcelable {

    boolean mRadio;
    int mMaxSize = 1;
    boolean mRotate;
    Bitmap.Config mImageConfig = Bitmap.Config.ARGB_8888;
    ImageLoaderType mImageLoaderType = ImageLoaderType.UNIVERSAL;
    OnImageMultipleCheckListener mMultipleCheckListener;

    Configuration() {
    }

    protected Configuration(Parcel in) {
        mRadio = in.readInt() == 1;
        mMaxSize = in.readInt();
        mRotate = in.readInt() == 1;
        mImageConfig = Bitmap.Config.valueOf(in.readString());
        mImageLoaderType = ImageLoaderType.valueOf(in.readString());
        Parcelable listener = in.readParcelable(getClass().getClassLoader());
        mMultipleCheckListener = (OnImageMultipleCheckListener) listener;
    }

    public boolean isRadio() {
        return mRadio;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    public Bitmap.Config getImageConfig() {
        return mImageConfig;
    }

    public OnImageMultipleCheckListener getMultipleCheckListener() {
        return mMultipleCheckListener;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRadio ? 1 : 0);
        dest.writeInt(mMaxSize);
        dest.writeInt(mRotate ? 1 : 0);
        dest.writeString(mImageConfig.name());
        dest.writeString(mImageLoaderType.name());
        dest.writeParcelable(mMultipleCheckListener instanceof Parcelable ? (Parcelable) mMultipleCheckListener : null,
                flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel source) {
            return new Configuration(source);
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
}
