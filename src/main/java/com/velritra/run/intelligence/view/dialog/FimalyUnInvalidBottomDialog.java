/*
 * Shows a bottom-anchored, full-width sheet with three rows, delete, invalid and cancel, and
 * forwards each tap to one method of a callback. When the caller gives no callback, the
 * two-argument constructor installs one that sets a new Event on the matching
 * FimalyUnInvalidBottomViewModel field for observers. onCreate configures the window, inflates and
 * binds the layout, then attaches the listeners. No tap dismisses the sheet.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.DialogBottomFimalyUninvalidBinding;

public class FimalyUnInvalidBottomDialog extends Dialog {

    private Context context;

    private FimalyUnInvalidBottomViewModel viewModel;

    /**
     * tvDelete pairs with the view tvDelete and the view model's deleteEvent, while invalidEvent
     * and cancelEvent pair with tvInvalid and tvCanel.
     */
    public interface IFimalyUnInvalidBottomDialog {
        void tvDelete();
        void invalidEvent();
        void cancelEvent();
    }

    /**
     * Invoked on every tap with no null check, so a caller passing the callback directly must not
     * pass null.
     */
    private IFimalyUnInvalidBottomDialog iFimalyUnInvalidBottomDialog;

    private DialogBottomFimalyUninvalidBinding binding;

    public FimalyUnInvalidBottomDialog(Context context, FimalyUnInvalidBottomViewModel viewModel, IFimalyUnInvalidBottomDialog iFimalyUnInvalidBottomDialog) {
        super(context, R.style.FullScreenDialogStyle);
        this.viewModel = viewModel;
        this.context = context;
        this.iFimalyUnInvalidBottomDialog = iFimalyUnInvalidBottomDialog;
    }

    /**
     * Without a callback, each tap is raised on the view model's event of the same row.
     */
    public FimalyUnInvalidBottomDialog(Context context, FimalyUnInvalidBottomViewModel viewModel) {
        // A fresh Event on each tap makes ObservableField notify even when the same row is tapped
        // twice, since it compares the stored reference.
        this(context, viewModel, new IFimalyUnInvalidBottomDialog() {
            @Override
            public void tvDelete() {
                viewModel.deleteEvent.set(new Event<>(""));
            }

            @Override
            public void invalidEvent() {
                viewModel.invalidEvent.set(new Event<>(""));
            }

            @Override
            public void cancelEvent() {
                viewModel.cancelEvent.set(new Event<>(""));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animstyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottom_fimaly_uninvalid, null, false);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        //视图属性
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and back presses close the sheet without reaching the callback, so
        // cancelEvent fires only for the cancel row.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyUnInvalidBottomDialog.tvDelete();
            }
        });

        binding.tvInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyUnInvalidBottomDialog.invalidEvent();
            }
        });

        binding.tvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyUnInvalidBottomDialog.cancelEvent();
            }
        });
    }
}
