/*
 * Plays a GIF by fetching one decoded frame at a time through Glide and handing each to listeners
 * at its scheduled time. loadNextFrame advances the decoder and starts a bitmap request into a new
 * FrameTarget. When the bitmap arrives, the target posts itself to the main-looper handler for its
 * due time. onFrameReady then makes it current, notifies listeners, has the replaced target
 * cleared, and requests the next frame. The started, cleared and isLoadPending flags gate this
 * loop, keeping one frame request in flight.
 */
package gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.activity.p_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.util.ArrayList;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.util.Util;

/**
 * A class for loading successive gif frames into memory.
 */
public final class GifFrameLoader {
    /**
     * Main-looper handler; timed frame delivery and target clearing are both posted to it.
     */
    public final Handler handler;
    public final BitmapPool bitmapPool;
    public final RequestManager requestManager;
    public final GifDecoder gifDecoder;

    public RequestBuilder<Bitmap> requestBuilder;

    public boolean started;
    /**
     * Set when a request starts and reset in onFrameReady; while set, loadNextFrame does nothing.
     */
    public boolean isLoadPending;
    public boolean cleared;

    @Nullable
    public FrameTarget current;
    /**
     * Shown until the first decoded frame with a bitmap arrives, then returned to the bitmap pool
     * and nulled, so that hand-off happens once.
     */
    public Bitmap firstFrame;
    public Transformation<Bitmap> transformation;
    @Nullable
    public FrameTarget next;
    public final ArrayList callbacks;
    @Nullable
    public FrameTarget pendingTarget;

    /**
     * Callback for listening to load events. This class receives callbacks
     * about frames when they finish decoding and are available to be shown.
     */
    public interface FrameListener {
        /**
         * Called after a frame is decoded, prepared, and now able to be displayed.
         */
        void onFrameAvailable();
    }

    // Message 1 delivers a ready frame, message 2 asks to clear a finished target.
    public final class FrameMessageHandler implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                onFrameReady((FrameTarget)msg.obj);
                return true;
            } else if(msg.what == 2) {
                FrameTarget frame = (FrameTarget)msg.obj;
                requestManager.clear(frame);
            }
            return false;
        }
    }

    /**
     * Constructor for GifFrameLoader.
     *
     * @param glide used to create target requests
     * @param gifDecoder for GIF's frames
     * @param width the target width of the Bitmaps to be loaded
     * @param height the target height of the Bitmaps to be loaded
     * @param transformation the transformation for Bitmaps to be loaded
     * @param firstFrame a first frame of GIF
     */
    public GifFrameLoader(@NonNull Glide glide, @NonNull StandardGifDecoder gifDecoder, int width, int height, @NonNull BitmapTransformation transformation, @NonNull Bitmap firstFrame) {
        BitmapPool pool = glide.getBitmapPool();
        ContextWrapper glideContext = new ContextWrapper(glide.getContext());
        // Two request managers come from the same base context: this one is kept for clearing
        // targets, the other builds frame requests.
        RequestManager manager = Glide.with(glideContext.getBaseContext());
        RequestManager reqManager = Glide.with(glideContext.getBaseContext());
        RequestBuilder<Bitmap> bitmapBuilder = reqManager.asBitmap();
        // Frames skip disk and memory caches, use the animation pool, and are sized to width by
        // height, so every frame is decoded fresh.
        RequestBuilder<Bitmap> frameBuilder = bitmapBuilder.apply(((RequestOptions) ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true)).skipMemoryCache(true)).override(width, height));
        callbacks = new ArrayList<>();
        this.requestManager = manager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameMessageHandler());
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = frameBuilder;
        this.gifDecoder = gifDecoder;
        this.setFrameTransformation(transformation, firstFrame);
    }

    public int bitmapByteSize;
    public int frameWidth;
    public int frameHeight;

    /**
     * Set the Transformation to be applied to each Bitmap
     * before calling FrameListener.onFrameAvailable.
     *
     * @param transformation to be applied to Bitmaps
     * @param firstFrame the first frame of the GIF
     */
    public final void setFrameTransformation(@NonNull Transformation<Bitmap> transformation, Bitmap firstFrame) {
        p_2.n(transformation);
        this.transformation = transformation;
        p_2.n(firstFrame);
        this.firstFrame = firstFrame;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(this.transformation));
        // For example, a 100 by 50 ARGB_8888 first frame gives 20000 bytes.
        this.bitmapByteSize = Util.getBitmapByteSize(firstFrame);
        this.frameWidth = firstFrame.getWidth();
        this.frameHeight = firstFrame.getHeight();
    }


    public final void loadNextFrame() {
        if(this.started && !this.isLoadPending) {
            FrameTarget pending = this.pendingTarget;
            if(pending != null) {
                this.pendingTarget = null;
                this.onFrameReady(pending);
                return;
            }
            this.isLoadPending = true;
            // The delay is read before advance(); with a 100 ms delay at uptime 5000 the new frame
            // is due at 5100.
            int delay = gifDecoder.getNextDelay();
            long targetTime = SystemClock.uptimeMillis() + delay;
            this.gifDecoder.advance();
            this.next = new FrameTarget(handler, this.gifDecoder.getCurrentFrameIndex(), targetTime);
            m_builder:
            {
                RequestBuilder<Bitmap> builder = this.requestBuilder;
                // A random signature makes each request's cache key unique, so Glide does not
                // reuse an earlier result for the same decoder object.
                ObjectKey sign = new ObjectKey(Math.random());
                builder = builder.apply((RequestOptions)(new RequestOptions()).signature(sign)).load(this.gifDecoder);
                builder.into(this.next);
            }
        }
    }

    public final void onFrameReady(@NonNull FrameTarget frame) {
        isLoadPending = false;

        if(this.cleared) {
            // Once cleared, a late frame is never shown; its target goes back through the handler
            // to be released.
            this.handler.obtainMessage(2, frame).sendToTarget();
        } else if(!this.started) {
            this.pendingTarget = frame;
        } else {
            Bitmap nextFrameBitmap = frame.resource;
            if(nextFrameBitmap != null) {
                if(this.firstFrame != null) {
                    this.bitmapPool.put(this.firstFrame);
                    this.firstFrame = null;
                }

                FrameTarget previous = this.current;
                this.current = frame;

                int index = this.callbacks.size();
                // Counts down from the last index, so size 3 notifies 2, 1, 0; a listener removing
                // itself at the current index leaves the lower indices in place.
                while(--index >= 0) {
                    ((FrameListener)this.callbacks.get(index)).onFrameAvailable();
                }

                if(previous != null) {
                    // The replaced target is cleared only after listeners have moved to the new
                    // frame, and through the handler rather than at once.
                    this.handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            // Runs even when the bitmap was null, so playback still moves on after a cleared load.
            this.loadNextFrame();
        }

    }

    public static final class FrameTarget extends CustomTarget<Bitmap> {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {
            // Dropping the bitmap on clear makes onFrameReady skip this target's swap.
            this.resource = (Bitmap)null;
        }

        @Override
        public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            this.resource = (Bitmap)resource;
            Handler frameHandler = this.handler;
            // Posted for targetTime rather than now, so a frame decoded early still waits out its
            // delay.
            frameHandler.sendMessageAtTime(frameHandler.obtainMessage(1, this), this.targetTime);
        }


    }
}
