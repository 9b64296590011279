/*
 * Implements the ImageEngine contract on top of Glide: it clears caches, pauses and resumes
 * requests, shows images in ImageViews, and downloads images to files. displayImage sends a
 * request with a urls array to loadWithFallback and any other request to loadIntoView.
 * loadIntoView turns the ImageOptions into Glide RequestOptions and registers a progress listener
 * that its own target removes when the load ends. In fallback mode, shared state lives in the
 * view's tag under its own id: null means nothing has been shown yet, and a Boolean means a url
 * has already won. Downloads block a worker thread on Glide and post their results back through a
 * Handler on the caller's looper.
 */
package com.quaderel.news.imageloader.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quaderel.news.imageloader.ImageConfig;
import com.quaderel.news.imageloader.ImageEngine;
import com.quaderel.news.imageloader.ImageLoader;
import com.quaderel.news.imageloader.ImageOptions;
import com.quaderel.news.imageloader.R;
import com.quaderel.news.imageloader.progress.ProgressClientFactory;
import com.quaderel.news.imageloader.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements ImageEngine {

    public static final String TAG = "GlideStrategy";

    @Override
    public void clearDiskCache(final Context context) {
        // Glide requires clearDiskCache to run on a background thread, so it gets its own thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Glide.get(context).clearDiskCache();
            }
        }.start();
        // Glide requires clearMemory to run on the main thread, so it is posted to the main looper
        // and the method can be called from any thread. The two clears run independently, with no
        // ordering between them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
    }

    @Override
    public void clearMemory(Context context) {
        // Called directly, so the caller must already be on the main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses only the RequestManager that Glide.with returns for this context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void displayImage(Context context, ImageOptions options) {
        // A non-null urls array takes precedence, so options.url, model and resId are ignored and
        // retryDelay becomes the fallback interval.
        if (options.urls != null) {
            loadWithFallback(context, options.imageView, options.retryDelay, options.urls);
            return;
        }
        loadIntoView(context, options);
    }

    @Override
    public void setConfig(ImageConfig config) {
        // The config argument is not read. Glide then stores its request tag under R.id.glide_tag,
        // which leaves the view's plain tag free. Glide rejects this change once a view target has
        // been used, so it has to be called first.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void loadWithCallback(final Context context, final String url, final ImageLoader.SimpleLoadListener listener) {
        // The image is first loaded as a Drawable to confirm that it decodes, and only then is it
        // fetched again as a file by downloadImage. A failure here reaches the listener straight
        // from Glide's callback.
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    downloadImage(context, url, listener);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    @Override
    public File downloadImage(final Context context, final String url, final ImageLoader.SimpleLoadListener listener) {
        // Bound to the calling thread's looper, so the caller must be on a Looper thread such as
        // the main one. That is where listener callbacks are delivered.
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Integer.MIN_VALUE is Glide's original-size value. get() blocks this worker
                    // thread until the file sits in Glide's disk cache.
                    final File file = Glide.with(context).downloadOnly().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    // The copy goes into a download folder inside the directory that holds Glide's
                    // cache file. That directory already exists, so the single-level mkdir is
                    // enough.
                    String path = file.getParentFile().getAbsolutePath() + "/download";
                    File dirFile = new File(path);
                    if (!dirFile.exists()) {
                        dirFile.mkdir();
                    }
                    // The name comes from the current time in milliseconds and always ends in
                    // .jpg, whatever the real format. Two downloads in the same millisecond get
                    // the same path.
                    String filePath = dirFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                    copyFile(file.getAbsolutePath(), filePath);
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The listener receives both the Glide cache path and the path of
                                // the copy.
                                listener.onSuccess(file.getAbsolutePath(), filePath);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // After an interrupt the listener receives neither onSuccess nor onFail.
                    e.printStackTrace();
                } catch (ExecutionException | IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFail();
                            }
                        });
                    }
                }
            }
        }.start();
        // Always returns null, so results arrive only through the listener.
        return null;
    }

    /**
     * Only warms Glide's disk cache at original size on a worker thread. It always returns null
     * and reports nothing.
     */
    public File preloadImage(final Context context, String url) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Glide.with(context).downloadOnly().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

            }
        }.start();
        return null;
    }

    /**
     * A Handler on the looper of the thread that creates it. It carries a listener and a finished
     * flag that starts out false. As a non-static inner class it also holds a reference to its
     * loader.
     */
    public class CallbackHandler extends Handler {

        public ImageLoader.SimpleLoadListener callback;
        public boolean finished = false;

        public CallbackHandler(ImageLoader.SimpleLoadListener callback) {
            this.callback = callback;
        }
    }

    private void loadIntoView(final Context context, final ImageOptions options) {
        // With a null context or a finishing Activity, nothing is loaded, no listener is called,
        // and no progress listener is registered.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // the progress listener is keyed by the url without the web-support marker
        String url = options.url;
        if(!TextUtils.isEmpty(url) && url.endsWith(ProgressClientFactory.WEB_SUPPORT)){
            url = url.substring(0, url.length() - ProgressClientFactory.WEB_SUPPORT.length());
        }
        // Registered before the request starts so that progress is seen from the first byte. Glide
        // itself still loads options.url as given, marker included.
        ProgressClientFactory.addListener(url, options.progressListener);
        final String progressUrl = url;
        // The radius is converted through DensityUtils.dpToPx. A zero or negative radius gives 0,
        // which buildRequestOptions treats as no rounding.
        float radius = options.radius > 0 ? DensityUtils.dpToPx(context, options.radius) : 0;
        final RequestOptions requestOptions = buildRequestOptions(context, radius, options);
        // With no url, a model wins over resId. Both go into the view through Glide's default
        // target, so options.listener is never called on this path.
        if (TextUtils.isEmpty(options.url)) {
            if (options.model != null) {
                Glide.with(context).load(options.model).apply(requestOptions).into(options.imageView);
                return;
            } else {
                Glide.with(context).load(options.resId).apply(requestOptions).into(options.imageView);
                return;
            }
        }
        // A custom ImageViewTarget so that GIF handling, borders and the listener can run on
        // completion. setResource is abstract in ImageViewTarget and must be supplied.
        Glide.with(context).load(options.url).apply(requestOptions).into(new ImageViewTarget<Drawable>(options.imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The super call already puts the drawable into the view through setResource, so
                // the checks below only skip GIF start, border and listener.
                super.onResourceReady(resource, transition);
                ProgressClientFactory.removeListener(progressUrl);
                // Checked again because the Activity may have finished while the image was
                // loading.
                if (context == null) {
                    return;
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    if (options.imageView != null) {
                        if (options.animate) {
                            gifDrawable.start();
                            // If start() left the GIF stopped but it reports a frame index above
                            // -1, it is restarted from frame zero.
                            if (!gifDrawable.isRunning() && gifDrawable.getFrameIndex() > -1) {
                                gifDrawable.startFromFirstFrame();
                            }
                        }
                        options.imageView.setImageDrawable(gifDrawable);
                        applyBorder(options);
                    }
                    if (options.listener != null) {
                        options.listener.onResource(gifDrawable, true);
                    }
                } else {
                    if (options.imageView != null) {
                        options.imageView.setImageDrawable(resource);
                        applyBorder(options);
                    }
                    if (options.listener != null) {
                        options.listener.onResource(resource, false);
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The super call shows errorDrawable through setResource. It may be null, which
                // clears the view.
                super.onLoadFailed(errorDrawable);
                ProgressClientFactory.removeListener(progressUrl);
                if (options.imageView != null) {
                    options.imageView.setImageDrawable(errorDrawable);
                }
                if (options.listener != null) {
                    options.listener.onFail();
                }
            }

            @Override
            public void setResource(@Nullable Drawable placeholder) {
                if (options.imageView != null) {
                    options.imageView.setImageDrawable(placeholder);
                }
            }
        });
    }

    /**
     * RequestOptions calls are chained only for their effect on this instance, and their return
     * values are dropped, hence the lint suppression.
     */
    @SuppressLint({"CheckResult"})
    private RequestOptions buildRequestOptions(Context context, float radius, ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // Exactly one branch applies, in priority order: explicit transformation, then rounded
        // corners after a center crop, then scale type. A radius of 0.5 px truncates to 0 and
        // falls through to scale type. Scale types other than the three handled here add no
        // transform.
        if (options.transformation != null) {
            requestOptions.transform(options.transformation);
        } else if (((int) radius) > 0) {
            RoundCornersTransformation transformation = new RoundCornersTransformation(context, radius, options.cornerType);
            requestOptions.transform(new CenterCrop(), transformation);
        } else if (options.scaleType != ImageLoader.SCALE_FIT_CENTER) {
            if (options.scaleType != ImageLoader.SCALE_CENTER_INSIDE) {
                if (options.scaleType == ImageLoader.SCALE_CENTER_CROP) {
                    requestOptions.transforms(new CenterCrop());
                }
            } else {
                requestOptions.transforms(new com.bumptech.glide.load.resource.bitmap.CenterInside());
            }
        } else {
            requestOptions.transforms(new FitCenter());
        }
        // Placeholder and error are always set, even when options hold none.
        requestOptions.placeholder(options.placeholder).error(options.error);
        if (!options.animate) {
            requestOptions.dontAnimate();
        }
        if (options.circle) {
            // Applied after the branch above. circle also makes applyBorder draw an oval.
            requestOptions.circleCrop();
        }
        return requestOptions;
    }

    /**
     * Loads every url into the view itself, whichever answers first. urls must hold at least one
     * entry, and the view needs a resource id, because View.setTag with an int key rejects keys
     * that are not application resource ids. Earlier loads are never cancelled, so a slow first
     * url can still win after a later one has been requested.
     */
    public void loadWithFallback(final Context context, final ImageView imageView, final int delay, final String... urls) {
        imageView.setTag(imageView.getId(), null);
        loadSingle(context, urls[0], new ImageLoader.SimpleLoadListener() {
            @Override
            public void onResource(Drawable drawable, boolean isGif) {
                super.onResource(drawable, isGif);
                if (imageView.getTag(imageView.getId()) == null) {
                    imageView.setTag(imageView.getId(), Boolean.valueOf(isGif));
                    imageView.setImageDrawable(drawable);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        });
        // The first tick fires after delay ms, or 10000 when delay is not positive. Example with
        // three urls and delay 0: url0 loads at 0, url1 at 10 s, url2 at 20 s, and then no tick is
        // posted again.
        final Handler handler = new Handler();
        // while nothing has been shown yet, move on to the next url after each delay
        handler.postDelayed(new Runnable() {
            // Starts at 1 because urls[0] has already been requested.
            public int index = 1;

            @Override
            public void run() {
                // Removing any pending copy of this runnable before re-posting keeps at most one
                // tick queued.
                handler.removeCallbacks(this);
                // Once any url has set the tag, the chain stops and posts nothing more.
                if (imageView.getTag(imageView.getId()) == null) {
                    // Indexes below the last load and schedule another tick. The last index loads
                    // without rescheduling. With a single url, index 1 matches neither branch, so
                    // nothing more happens.
                    if (this.index < urls.length - 1) {
                        loadSingle(context, urls[this.index], new ImageLoader.SimpleLoadListener() {
                            @Override
                            public void onResource(Drawable drawable, boolean isGif) {
                                super.onResource(drawable, isGif);
                                if (imageView.getTag(imageView.getId()) == null) {
                                    imageView.setTag(imageView.getId(), Boolean.valueOf(isGif));
                                    imageView.setImageDrawable(drawable);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            }
                        });
                        this.index++;
                        int nextDelay = delay;
                        if (nextDelay <= 0) {
                            // A non-positive delay becomes 10 s, matching the first tick.
                            nextDelay = 10000;
                        }
                        handler.postDelayed(this, nextDelay);
                    } else if (this.index == urls.length - 1) {
                        loadSingle(context, urls[this.index], new ImageLoader.SimpleLoadListener() {
                            @Override
                            public void onResource(Drawable drawable, boolean isGif) {
                                super.onResource(drawable, isGif);
                                if (imageView.getTag(imageView.getId()) == null) {
                                    imageView.setTag(imageView.getId(), Boolean.valueOf(isGif));
                                    imageView.setImageDrawable(drawable);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            }
                        });
                    }
                }
            }
        }, delay > 0 ? delay : 10000);
    }

    /**
     * Delivers the drawable with a GIF flag to the listener only and touches no view, so the
     * caller decides what to show.
     */
    public void loadSingle(Context context, String url, final ImageLoader.SimpleLoadListener listener) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    if (listener != null) {
                        listener.onResource(resource, true);
                    }
                } else if (listener != null) {
                    listener.onResource(resource, false);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * The stroke width goes through DensityUtils.dpToPx with options.context. Padding equal to the
     * stroke keeps the image inside the border. A width of zero or less leaves background and
     * padding unchanged.
     */
    private void applyBorder(ImageOptions options) {
        if (options.borderWidth > 0) {
            int border = DensityUtils.dpToPx(options.context, options.borderWidth);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(border, options.borderColor);
            if (options.circle) {
                drawable.setShape(GradientDrawable.OVAL);
            }
            options.imageView.setBackground(drawable);
            options.imageView.setPadding(border, border, border, border);
        }
    }

    /**
     * The target file is created even when the source is missing, in which case it stays empty and
     * no exception is raised. Errors are logged and rethrown, so downloadImage reports onFail.
     */
    private void copyFile(String oldPath, String newPath) throws IOException {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            if (oldFile.exists()) {
                inStream = new FileInputStream(oldPath);
                fs = new FileOutputStream(newPath);
                // Copies in 1444-byte chunks until read returns -1. Each write covers only the
                // bytes actually read, so the last partial chunk is not padded.
                byte[] buffer = new byte[1444];
                while (true) {
                    int read = inStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fs.write(buffer, 0, read);
                }
                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both streams are closed here on every path. A failure while closing is only logged,
            // so it cannot hide an exception rethrown above.
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
