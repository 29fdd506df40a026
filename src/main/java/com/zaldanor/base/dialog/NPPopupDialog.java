/*
 * Base for popup dialogs that show a subclass-supplied data-binding layout in a floating dialog
 * with a transparent window background, then hand a result code and a key/value map to a listener
 * when closed. onCreateDialog inflates the layout, builds the dialog and only then calls
 * setBindings, so subclasses can wire up the binding. Subclasses set result and fill content
 * before dismissal, and onDismiss passes both on.
 */
package com.zaldanor.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.zaldanor.base.R;

import java.util.HashMap;
import java.util.Map;

public abstract class NPPopupDialog<B extends ViewDataBinding> extends DialogFragment {
    public static final int ResultCancel = 0;
    public static final int ResultOk = 1;
    public static final int ResultError = 2;
    /**
     * Starts as ResultCancel, so closing by an outside touch or a tap on the root reports cancel
     * unless a subclass changed it first.
     */
    protected int result = ResultCancel;

    protected B binding;
    protected Map<String, Object> content = new HashMap<>();
    protected PopupDismissListener dismissListener;
    protected abstract int getLayoutId();
    protected int getDialogStyle() {
        return R.style.dialog_floating_border;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), getLayoutId(), null, false);
        final Dialog dialog = new Dialog(getActivity(), getDialogStyle());
        dialog.setTitle(null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        // Called after binding is assigned and set as content, so subclasses can use binding here.
        setBindings();
        // A tap on the root view's own area closes the dialog.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional and receives whatever result and content hold at the moment of
        // dismissal.
        if (dismissListener != null)
            dismissListener.onResult(result, content);
    }

    protected abstract void setBindings();

    public void setDismissListener(PopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface PopupDismissListener {
        void onResult(int result, Map content);
    }
}
