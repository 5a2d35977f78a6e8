/*
 * Holds one shared Picasso instance that downloads through an OkHttp client. That client has a
 * size-limited disk cache and adds app headers to each request. init must run first, because the
 * static field stays null until then and picasso(), preload() and every load call depend on it.
 * The load methods build a ConfigurableImageUriLoader from an attachment or a URL plus a strategy,
 * and that loader issues the request.
 */
package com.ixmerex.fan.app.service;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Attachment;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import logging.AppLogger;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Wrapper around the Picasso library that sets up its disk cache and HTTP client.
 */

public class ImageLoader {

	/**
	 * Stays null until init runs; every request created here goes through it.
	 */
	private static Picasso picasso;

	private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024; // 5MB

	private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB

	/**
	 * Registered as a network interceptor, so it adds the app's identifying headers only to
	 * requests that reach the network, not to cache hits. The existing User-Agent is removed first
	 * so the app's value replaces it instead of being added as a second header.
	 */
	private static final Interceptor AUTH_INTERCEPTOR = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			return chain.proceed(chain.request()
					.newBuilder()
					.addHeader("appPlatform", "Android")
					.addHeader("appVersion", App.version())
					.addHeader("appId", App.appId())
					.addHeader("apiVersion", "2015-12-01")
					.addHeader("x-functions-key", App.mobileServicesKey())
					.removeHeader("User-Agent")
					.addHeader("User-Agent", App.userAgent())
					.build()
			);
		}
	};

	private static final Interceptor LOGGING_INTERCEPTOR = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			return chain.proceed(chain.request());
		}
	};

	public static void init(Application context) {
		String state = Environment.getExternalStorageState();

		File cache;
		// below API 23, use the external cache when external storage is mounted
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && state.equals(Environment.MEDIA_MOUNTED)) {
			cache = new File(context.getExternalCacheDir(), "com.example.sportsapp/imageCache");
		} else {
			cache = context.getCacheDir();
		}

		// A failure is only logged, and init carries on with the same directory.
		if (!cache.exists() && !cache.mkdirs()) {
			AppLogger.logError(new Exception(), "Unable to create cache directories.");
		}

		long diskCacheSize;
		try {
			StatFs statFs = new StatFs(cache.getAbsolutePath());

			// Takes one fiftieth of the volume's total size. For example, an 8 GiB volume gives
			// about 164 MiB, which is later clamped to 50 MB. The long cast comes before the
			// multiply so large volumes cannot overflow int.
			diskCacheSize = (long) statFs.getBlockCount() * statFs.getBlockSize() / 50L;
		} catch (IllegalArgumentException e) {
			AppLogger.logException(e);

			// StatFs rejects paths it cannot read, so the smallest cache size is used instead.
			diskCacheSize = MIN_DISK_CACHE_SIZE;
		}

		OkHttpClient httpClient = new OkHttpClient.Builder()
				.cache(new Cache(cache, Math.max(Math.min(diskCacheSize, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE)))
				.addNetworkInterceptor(AUTH_INTERCEPTOR)
				.build();

		picasso = new Picasso.Builder(context)
				.downloader(new OkHttp3Downloader(httpClient))
				.build();
	}

	public static void loadRotatingImage(@Nullable Attachment attachment, ImageView imageView) {
		load(attachment, imageView, ImageLoadingStrategy.CENTER_ROTATE);
	}

	public static void load(@Nullable Attachment attachment, ImageView imageView, ImageLoadingStrategy strategy) {
		ImageUriLoaderFactory.configure().source(attachment).strategy(strategy).load(imageView);
	}

	public static void load(@Nullable String url, ImageView imageView, ImageLoadingStrategy strategy) {
		ImageUriLoaderFactory.configure().source(url).strategy(strategy).load(imageView);
	}

	/**
	 * Fetches the image into the caches without showing it in any view.
	 */
	public static void preload(Uri uri) {
		picasso(uri).fetch();
	}

	public static RequestCreator picasso(Uri uri) {
		return picasso.load(uri);
	}

}
