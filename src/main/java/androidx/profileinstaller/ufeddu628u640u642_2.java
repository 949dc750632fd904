package androidx.profileinstaller;

import java.util.concurrent.CopyOnWriteArraySet;

import ufe9dufeadu643ufed5.u641ufecdufea5ufed9_2;
import ufe9dufeadu643ufed5.ufeb9ufec5ufecdu632_2;

import ufed9u63au638u632.ufeb5u628u647ufea9_2;
import ufed9u63au638u632.ufeddu641ufef1u647_2;

/**
 * Runnable whose behaviour is picked by mode. The two Object fields are cast in run, so the
 * objects given must match the mode, or the cast throws ClassCastException when the task runs.
 */
public final class ufeddu628u640u642_2 implements Runnable {
    public final int ﺝمحﺯ;
    public final Object ﺯكعض;
    public final int فﻍﺥﻙ;
    public final Object ﻝفﻱه;

    /**
     * Argument order differs from field order: code goes to فﻍﺥﻙ, first to ﺯكعض, second to ﻝفﻱه.
     */
    public ufeddu628u640u642_2(int code, int mode, Object first, Object second) {
        this.ﺝمحﺯ = mode;
        this.ﺯكعض = first;
        this.فﻍﺥﻙ = code;
        this.ﻝفﻱه = second;
    }

    @Override
    public final void run() {
        switch (this.ﺝمحﺯ) {
            case 0:
                DeviceProfileWriter.ﻝبـق((DeviceProfileWriter) this.ﺯكعض, this.فﻍﺥﻙ, this.ﻝفﻱه);
                return;
            case 1: {
                ufeddu641ufef1u647_2 source = (ufeddu641ufef1u647_2) this.ﺯكعض;
                ufeb5u628u647ufea9_2 target = (ufeb5u628u647ufea9_2) this.ﻝفﻱه;
                int value = source.ﻝبـق;
                target.ﻝجﻭق(value, source.ﺯﺵتﻝ, this.فﻍﺥﻙ);
                return;
            }
            default: {
                CopyOnWriteArraySet<u641ufecdufea5ufed9_2> holders = (CopyOnWriteArraySet<u641ufecdufea5ufed9_2>) this.ﺯكعض;
                ufeb9ufec5ufecdu632_2 event = (ufeb9ufec5ufecdu632_2) this.ﻝفﻱه;
                for (u641ufecdufea5ufed9_2 holder : holders) {
                    // Holders whose ﺵﺱﻭع flag is set are skipped and get no event.
                    if (!holder.ﺵﺱﻭع) {
                        // -1 means there is no code, so ﺯﺵتﻝ.ﻝبـق is only called for other values.
                        if (this.فﻍﺥﻙ != -1) {
                            holder.ﺯﺵتﻝ.ﻝبـق(this.فﻍﺥﻙ);
                        }

                        holder.بﺙذن = true;
                        event.invoke(holder.ﻝبـق);
                    }
                }
                return;
            }
        }
    }

    /**
     * This constructor always sets mode 1, so first and second must be the types that case 1 casts
     * to.
     */
    public ufeddu628u640u642_2(ufeddu641ufef1u647_2 first, ufeb5u628u647ufea9_2 second, int code) {
        this.ﺝمحﺯ = 1;
        this.ﺯكعض = first;
        this.ﻝفﻱه = second;
        this.فﻍﺥﻙ = code;
    }

}
