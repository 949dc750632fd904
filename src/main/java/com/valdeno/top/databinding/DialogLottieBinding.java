/*
 * Binds the views of the dialog_lottie layout (a Lottie animation view, two buttons, title texts
 * and their containers) to typed fields. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order and hands all of them to the private
 * constructor. The first lookup that finds nothing stops bind, which throws with a message built
 * from stringDecrypt and the resource name of that id.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdeno.top.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, which reaches the constructor after every lookup has succeeded,
 * so no public field is null.
 */
public final class DialogLottieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final MaterialCardView headCard;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    private DialogLottieBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull ConstraintLayout buttonLayout,
            @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialCardView headCard,
            @NonNull ConstraintLayout headLayout, @NonNull LottieAnimationView lottie,
            @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.headCard = headCard;
        this.headLayout = headLayout;
        this.lottie = lottie;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false and attaches by hand below, so parent only supplies layout
        // params here; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLottieBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the constructor call and
        // landing on the throw below, while id still holds the id that was being looked up.
        missingId: {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.headCard;
            MaterialCardView headCard = ViewBindings.findChildViewById(rootView, id);
            if (headCard == null) {
                break missingId;
            }

            id = R.id.headLayout;
            ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; another root type throws
            // ClassCastException.
            return new DialogLottieBinding((ConstraintLayout) rootView, button1, button2, buttonLayout, contentLayout,
                    headCard, headLayout, lottie, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                113).concat(missingId));
    }

    /**
     * Reads src two characters at a time and maps each character to its index in table. Each pair
     * is packed into one value with the first index in the high four bits. The values are then
     * XOR-chained into bytes, and a String is built using the charset named by the second
     * argument.
     */
    public static String stringDecrypt(String src, int seed) {
		try {
			int size = src.length() / 2;
			int[] data= new int[size];
			String table = "";
			for(int i = 0; i < size; ++i) {
				data[i] = ((table.indexOf(src.charAt(i * 2))) << 4 | table.indexOf(src.charAt(i * 2 + 1)));
			}
			byte[] buff = new byte[data.length];
			int len = buff.length;
			// k is fixed for one call and mixed into every byte after the first. Example: seed 113
			// (0x71) gives k = 0x71 ^ 0x3a = 0x4b; with data {0x10, 0x20}, buff[0] = 0x10 ^ 0x54 =
			// 0x44 and buff[1] = 0x44 ^ 0x20 ^ 0x4b = 0x2f.
			byte k = (byte)(seed ^ 0x3a);
			buff[0] = (byte) (data[0] ^ 0x54);
			for (int i = 1; i < len; i++) {
				buff[i] = (byte)(buff[i - 1] ^ data[i] ^ k);
			}
			return new String(buff, "");
		} catch (Exception e) {
			// Any exception, including an unsupported charset name or an index past an array, is
			// printed and the method falls through to the fallback return.
			e.printStackTrace();
		}
		return "";
	}
}
