/*
 * Shows a consent dialog inflated through data binding with a caller-supplied AgreeViewModel, and
 * turns two phrases inside its content text into colored links that can be tapped. onCreate
 * inflates and binds the layout, then calls setupView, which finds each phrase by searching the
 * text for the user-agreement and policy strings from resources. Taps on the links and the buttons
 * only set events on the model, for its owner to observe. The back key is kept from the dialog's
 * default handling.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.DialogAgreeBinding;

public class AgreeDialog extends Dialog {
    private AgreeViewModel agreeViewModel;
    private DialogAgreeBinding agreeBinding;
    private Context context;

    /**
     * The context is kept so setupView can look up the phrase strings.
     */
    public AgreeDialog(@NonNull Context context,AgreeViewModel agreeViewModel) {
        super(context);
        this.agreeViewModel=agreeViewModel;
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; the binding root becomes the whole dialog content.
        agreeBinding = DataBindingUtil.inflate(inflater,  R.layout.dialog_agree, null, false);
        agreeBinding.setViewModel(agreeViewModel);
        setContentView(agreeBinding.getRoot());
        setupView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back without calling super means Dialog never starts tracking the
        // key, so the key-up that would cancel the dialog is not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupView() {
        // The content is the text the inflated layout already holds.
        String contentText=agreeBinding.tvContent.getText().toString();
        // The prefix before the first match has a length equal to the phrase's start index. If a
        // phrase is absent, indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
        String userAgreementText=contentText.substring(0,contentText.indexOf(context.getString(R.string.user_agreement)));
        String privacyAgreementText=contentText.substring(0,contentText.indexOf(context.getString(R.string.user_policy)));
        // Without LinkMovementMethod, the ClickableSpans below would not receive taps.
        agreeBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();//创建SpannableStringBuilder对象
        spannableStringBuilder.append(contentText);
        // Each link span covers exactly 8 characters from the match, whatever the phrase's real
        // length; a match at index 12 spans characters 12 to 19.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A fresh Event on every tap gives the field a new reference, so ObservableField
                // notifies observers even on repeated taps.
                agreeViewModel.userAgreementEvent.set(new Event<>(""));
            }
        },userAgreementText.length(), userAgreementText.length() + 8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreeViewModel.privacyPolicyEvent.set(new Event<>(""));
            }
        },privacyAgreementText.length(), privacyAgreementText.length() + 8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color spans use the same fixed ranges as the click spans, so the colored text is
        // exactly the text that can be tapped.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2674d6")),userAgreementText.length(), userAgreementText.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2674d6")), privacyAgreementText.length(), privacyAgreementText.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeBinding.tvContent.setText(spannableStringBuilder);
    }
}
