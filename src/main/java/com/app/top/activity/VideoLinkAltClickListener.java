/*
 * Handles two buttons for a short-video link with one class, picking the branch from the
 * construction index. Index 0 copies a link built from the stored url to the clipboard and shows a
 * toast. Any other index queues a download of that link through Aria and offers a snackbar action.
 * Both paths reach ShortVideoActivity through two casts: from owner.target to
 * ShortVideoResultHandler, then from its target to ShortVideoActivity.
 */
package com.app.top.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.valdeno.music.activity.GenericClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import storage.StoragePaths;
import text.TextHelper;

public final class VideoLinkAltClickListener implements View.OnClickListener {
    @Override
  public void onClick(View view) {
            // Only index 0 copies; every other index downloads.
            switch(this.index) {
                case 0:
                    // The try covers the cast chain and the clipboard calls, so a failure here is
                    // logged and the click does nothing.
                    try {
                        ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(UiDispatchTask.decryptStringAlt("7a666c707b64677a7f"));
                        // The copied text is a decoded prefix joined to url and passed through
                        // TextHelper.decodeText, not the raw url.
                        ClipData clip = ClipData.newPlainText(UiDispatchTask.decryptStringAlt("7a666c707b64677a7f"), TextHelper.decodeText(UiDispatchTask.decryptStringAlt("7175696d") + url));
                        cmb.setPrimaryClip(clip);
                        Toast.makeText(((ShortVideoActivity) ((ShortVideoResultHandler) owner.target).target).context, UiDispatchTask.decryptStringAlt("fc28400104573907711c067c"), 0).show();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    // Unlike the copy branch, this branch has no try, so a wrong owner.target type
                    // throws out of onClick.
                    ShortVideoResultHandler sv = (ShortVideoResultHandler) owner.target;
                    // One decoded character is stripped from url before the prefix is added. The
                    // file path joins the storage root, decoded fixed pieces, an app string
                    // resource and the current time in a decoded date pattern. The permission and
                    // file-occupancy checks are skipped.
                    Aria.download(((ShortVideoActivity) sv.target).context).load(TextHelper.decodeText(UiDispatchTask.decryptStringAlt("7175696d") + url.replace(UiDispatchTask.decryptStringAlt("45"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(UiDispatchTask.decryptStringAlt("f1264806225a")).setFilePath(StoragePaths.getRootPath() + UiDispatchTask.decryptStringAlt("36") + ((ShortVideoActivity) sv.target).getString(2131755063) + UiDispatchTask.decryptStringAlt("36ae264806225ad710566468632b") + new SimpleDateFormat(UiDispatchTask.decryptStringAlt("51690c2969293769")).format(new Date()) + UiDispatchTask.decryptStringAlt("372a742d")).create();
                    Snackbar snackbar = Snackbar.make(((ShortVideoActivity) sv.target).binding.getRoot(), UiDispatchTask.decryptStringAlt("fc3b6c3d38653706432c04513d355a0a3c69310476162060"), 0);
                    // The snackbar action reuses GenericClickListener with code 6 and the same
                    // owner.
                    snackbar.setAction(UiDispatchTask.decryptStringAlt("fc056d013257"), new GenericClickListener(6, owner));
                    snackbar.show();
            }
    }

    public VideoLinkAltClickListener(UiDispatchTask owner, String url, int index) {
        this.index = index;
        this.owner = owner;
        this.url = url;
    }
    public final String url;
    public final int index;
    public final UiDispatchTask owner;
}
