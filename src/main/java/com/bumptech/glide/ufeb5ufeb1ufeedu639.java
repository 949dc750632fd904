package com.bumptech.glide;

import java.io.Closeable;

public final class ufeb5ufeb1ufeedu639 {
    private ufeb5ufeb1ufeedu639() {
    }

    /** Closes the source; a failure to close is added to the error already under way, or thrown when none is. */
    public static void ﺙلﺩج(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                throw new RuntimeException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
