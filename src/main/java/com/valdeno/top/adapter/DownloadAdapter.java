/*
 * Binds download tasks from the Aria library into list rows and drives those tasks from row
 * actions. mPositions maps each task's key to its index in data: the URL for single downloads and
 * the group hash for groups. Progress and state callbacks use it to find the row to refresh, and
 * every removal rebuilds the whole map. bindEntity fills a row from the entity's state, byte
 * counts, completion time and a JSON extra string, then attaches the button and long-press
 * handlers. stop, resume and cancel load an existing Aria task by id according to its task type,
 * while start builds a new one from its URL or URL list; public static forwarders at the bottom
 * let code outside the class reach these private methods.
 */
package com.valdeno.top.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsBuilderTarget;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.common.AbsNormalTarget;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.util.CommonUtil;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.DialogShowListener;
import com.valdeno.top.databinding.ItemDownBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bumptech.glide.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import theme.ThemeColors;

import com.google.gson.Gson;

public class DownloadAdapter extends BaseAdapter<AbsEntity> {

    /**
     * Task key to row index, filled in the constructor and rebuilt from scratch after every
     * removal, so it must stay in step with data; the size checks in setProgress and updateState
     * keep a stale index from reaching data.set.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * Fills one recycled row entirely from the entity, so every view it touches is reset on each
     * bind rather than keeping values from the row's earlier task.
     */
    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor", "RestrictedApi"})
    private void bindEntity(ViewBinding binding, AbsEntity entity) {
        ItemDownBinding itemBinding = (ItemDownBinding) binding;

        int state = entity.getState();
        String stateText = "";
        // The bar is made visible up front because only the complete branch hides it; without this
        // a row reused from a finished task would keep a hidden bar.
        itemBinding.progressBar.setVisibility(View.VISIBLE);
        // Each branch picks the button label for a group of Aria states; a state not listed here
        // leaves the label empty.
        if (state == IEntity.STATE_WAIT) {
            stateText = stringDecrypt("", 18);
        } else if (state == IEntity.STATE_OTHER || state == IEntity.STATE_FAIL) {
            stateText = stringDecrypt("", 18);
        } else if (state == IEntity.STATE_STOP) {
            stateText = stringDecrypt("", 18);
        } else if (state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE || state == IEntity.STATE_RUNNING) {
            stateText = stringDecrypt("", 18);
        } else if (state == IEntity.STATE_COMPLETE) {
            stateText = stringDecrypt("", 18);
            itemBinding.progressBar.setProgress(100);
            itemBinding.progressBar.setVisibility(View.INVISIBLE);
            String path = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
        }
        long size = entity.getFileSize();
        long current = entity.getCurrentProgress();
        // The percentage is computed in long before narrowing, so large files don't overflow; for
        // example 512 of 2048 bytes gives 51200 / 2048 = 25. A size of 0 (length not yet known)
        // shows 0 instead of dividing by zero.
        int progress = size == 0? 0 : (int) (current * 100 / size);
        itemBinding.button.setText(stateText);
        itemBinding.progressBar.setProgress(progress);
        // A null extra string, malformed JSON or a missing nested entry throws here; the exception
        // is printed and the icon keeps whatever padding and colours were set before the failure.
        try {
            if (entity.getStr().equals(stringDecrypt("", 18))) {
                // dp2px converts 14 dp to pixels for the current screen, so the icon is inset and
                // tinted with a theme-resolved card colour.
                itemBinding.imageview1.setPadding((int) AppUtils.dp2px(context, 14), (int) AppUtils.dp2px(context, 14), (int) AppUtils.dp2px(context, 14), (int) AppUtils.dp2px(context, 14));
                itemBinding.iconCard.setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903351, 2131034167));
                itemBinding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034163)));
            } else {
                if (!entity.getStr().equals(stringDecrypt("", 18))) {
                    // Padding and tint are cleared so a loaded picture fills the card in its own
                    // colours instead of a tinted inset icon.
                    itemBinding.imageview1.setPadding((int) AppUtils.dp2px(context, 0), (int) AppUtils.dp2px(context, 0), (int) AppUtils.dp2px(context, 0), (int) AppUtils.dp2px(context, 0));
                    itemBinding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131034163));
                    itemBinding.imageview1.setImageTintList(null);
                    // The extra string is parsed as a JSON object, and one entry is written back
                    // to JSON and parsed again so the nested value is read as a HashMap whatever
                    // map type Gson first produced; one field of it is the image address handed to
                    // Glide.
                    HashMap pics = new Gson().fromJson(entity.getStr(), new EntryMapTypeToken().getType());
                    HashMap pics1 = new Gson().fromJson(new Gson().toJson(pics.get(stringDecrypt("", 18))), new ExtraMapTypeToken().getType());
                    // Glide loads asynchronously into the view; String.valueOf turns a missing
                    // field into the text "null" rather than throwing.
                    Glide.with(context).load(String.valueOf(pics1.get(stringDecrypt("", 18)))).into(itemBinding.imageview1);
                } else {
                    itemBinding.imageview1.setPadding((int) AppUtils.dp2px(context, 14), (int) AppUtils.dp2px(context, 14), (int) AppUtils.dp2px(context, 14), (int) AppUtils.dp2px(context, 14));
                    itemBinding.iconCard.setCardBackgroundColor(ThemeColors.resolveColor(context, 2130903351, 2131034167));
                    itemBinding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034163)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh listener per bind ties the button to the entity now shown, not to one this
        // recycled row displayed earlier.
        DownloadClickListener l = new DownloadClickListener(this, entity);

        itemBinding.button.setOnClickListener(l);

        // The cast assumes any entity that is not a DownloadEntity is a DownloadGroupEntity;
        // single downloads show the file name, groups their alias.
        String name = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFileName() : ((DownloadGroupEntity) entity).getAlias();
        itemBinding.name.setText(name);

        // The completion time in milliseconds is formatted on every bind, but the text stays
        // visible only in the branch below that shows the full size.
        Date date = new Date(entity.getCompleteTime());
        DateFormat format = new SimpleDateFormat(stringDecrypt("", 18));
        itemBinding.speed.setText(format.format(date));
        // The branch is chosen by comparing the label picked above, not the state itself: on a
        // match the row shows the total size and the date; otherwise it shows current over total
        // size. INVISIBLE keeps the date's space in the layout.
        if (stateText.equals(stringDecrypt("", 18))) {
            itemBinding.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            itemBinding.speed.setVisibility(View.VISIBLE);
        } else {
            itemBinding.fileSize.setText(convertCurrentSize(current) + stringDecrypt("", 18) + CommonUtil.formatFileSize(size));
            itemBinding.speed.setVisibility(View.INVISIBLE);
        }
        // The dialog's own button listeners are null here; DialogShowListener gets the adapter,
        // dialog and entity so the real handlers can be attached once the buttons exist. Returning
        // false leaves the long click unconsumed.
        itemBinding.cardview.setOnLongClickListener(v -> {
            MaterialAlertDialogBuilder  builder1 = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 18), null)
                    .setNegativeButton(stringDecrypt("", 18), null);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(stringDecrypt("", 18));
            alertDialog.setMessage(stringDecrypt("", 18));
            alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog, entity, 1));
            // Requested before show, because a window feature can only be requested before the
            // dialog installs its content.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
            return false;
        });
    }
    /**
     * Only the entity is used; the position, view type and dataset arguments don't affect the row.
     */
    @Override
    public void onBindView(ViewBinding binding, AbsEntity data, int position, int viewType, ArrayList<AbsEntity> dataset) {
        bindEntity(binding, data);

    }
    @Override
    public int getItemViewType(int position, AbsEntity data) { return 0; }
    /**
     * The list must be an ArrayList because it is cast for the base class. Each task's key is
     * indexed by position; if two tasks share a key, the later index wins.
     */
    public DownloadAdapter(List<AbsEntity> data) {
        super((ArrayList<AbsEntity>) data);
        for (int i = 0; i < data.size(); i++) {
            mPositions.put(getKey(data.get(i)), i);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }


    /**
     * The row is found through the entity's own getKey and replaced in place; keys not in
     * mPositions are ignored. The entity is also passed as the change payload to
     * notifyItemChanged.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int position = indexItem(entity.getKey());
        if (position != -1 && position < data.size()) {
            data.set(position, entity);
            notifyItemChanged(position, entity);
        }
    }

    /**
     * A negative byte count gets fixed text in place of a formatted size.
     */
    private String convertCurrentSize(long progress) {
        if (progress < 0) {
            return stringDecrypt("", 18);
        }
        return CommonUtil.formatFileSize(progress);
    }

    /**
     * Keys match those stored in mPositions; an entity of any other type gets the empty string.
     */
    private String getKey(AbsEntity entity) {
        String key = "";
        if (entity instanceof DownloadEntity) {
            key = ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            key = ((DownloadGroupEntity) entity).getGroupHash();
        }
        return key;
    }

    /**
     * Scans the key set for an equal key and returns its stored index, or -1 when the name is
     * absent.
     */
    private synchronized int indexItem(final String name) {
        int index = -1;
        for (String key : mPositions.keySet()) {
            if (key.equals(name)) {
                index = mPositions.get(key);
                break;
            }
        }
        return index;
    }

    /**
     * A cancelled task is removed by equals and the whole index rebuilt, because every later row
     * shifts up: removing b from [a, b, c] moves c from 2 to 1. Any other state replaces the
     * entity at its indexed row and refreshes only that row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity entity) {
        if (entity.getState() == IEntity.STATE_CANCEL) {
            data.remove(entity);
            mPositions.clear();
            int i = 0;
            for (AbsEntity datum : data) {
                mPositions.put(getKey(datum), i);
                i++;
            }
            notifyDataSetChanged();
        } else {
            int position = indexItem(getKey(entity));
            if (position != -1 && position < data.size()) {
                data.set(position, entity);
                notifyItemChanged(position);
            }
        }
    }
    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }private void deleteEntity(final AlertDialog dialog, final AbsEntity entity, View view) {
        dialog.dismiss();
        data.remove(entity);
        mPositions.clear();
        for (int i = 0; i < data.size(); i++) {
            mPositions.put(getKey(data.get(i)), i);
        }
        notifyDataSetChanged();
        cancel(entity, false);
    }
    /**
     * Same steps as deleteEntity, but passes true so Aria also deletes the downloaded file.
     */
    private void deleteEntityAndFile(final AlertDialog dialog, final AbsEntity entity, View view) {
        dialog.dismiss();
        data.remove(entity);
        mPositions.clear();
        for (int i = 0; i < data.size(); i++) {
            mPositions.put(getKey(data.get(i)), i);
        }
        notifyDataSetChanged();
        cancel(entity, true);
    }

    /**
     * Dialog buttons only exist once the dialog is shown. Replacing their click listeners
     * overrides the default auto-dismiss, so a dialog closes only when a handler such as the
     * delete methods calls dismiss; 0 marks the positive button and 1 the negative.
     */
    private void setDialogButtonListeners(final AlertDialog dialog, final AbsEntity entity, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(this, dialog, entity, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener(this, dialog, entity, 1));
    }private void stop(AbsEntity entity) {
        if (entity == null || entity.getId() == -1) return;
        AbsNormalTarget target = null;
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                target = Aria.download(context).load(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 3:
                target = Aria.download(context)
                        .loadFtp(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 4:
                target = Aria.download(context)
                        .loadFtpDir(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 2:
                target = Aria.download(context)
                        .loadGroup(entity.getId())
                        .ignoreCheckPermissions();
                break;
        }
        if (target != null) {
            target.stop();
        }
    }
    /**
     * Uses the same type-to-loader mapping as stop but without the null and -1 guard; resume is
     * called with true.
     */
    private void resume(AbsEntity entity) {
        AbsNormalTarget target = null;
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                target = Aria.download(context).load(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 3:
                target = Aria.download(context)
                        .loadFtp(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 4:
                target = Aria.download(context)
                        .loadFtpDir(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 2:
                target = Aria.download(context)
                        .loadGroup(entity.getId())
                        .ignoreCheckPermissions();
                break;
        }
        if (target != null) {
            target.resume(true);
        }
    }

    /**
     * Unlike stop and resume, this builds a new task from the entity's key or, for groups, its URL
     * list, and create registers it with Aria. Type 4 and unknown types do nothing.
     */
    private void start(AbsEntity entity) {
        AbsBuilderTarget target = null;
        switch (entity.getTaskType()) {
            case 2:
                target = Aria.download(context)
                        .loadGroup(((DownloadGroupEntity) entity).getUrls())
                        .ignoreCheckPermissions();
                break;
            case 1:
            case 7:
                target = Aria.download(context).load(entity.getKey())
                        .ignoreCheckPermissions();
                break;
            case 3:
                target = Aria.download(context)
                        .loadFtp(entity.getKey())
                        .ignoreCheckPermissions();
                break;
            case 4:
                break;
        }
        if (target != null) {
            target.create();
        }
    }
    /**
     * removeFile decides whether Aria also deletes the downloaded data. The FTP case cancels
     * inline and returns, skipping the shared call below; other known types share it.
     */
    private void cancel(AbsEntity entity, boolean removeFile) {
        if (entity == null || entity.getId() == -1) return;
        AbsNormalTarget target = null;
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                target = Aria.download(context).load(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 3:
                Aria.download(context)
                        .loadFtp(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(removeFile);
                return;
            case 4:
                target = Aria.download(context)
                        .loadFtpDir(entity.getId())
                        .ignoreCheckPermissions();
                break;
            case 2:
                target = Aria.download(context)
                        .loadGroup(entity.getId())
                        .ignoreCheckPermissions();
                break;
        }
        if (target != null) {
            target.cancel(removeFile);
        }
    }
    // Decodes the hex text, then undoes the chained XOR
    public static String stringDecrypt(String encodedHex, int expectedCrc) {
        // Each pair of characters becomes one byte, its nibbles found by position in a digit
        // string; a trailing odd character is ignored because len rounds down.
        try {
            int len = encodedHex.length() / 2;
            char[] hexChars = encodedHex.toCharArray();
            byte[] allBytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                allBytes[i] = (byte) (high | low);
            }

            // The chain key mixes a fixed constant with the second argument, while the first byte
            // gets its own constant.
            byte xorKey = (byte) (0x2c ^ expectedCrc);
            byte prev = (byte) (0x68 ^ allBytes[0]);
            allBytes[0] = prev;
            for (int i = 1; i < len; i++) {
                // Each byte is XORed with the previously decoded byte, so bytes must be processed
                // in order and one corrupt input byte changes every byte after it.
                prev = (byte) (prev ^ allBytes[i] ^ xorKey);
                allBytes[i] = prev;
            }

            return new String(allBytes, "");
        } catch (Exception e) {
            // Any failure, including a bad digit or an unknown charset name, is printed and
            // becomes an empty string instead of reaching the caller.
            e.printStackTrace();
            return "";
        }
    }
    /**
     * The static forwarders below take the adapter explicitly and call the matching private method
     * on it, giving code outside the class access to delete, dialog wiring and task control.
     */
    public static  void onDeleteWithFileConfirmed(DownloadAdapter  adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.deleteEntityAndFile(dialog, entity, view);
    }

    public static   void onDeleteDialogShown(DownloadAdapter  adapter, AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        adapter.setDialogButtonListeners(dialog, entity, dialogInterface);
    }

    public static   void startTask(DownloadAdapter  adapter,  AbsEntity downloadEntity) {
        adapter.start( downloadEntity);

    }

    public static  boolean isSimpleEntity(DownloadAdapter adapter,AbsEntity entity) {
        return adapter.isSimpleDownload(entity);
    }

    public static  void onDeleteConfirmed(DownloadAdapter   adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.deleteEntity(dialog, entity, view);
    }

    public static  void resumeTask(DownloadAdapter  adapter,  AbsEntity downloadEntity) {
        adapter.resume(downloadEntity);
    }

    public static  void stopTask(DownloadAdapter  adapter,  AbsEntity downloadEntity) {
        adapter.stop(downloadEntity);

    }
}
