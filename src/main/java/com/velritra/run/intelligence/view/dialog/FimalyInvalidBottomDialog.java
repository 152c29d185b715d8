/*
 * Shows a bottom-anchored, full-width sheet with six tappable rows and passes each tap to one
 * method of a callback. The callback is either the caller's, or, with the two-argument
 * constructor, an adapter that sets the FimalyInvalidBottomViewModel field of the same name so
 * that whoever observes that field reacts. onCreate sets the window's gravity and animation,
 * inflates the data-bound layout, binds the view model, sizes the window and then attaches the
 * listeners. No tap dismisses the sheet; closing it is left to the callback or to the field's
 * observer.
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
import com.velritra.run.intelligence.databinding.DialogBottomFimalyInvalidBinding;

public class FimalyInvalidBottomDialog extends Dialog {

    private Context context;

    private FimalyInvalidBottomViewModel viewModel;

    /**
     * One method per tappable row: cancelEvent for tvCanel, and tv2Event to tv6Event for tv2 to
     * tv6.
     */
    public interface IFimalyInvalidBottomDialog {
        void cancelEvent();
        void tv2Event();
        void tv3Event();
        void tv4Event();
        void tv5Event();
        void tv6Event();
    }

    /**
     * Called on every tap without a null check, so the three-argument constructor needs a non-null
     * callback.
     */
    private IFimalyInvalidBottomDialog iFimalyInvalidBottomDialog;

    private DialogBottomFimalyInvalidBinding binding;

    public FimalyInvalidBottomDialog(Context context, FimalyInvalidBottomViewModel viewModel, IFimalyInvalidBottomDialog iFimalyInvalidBottomDialog) {
        super(context, R.style.FullScreenDialogStyle);
        this.viewModel = viewModel;
        this.context = context;
        this.iFimalyInvalidBottomDialog = iFimalyInvalidBottomDialog;
    }

    /**
     * Without a callback, each tap is raised on the view model's event of the same row.
     */
    public FimalyInvalidBottomDialog(Context context, FimalyInvalidBottomViewModel viewModel) {
        // Each call sets a new Event, because ObservableField notifies only when the stored
        // reference changes; reusing one Event would let a second tap on the same row pass
        // unnoticed. The empty string carries no data, only the fact of the tap.
        this(context, viewModel, new IFimalyInvalidBottomDialog() {
            @Override
            public void cancelEvent() {
                viewModel.cancelEvent.set(new Event<>(""));
            }

            @Override
            public void tv2Event() {
                viewModel.tv2Event.set(new Event<>(""));
            }

            @Override
            public void tv3Event() {
                viewModel.tv3Event.set(new Event<>(""));
            }

            @Override
            public void tv4Event() {
                viewModel.tv4Event.set(new Event<>(""));
            }

            @Override
            public void tv5Event() {
                viewModel.tv5Event.set(new Event<>(""));
            }

            @Override
            public void tv6Event() {
                viewModel.tv6Event.set(new Event<>(""));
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
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottom_fimaly_invalid, null, false);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        //视图属性
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and back presses cancel the sheet without calling any callback method,
        // so observers of cancelEvent do not see those exits.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        binding.tvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyInvalidBottomDialog.cancelEvent();
            }
        });

        binding.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyInvalidBottomDialog.tv2Event();
            }
        });

        binding.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyInvalidBottomDialog.tv3Event();
            }
        });

        binding.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyInvalidBottomDialog.tv4Event();
            }
        });

        binding.tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyInvalidBottomDialog.tv5Event();
            }
        });

        binding.tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFimalyInvalidBottomDialog.tv6Event();
            }
        });
    }
}
