/*
 * The owner's type has to match the mode, because each branch casts it. Mode 0 passes the bitmap
 * on to MediaService, and any other mode writes it to the external cache as a PNG and opens the
 * system share chooser on a content URI for it.
 */
package com.app.music.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.app.top.activity.PhotoViewActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A bitmap Glide loads for the owner: mode 0 the media service's artwork, mode 1 a photo to share. */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    public final int mode;
    public final Object owner;

    public ImageLoadListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        switch (mode) {
            case 0:
                // setArtwork compares this item with the service's current one, so a bitmap that
                // arrives after a skip is dropped there, not here.
                MediaService.setArtwork(((MediaLoadTask) owner).service, ((MediaLoadTask) owner).item, bitmap);
                return;
            default:
                // The photo is saved where the FileProvider serves it; PhotoViewActivity deletes it in onDestroy.
                PhotoViewActivity activity = (PhotoViewActivity) owner;
                // Naming the file by the current millisecond keeps successive shares from
                // overwriting each other's file.
                File file = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write failure the share is abandoned: no URI is stored and no chooser
                    // opens.
                    return;
                }
                // The authority passed is the package name, so it must match the FileProvider
                // authority declared for the app; the read-grant flag below lets the receiving app
                // open this content URI.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
                PhotoViewActivity.setUri(activity, uri);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
