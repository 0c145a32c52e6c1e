/*
 * Wraps one shared Universal Image Loader behind static helpers. The helpers turn a path or URL
 * into a loadable URI, build default display options (loading image, empty or failure image,
 * memory and disk caching, 300 ms fade-in), and either display into an ImageView or load through a
 * listener that sets the view itself. initImageLoader must run first: it configures a 100 MB disk
 * cache, initialises the shared loader and creates the outer instance that the showWidth overloads
 * need to construct their inner listeners. Given a width, those listeners resize the view to the
 * bitmap's aspect ratio through setImageView.
 */
package com.selsatix.client.utils.babymap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BabymapImageLoader {
	/**
	 * Set only by initImageLoader; every helper below dereferences it, so initialisation must come
	 * before any load, display or cache call.
	 */
	private static ImageLoader imageLoader;
	/**
	 * Outer object required because DyhImageLoadingListener is an inner class, created as
	 * instance.new in the showWidth overloads.
	 */
	private static BabymapImageLoader instance;
	public static final String TAG = BabymapImageLoader.class.getSimpleName();
	private BabymapImageLoader(){};
	private static Context context;
	public static ImageLoader initImageLoader(Context mContext,boolean isWriteLog) {
		context = mContext;
		ImageLoaderConfiguration.Builder  builder= new ImageLoaderConfiguration.Builder(
				context);
		// 100 * 1024 * 1024 = 104,857,600 bytes of disk cache.
		builder.diskCacheSize(100 * 1024 * 1024);
//		一般只有在测试的时候可以打印log,要不应该设置为false
		if (isWriteLog) {
			builder.writeDebugLogs(); // Remove for release app
		}

		// Initialize ImageLoader with configuration.
		ImageLoaderConfiguration config = builder.build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		// Creates the outer instance here so the inner-listener overloads have one to use.
		instance = getInstance();
		return imageLoader;
	}
	protected static BabymapImageLoader getInstance(){
		if (instance == null) {
			instance = new BabymapImageLoader();
		}
		return instance;
	}
    /**
     * @param loading  加载中图片
     * @param error    加载错误图片
     */
	public static  DisplayImageOptions.Builder getDefaultDisplayOptionsBuilder(int loading,int error){
		// One error image serves both an empty URI and a failed load.
		DisplayImageOptions.Builder builder  = new DisplayImageOptions.Builder()
				.showImageOnLoading(loading)
				.showImageForEmptyUri(error)
				.showImageOnFail(error)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(300));
		return builder;
				
	}
	public static  DisplayImageOptions.Builder getDefaultDisplayOptionsBuilder(Drawable loading,Drawable error){
		DisplayImageOptions.Builder builder  = new DisplayImageOptions.Builder()
				.showImageOnLoading(loading)
				.showImageForEmptyUri(error)
				.showImageOnFail(error)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(300));
		return builder;
				
	}
	public static DisplayImageOptions getDefaultDisplayOptions(int loading,int error){
		return getDefaultDisplayOptionsBuilder(loading, error).build();
	}
	public static void loadImage(String url , ImageView iv){
		// Passes 0 for both ids; DyhImageLoadingListener skips setting an image when an id is 0.
		loadImage(url, iv, 0,0);
	}
	public static void loadImage(String url , ImageView iv, int loading, int error){
		// A showWidth of -1 tells the listener to set the bitmap without touching the layout.
		loadImage(url, iv, -1, loading, error);
	}
	/**
	 * 
	 * @param url  网络地址或者图片地址
	 * @param iv
	 * @param loading
	 * @param error
	 * @param loadingListener  加载过程的参数
	 */
	public static void loadImage(String url , ImageView iv, int loading, int error, ImageLoadingListener loadingListener){
		// Only a SimpleImageLoaderListener is bound to iv here, so that it can set the loading,
		// error and final images. Any other listener gets the events, but this method never
		// touches iv itself.
		if (loadingListener instanceof SimpleImageLoaderListener) {
			SimpleImageLoaderListener ll = (SimpleImageLoaderListener) loadingListener;
			ll.setup(iv, loading, error);
		}
		imageLoader.loadImage(formatUri(url), getDefaultDisplayOptions(loading,error),loadingListener);
	}
	
	public static void loadImage(String url , ImageView iv, Activity activity, int loading, int error){
		// Uses the screen width from the default display, so the image is laid out full-width with
		// a proportional height.
		loadImage(url, iv, activity.getWindowManager().getDefaultDisplay().getWidth(), loading, error);
	}
	public static void loadImage(String url , ImageView iv, int showWidth, int loading, int error){
		if (iv != null) {
				// Uses loadImage rather than displayImage, so the loader does not bind the view;
				// the listener sets the placeholder, bitmap or error image. A null iv sends no
				// request.
				imageLoader.loadImage(formatUri(url), getDefaultDisplayOptions(loading,error), instance.new DyhImageLoadingListener(iv, showWidth, loading, error));
		}
	}
	public static void displayImage(String url ,ImageView iv){
		displayImage(url, iv, 0,0);
	} 
	public static void displayImage(String url ,ImageView iv,int loading,int error){
		displayImage(url, iv, -1, loading, error);
	}
	
	public static void displayImage(String url ,ImageView iv,int loading,int error,ImageLoadingListener loadingListener){
		// Unlike most overloads this one has no null check on iv.
		imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , getDefaultDisplayOptionsBuilder(loading, error).build(), loadingListener);
	}
	public static void displayImage(String url ,ImageView iv,Drawable loading,Drawable error){
		displayImage(url, iv, loading, error, null);
	}
	public static void displayImage(String url ,ImageView iv,Drawable loading,Drawable error,ImageLoadingListener loadingListener){
		if (iv != null) {
			int width=0, height=0;
			
			// Layout sizes are used only when both are positive. MATCH_PARENT (-1) and
			// WRAP_CONTENT (-2) fall through to the unsized call. For example, lp 200x150 requests
			// ImageSize(200,150).
			if ((null != iv.getLayoutParams())) {
				ViewGroup.LayoutParams lp =   iv.getLayoutParams();
				width  = lp.width;
				height = lp.height;
			}
			if (width > 0 && height > 0) {
				imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , getDefaultDisplayOptionsBuilder(loading, error).build(),new ImageSize(width, height),loadingListener,null);
			}else{
				imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , getDefaultDisplayOptionsBuilder(loading, error).build(),loadingListener);
			}
		}
	}
	
	public static void displayImage(String url ,ImageView iv,DisplayImageOptions.Builder builders){
			// Passes an empty listener and a null progress listener.
			imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , builders.build(),new SimpleImageLoadingListener() ,null);
	}
	public static void displayImage(String url ,ImageView iv,DisplayImageOptions.Builder builders	,int width, int height){
		if (iv != null) {
			imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , builders.build(),new ImageSize(width, height), new SimpleImageLoadingListener() ,null);
		}
	}
	/**
	 * 
	 * @param url
	 * @param iv
	 * @param loading   drawable
	 * @param error     drawable
	 * @param width    显示图片的宽度
	 * @param height   显示图片的高度
	 */
	public static void displayImage(String url ,ImageView iv,Drawable loading,Drawable error, int width, int height){
		if (iv != null) {
			imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , getDefaultDisplayOptionsBuilder(loading, error).build(),new ImageSize(width, height), new SimpleImageLoadingListener() ,null);
		}
	}
	
	/**
	 * 
	 * @param url
	 * @param iv
	 * @param loading  资源id
	 * @param error    资源id
	 * @param width
	 * @param height
	 */
	public static void displayImage(String url ,ImageView iv,int loading,int error, int width, int height){
		if (iv != null) {
			imageLoader.displayImage(formatUri(url),new ImageViewAware(iv) , getDefaultDisplayOptionsBuilder(loading, error).build(),new ImageSize(width, height), new SimpleImageLoadingListener() ,null);
		}
	}
	
	public static void displayImage(String url ,ImageView iv,Activity activity,int loading,int error){
		displayImage(url, iv,activity.getWindowManager().getDefaultDisplay().getWidth(), loading, error);
	}
	public static void displayImage(String url ,ImageView iv,int showWidth,int loading,int error){
		if (iv != null) {
				// Here the loader displays into iv itself, and the listener then sets the bitmap
				// again, resizing the layout first when showWidth is not -1.
				imageLoader.displayImage(formatUri(url), iv, getDefaultDisplayOptions(loading,error),instance.new DyhImageLoadingListener(iv,showWidth,loading,error));
		}
	}
	/**
	 * Bound to one view; an id of 0 means no image for that state, and a showWidth of -1 means no
	 * resizing.
	 */
	public class DyhImageLoadingListener extends SimpleImageLoadingListener{
		private ImageView iv;
		private int showWidth;
		private int error;
		private int loading;
		public DyhImageLoadingListener(ImageView iv,int showWidth,int loading, int error){
			this.iv = iv;
			this.showWidth = showWidth;
			this.loading = loading;
			this.error = error;
		}

		@Override
		public void onLoadingComplete(final String imageUri, View view,final  Bitmap loadedImage) {
			// A null bitmap is treated as a failure with type UNKNOWN, so the error image is shown
			// instead.
			if (null == loadedImage) {
				onLoadingFailed(imageUri, view, new FailReason(FailReason.FailType.UNKNOWN, new Throwable("bitmap is null")));
			}else{
				if (showWidth == -1) {
					iv.setImageBitmap(loadedImage);
				}else{
					// setImageView returns the same iv after changing its layout size; the bitmap
					// is set after the resize.
					ImageView adaptView = setImageView(iv, showWidth, loadedImage);
					adaptView.setImageBitmap(loadedImage);
				}
			}
		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			// Skipped when no loading resource was given.
			if (loading != 0) {
				iv.setImageResource(loading);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (error != 0) {
				iv.setImageResource(error);
			}
		}
		
	}
	/**
	 * Same flow as DyhImageLoadingListener but with Drawables; a null drawable means no image for
	 * that state.
	 */
	public class DyhImageLoadingDrawableListener extends SimpleImageLoadingListener{
		private ImageView iv;
		private int showWidth;
		private Drawable error;
		private Drawable loading;
		public DyhImageLoadingDrawableListener(ImageView iv,int showWidth,Drawable loading, Drawable error){
			this.iv = iv;
			this.showWidth = showWidth;
			this.loading = loading;
			this.error = error;
		}

		@Override
		public void onLoadingComplete(final String imageUri, View view,final  Bitmap loadedImage) {
			if (null == loadedImage) {
				onLoadingFailed(imageUri, view, new FailReason(FailReason.FailType.UNKNOWN, new Throwable("bitmap is null")));
			}else{
				if (showWidth == -1) {
					iv.setImageBitmap(loadedImage);
				}else{
					ImageView adaptView = setImageView(iv, showWidth, loadedImage);
					adaptView.setImageBitmap(loadedImage);
				}
			}
		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			if (loading != null) {
				iv.setImageDrawable(loading);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			if (error != null) {
				iv.setImageDrawable(error);
			}
		}
		
	}
	/**
	 * 按图片比例把ImageView的宽设为showWidth，高随之缩放
	 * @param iv
	 * @param showWidth
	 * @param image
	 */
	public static ImageView setImageView(ImageView iv,int showWidth,Bitmap image){
		// Requires the view to already have LayoutParams and the bitmap to have a non-zero width.
		ViewGroup.LayoutParams params = iv.getLayoutParams();
		// Example: a showWidth of 1080 and a 540x300 bitmap give a proportion of 2.0 and a height
		// of 600. The cast truncates fractional heights.
		double proportion = (double)showWidth/image.getWidth();
		int picHeight = (int) (image.getHeight()*proportion);
		params.width  = showWidth;
		params.height = picHeight;
		// Setting the params again is what makes the view apply the new width and height.
		iv.setLayoutParams(params);
		
		
		return iv;
	}
	private static String formatUri(String url){
		// Null or empty input becomes "" and is passed on to the loader as an empty URI, which
		// shows the error image set by the default options.
		if (TextUtils.isEmpty(url)) {
			return "";
		}else{
			String imgUrl ;
			if (!url.trim().contains("://")) {
				imgUrl = "file://" + url;
			}else{
				imgUrl = url;
			}
			// Trims the whole result, so leading or trailing spaces in the input are dropped.
			return imgUrl.trim();
		}
	}
	/**
	 * 获取图片在磁盘缓存中的文件路径，失败时返回null
	 */
	public static String getDiscCacheImagePath(String  networkImage){
		String uri = null;
		try {
			DiskCache diskCache = imageLoader.getDiskCache();
			// The key is the raw networkImage, not passed through formatUri. Any exception,
			// including a NullPointerException when get returns null, is caught and yields null.
			uri = diskCache.get(networkImage).getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return uri;
	}
	public static DiskCache getDiskCache(){
		return imageLoader.getDiskCache();
	}
	/**
	 * Static, so callers can create it without the outer instance. The no-argument constructor
	 * leaves iv null, so setup must bind a view before any callback runs; loadImage does that when
	 * given this type.
	 */
	public static class SimpleImageLoaderListener  extends SimpleImageLoadingListener{
		private ImageView iv;
		private int loading;
		private int error;
		public SimpleImageLoaderListener(ImageView iv,int loading,int error) {
			super();
			this.iv = iv;
			this.loading = loading;
			this.error = error;
		}
		public SimpleImageLoaderListener() {
			super();
		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			// Unlike the inner listeners, the callbacks here do not check for a zero id and set
			// whatever id they hold.
			iv.setImageResource(loading);
		}
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			iv.setImageResource(error);
		}
		@Override
		public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
			// Sets the bitmap as delivered, including null, without redirecting to the failure
			// path.
			iv.setImageBitmap(loadedImage);
		}
		/**
		 * Lets one listener be rebound to another view and other images before a new load.
		 */
		public void setup(ImageView iv,int loading,int error){
			this.iv      = iv;
			this.loading = loading;
			this.error   = error;
		}
	}
	public static Bitmap loadImageSync(String url){
		// Runs the whole load on the calling thread and returns the bitmap directly.
		return imageLoader.loadImageSync(formatUri(url));
	}
	/**
	 * 把资源id转成ImageLoader可用的drawable://地址
	 * @param rid
	 */
	public static String formatDrawableUri(int rid){
		return "drawable://" + rid;
	}
}
