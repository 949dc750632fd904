package androidx.profileinstaller;

import android.content.Context;

/**
 * Runnable that calls one of two ProfileInstallerInitializer methods with the stored context: mode
 * 0 calls بﺙذن, any other mode calls ﺯﺵتﻝ.
 */
public final class u628ufe99u630u646_2 implements Runnable {
    public final int ﺝمحﺯ;
    public final Context فﻍﺥﻙ;

    public u628ufe99u630u646_2(Context context, int mode) {
        this.ﺝمحﺯ = mode;
        this.فﻍﺥﻙ = context;
    }

    @Override
    public final void run() {
        switch (this.ﺝمحﺯ) {
            case 0:
                ProfileInstallerInitializer.بﺙذن(this.فﻍﺥﻙ);
                return;
            default:
                ProfileInstallerInitializer.ﺯﺵتﻝ(this.فﻍﺥﻙ);
                return;
        }
    }
}
