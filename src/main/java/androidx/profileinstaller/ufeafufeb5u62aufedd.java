package androidx.profileinstaller;

/**
 * Runnable that passes the callback, code and data on to ProfileInstaller. Mode 0 calls ﻝبـق,
 * every other mode calls ﺯﺵتﻝ.
 */
public final class ufeafufeb5u62aufedd implements Runnable {
    public final int ﺝمحﺯ;
    public final ProfileInstaller.DiagnosticsCallback فﻍﺥﻙ;
    public final int ﺯكعض;
    public final Object ﻝفﻱه;

    /**
     * Mode comes last in the arguments but is the field run switches on.
     */
    public ufeafufeb5u62aufedd(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int mode) {
        this.ﺝمحﺯ = mode;
        this.فﻍﺥﻙ = diagnosticsCallback;
        this.ﺯكعض = code;
        this.ﻝفﻱه = data;
    }

    @Override
    public final void run() {
        switch (this.ﺝمحﺯ) {
            case 0:
                ProfileInstaller.ﻝبـق(this.فﻍﺥﻙ, this.ﺯكعض, this.ﻝفﻱه);
                return;
            default:
                ProfileInstaller.ﺯﺵتﻝ(this.فﻍﺥﻙ, this.ﺯكعض, this.ﻝفﻱه);
                return;
        }
    }
}
