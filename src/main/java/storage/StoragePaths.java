package storage;

import android.os.Environment;

/** Where downloads are saved: the root of the shared external storage. */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
