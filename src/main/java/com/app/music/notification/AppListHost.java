package com.app.music.notification;

import android.app.Activity;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.manager.ufeddu641ufef1u647_2;
import com.google.android.material.internal.ufeb5ufeadu638u62f_2;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Queue;

import insets.InsetsTarget;

import model.ByteArrayConverter;

import util.ParsableByteArray;
import util.Platform;

import construct.ObjectConstructor;

import extractor.ExtractorInput;

import transcode.ResourceTranscoder;

import engine.Resource;

import load.Options;

import access.ReflectionAccessor;

import json.JsonException;

import source.SequenceableLoader;

/**
 * One class filling many roles: the constructor sets type and data, and each method casts data to
 * what its role needs. Calling a method of another role throws ClassCastException.
 */
public final class AppListHost implements pool.ObjectFactory, dash.SegmentIndex, load.Encoder, ResourceTranscoder,
        ufeddu641ufef1u647_2, SequenceableLoader, ByteArrayConverter, ObjectConstructor,
        com.google.android.material.internal.u644ufeb1u643ufed5_2, OnApplyWindowInsetsListener,
        callback.HostCallback, permission.PermissionHandler
{

    public static AppListHost instance;

    public Object data;
    public int type;

    public AppListHost()
    {
        type = 8;
        this.data = new cache.KeyPool(this);
    }

    public static AppListHost getInstance(){
        synchronized (AppListHost.class) {
            // The first call creates an instance of type 0, whose data stays null.
            if (instance == null) {
                instance = new AppListHost(0);
            }
        }
        return instance;
    }

    @Override
    public final Object create() {
        try {
            return new cache.DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((InsetsTarget) this.data).bottomInset = insets.getSystemWindowInsetBottom();
        ((InsetsTarget) this.data).leftInset = insets.getSystemWindowInsetLeft();
        ((InsetsTarget) this.data).rightInset = insets.getSystemWindowInsetRight();
        ((InsetsTarget) this.data).applyInsets();
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 11:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.u641ufecdufea5ufed9_2) this.data + "}";
            default:
                return super.toString();
        }

    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final boolean isLoading() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.data;
        for (SequenceableLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Peeks consecutive ID3 tags from the input. Returns null if none is present, or if the input
     * ends before a full header.
     */
    public final metadata.Metadata peekId3Data(ExtractorInput input, id3.FramePredicate predicate) throws IOException {
        metadata.Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.peekFully(((ParsableByteArray) this.data).bytes, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ParsableByteArray) this.data).setPosition(0);
            // 0x494433 is the "ID3" tag header
            if (((ParsableByteArray) this.data).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ParsableByteArray) this.data).skipBytes(3);
            // The ID3 size is synchsafe (7 bits per byte) and excludes the 10-byte header, so
            // bytes 00 00 02 01 give 257 and a tag length of 267.
            int frameLength = ((ParsableByteArray) this.data).readSynchSafeInt();
            int tagLength = frameLength + 10;
            // Only the first tag is decoded; any later consecutive tags are skipped over, not
            // parsed.
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(((ParsableByteArray) this.data).bytes, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, frameLength);
                metadata = new id3.Id3Decoder(predicate).decode(tagData, tagLength);
            } else {
                input.advancePeekPosition(frameLength);
            }
            peekedBytes += tagLength;
        }
        // The peek position ends just past all ID3 tags found, so the next peek starts at the data
        // after them; the read position is never moved.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        // Repeats while any loader made progress, because one loader's load can move the shared
        // next load position.
        do {
            long nextLoadPositionUs = this.getNextLoadPositionUs();
            // Long.MIN_VALUE means every loader has finished, and also comes back for an empty
            // loader array.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            SequenceableLoader[] loaders = (SequenceableLoader[]) this.data;
            madeProgressThisIteration = false;
            for (SequenceableLoader loader : loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                // Loads the loaders at the earliest pending position, plus any loader whose next
                // position is already at or behind playback.
                if (loaderNextLoadPositionUs == nextLoadPositionUs
                        || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final void onPermissionsDenied(Activity activity, ArrayList allPermissions, ArrayList permissions, boolean never, permission.PermissionCallback callback) {
        // The callback is optional; when present it is told the request finished, even on denial.
        if (callback != null) {
            callback.onFinished();
        }

    }

    /**
     * This index describes one segment spanning the whole period: number 0, starting at time 0,
     * lasting the period duration.
     */
    @Override
    public final long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }

    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final WindowInsetsCompat غﻝزث(View view, WindowInsetsCompat insets, ufeb5ufeadu638u62f_2 padding) {
        // The bottom system inset is added onto the stored bottom padding.
        padding.ﺵﺱﻭع = insets.getSystemWindowInsetBottom() + padding.ﺵﺱﻭع;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;

        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        // Start and end follow layout direction: in RTL, start takes the right inset and end takes
        // the left.
        int start = padding.ﻝبـق += isRtl ? right : left;
        int end = padding.بﺙذن += isRtl ? left : right;
        int bottom = padding.ﺵﺱﻭع;
        ViewCompat.setPaddingRelative(view, start, padding.ﺯﺵتﻝ, end, bottom);
        return insets;
    }

    @Override
    public final boolean encode(Object source, File file, Options options) {
        InputStream input = (InputStream) source;
        // The 64 KiB buffer comes from the pool and is returned in the finally block whether the
        // copy succeeds or not.
        byte[] buffer = (byte[]) ((recycle.ArrayPool) this.data).get(byte[].class, 65536);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Closed here so close errors count as failure; the second close in finally then does
            // nothing.
            output.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when DEBUG logging is enabled for this tag, and the caller
            // just sees false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((recycle.ArrayPool) this.data).put(buffer);
        }
        return success;
    }

    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.data;
        long nextLoadPositionUs = Long.MAX_VALUE;

        for (SequenceableLoader loader : loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }

        // Loaders reporting Long.MIN_VALUE are left out; if all do, or there are none, the result
        // is Long.MIN_VALUE.
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    public final void release(cache.PooledKey key) {
        synchronized ((Queue) this.data) {
            // The pool keeps at most 10 keys; any further released key is dropped.
            if (((Queue) this.data).size() < 10) {
                ((Queue) this.data).offer(key);
            }
        }
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.data;
        for (SequenceableLoader loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }

    }

    @Override
    public final long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public final Object construct() {
        switch (type) {
            case 26:
                Type type = (Type) this.data;
                // Needs a parameterized type with a class argument: EnumSet<Color> gives an empty
                // EnumSet of Color.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonException("Invalid EnumSet type: " + ((Type) this.data).toString());
                }

                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(elementType instanceof Class)) {
                    throw new JsonException("Invalid EnumSet type: " + ((Type) this.data).toString());
                }

                return EnumSet.noneOf((Class) elementType);
            default:
                try {
                    return ((Constructor) this.data).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + reflect.ReflectionHelper.constructorToString((Constructor) this.data)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the exception thrown by the constructor itself, not the reflection
                    // wrapper.
                    throw new RuntimeException("Failed to invoke constructor '"
                            + reflect.ReflectionHelper.constructorToString((Constructor) this.data)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionAccessor accessor = reflect.ReflectionHelper.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
        }

    }

    @Override
    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    public final cache.PooledKey obtain() {
        cache.PooledKey key;
        synchronized ((Queue) this.data) {
            key = (cache.PooledKey) ((Queue) this.data).poll();
        }
        // An empty pool never blocks; a fresh key is made instead.
        return key == null ? new cache.PooledKey() : key;
    }

    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.data;
        long bufferedPositionUs = Long.MAX_VALUE;

        for (SequenceableLoader loader : loaders) {
            long loaderBufferedPositionUs = loader.getBufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }

        // Same rule as the next load position: the minimum over loaders, or Long.MIN_VALUE when
        // none reports a position.
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        return 0L;
    }

    @Override
    public final void onPermissionsGranted(Activity activity, ArrayList allPermissions, ArrayList permissions, boolean all, permission.PermissionCallback callback) {
        android.support.v4.media.u63aufeddu632u62b_2.ﻝبـق(permissions, all, callback);
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return 1L;
    }

    @Override
    public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        // Long.MIN_VALUE + 1, used the same way whatever times are passed in.
        return -9223372036854775807L;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final manifest.RangedUri getSegmentUrl(long segmentNum) {
        return (manifest.RangedUri) this.data;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) this.data;
        // A null resource passes through as null.
        return resource == null ? null
                : new drawable.LazyDrawableResource(resources, resource);
    }

    /**
     * Only 5, 14 and 18 set data here; other values leave it null. The 10-byte buffer for 14 fits
     * one ID3 header.
     */
    public AppListHost(int n) {
        this.type = n;
        if (n != 5) {
            if (n != 14) {
                if (n != 18) {
                    return;
                }
                this.data = new SparseArray<>();
                return;
            }
            this.data = new ParsableByteArray(10);
            return;
        }
        this.data = new ArrayDeque<>();
    }

    public AppListHost(int n , Object d){
        this.type =n ;this.data = d;
    }
    public AppListHost(Resources res){
        this.type = 10; this.data = res;
    }

    public AppListHost(com.bumptech.glide.u641u645u636ufe9d_2 cfg) {
        this.type = 3;
        // Copied before wrapping, so later changes to the source map do not show through.
        this.data = Collections.unmodifiableMap(new HashMap<>(cfg.ﻝبـق));
    }

    public AppListHost(audio.AudioAttributesSpec d) {
        this.type = 12;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(d.contentType)
                .setFlags(d.flags).setUsage(d.usage);
        int version = Platform.sdkInt;

        // These builder settings only exist from API 29 and API 32, so they are applied just on
        // those levels.
        if (version >= 29) {
            audio.Api29Helper.setAllowedCapturePolicy(builder, d.allowedCapturePolicy);
        }

        if (version >= 32) {
            audio.Api32Helper.setSpatializationBehavior(builder, d.spatializationBehavior);
        }
        this.data = builder.build();
    }

    public AppListHost(audio.AudioAttributesSpec d , int tt) {
        // The int argument is ignored.
        this(d);
    }

    public AppListHost(model.StreamFactory cfg) {
        this(16, cfg);
    }

    public AppListHost(config.Settings cfg) {
        this(13, cfg);
    }

}
