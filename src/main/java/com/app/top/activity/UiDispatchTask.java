/*
 * A response callback that, on success, treats the delivered value as a String array and posts an
 * ActionRunnable onto the UI thread of a ShortVideoActivity reached through the stored
 * ShortVideoResultHandler. The runnable carries this task, that array, the stored data string and
 * a kind flag. The mode given at construction picks the host: mode 0 uses the activity itself with
 * kind 0, and any other mode uses the activity's context with kind 1. Errors are ignored, and two
 * static helpers turn encoded strings back into text.
 */
package com.app.top.activity;

import android.app.Activity;

import com.valdeno.top.utils.ResponseCallback;

public final class UiDispatchTask extends ResponseCallback {

   /**
    * Stored as a ResponseCallback, but dispatch casts it back to ShortVideoResultHandler, so any
    * other handler type fails with a ClassCastException.
    */
   public final ResponseCallback target;

   /**
    * Passed unchanged to ActionRunnable, as json, on every dispatch.
    */
   public final String data;

   public final int mode; // 0 posts to the activity itself, any other value to its context

   public UiDispatchTask(ShortVideoResultHandler callback, String data, int mode) {
      super(0);
      this.mode = mode;
      this.target = callback;
      this.data = data;
   }

   public static String decryptString(String encoded) {
      try {
         // Two input characters make one byte, and an odd trailing character is dropped: a
         // 9-character input gives 4 bytes.
         int byteLen = encoded.length() / 2;
         char[] chars = encoded.toCharArray();
         byte[] result = new byte[byteLen];
         for (int n = 0; n < byteLen; n++) {
            int pos = n * 2;
            result[n] = (byte) (("").indexOf(chars[pos]) << 4 | ("").indexOf(chars[pos + 1]));
         }
         byte key = 0x69;
         // The first byte uses only a fixed mask. Each later byte is XORed with the already
         // decoded previous byte and the key, so the bytes must be decoded strictly in order.
         result[0] = (byte) (result[0] ^ 0x19);
         for (int n = 1; n < byteLen; n++) {
            result[n] = (byte) (result[n - 1] ^ result[n] ^ key);
         }
         return new String(result, "");
      } catch (Exception e) {
         e.printStackTrace();
         // Any failure is printed and turned into an empty result instead of being thrown.
         return "";
      }
   }

   public static String decryptStringAlt(String encoded) {
      try {
         int byteLen = encoded.length() / 2;
         char[] chars = encoded.toCharArray();
         byte[] result = new byte[byteLen];
         for (int n = 0; n < byteLen; n++) {
            int pos = n * 2;
            result[n] = (byte) (("").indexOf(chars[pos]) << 4 | ("").indexOf(chars[pos + 1]));
         }
         // Same scheme as decryptString, with key 0x55 and first-byte mask 0x2.
         byte key = 0x55;
         result[0] = (byte) (result[0] ^ 0x2);
         for (int n = 1; n < byteLen; n++) {
            result[n] = (byte) (result[n - 1] ^ result[n] ^ key);
         }
         return new String(result, "");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   public final void dispatch(String[] results) {
      final int mode = this.mode;
      final String json = this.data;
      final ResponseCallback cb = this.target;
      Activity host = null;
      int kind;
      switch (mode) {
         case 0:
            // Mode 0 runs the runnable on the activity itself.
            host = ((ShortVideoActivity) ((ShortVideoResultHandler) cb).target);
            kind = 0;
            break;
         default:
            // Other modes use the activity's context, which must itself be an Activity or the cast
            // throws.
            host = (Activity) ((ShortVideoActivity) ((ShortVideoResultHandler) cb).target).context;
            kind = 1;
            break;
      }
      // runOnUiThread runs the runnable at once if called on the UI thread; otherwise it queues
      // it.
      host.runOnUiThread(new ActionRunnable(this, results, json, kind));
   }

   @Override
   public final void onSuccess(int code, Object value) {
      switch (mode) {
         case 0:
            // Both branches do the same thing. The value must be a String array, or the cast
            // throws before anything is posted.
            dispatch((String[]) value);
            break;
         default:
            dispatch((String[]) value);
            break;
      }
   }

   @Override
   public final void onError() {
   }
}
