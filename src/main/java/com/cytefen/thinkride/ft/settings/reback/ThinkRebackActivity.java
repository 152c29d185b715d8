/*
 * Runs the feedback form, where the user picks one or more categories, writes 5 to 500 characters,
 * can set a time, and can attach photos. Submitting with no photos calls the presenter directly.
 * With photos, an OSS secret is fetched once and cached, and then photos upload one at a time.
 * findPendingPhotoPath picks the next photo that has no URL in uploadedUrls, and
 * UploadResultCallback and UploadResultTask bring each result back to the main thread. That result
 * either starts the next upload, submits the feedback once every photo has a URL, or opens a retry
 * dialog. onSubmitResult re-enables the form and either reports a network error or closes the
 * screen.
 */
package com.cytefen.thinkride.ft.settings.reback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSS;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.flexiblescreen.manager.OSSClientManager;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppVersionHolder;
import unnamed.ContentInputFilter;
import unnamed.DateTimePickerDialog;
import unnamed.ImagePicker;
import unnamed.KeyboardUtil;
import unnamed.PermissionPresenter;
import unnamed.ThinkRebackPresenter;
import unnamed.ThinkRideApp;

public class ThinkRebackActivity extends BaseProActivity<ThinkRebackPresenter> {

    private static final String TAG = "ThinkRebackActivity";

    public Button appOptionButton;
    public Button terminalOptionButton;
    public Button otherOptionButton;
    public EditText questionInput;
    public TextView numberText;
    public Button submitButton;
    public TextView timeView;
    public RecyclerView photoRecycler;
    public PhotoPickerAdapter photoAdapter;

    /**
     * Once this is set, later submits upload right away and skip the secret request.
     */
    public OSSSecret ossSecret;
    /**
     * Built lazily by getOssClient from the first secret and then reused.
     */
    public OSS oss;
    /**
     * Stays 0 until the user picks a time; it is divided by 1000 before it is sent.
     */
    public long feedbackTime = 0;
    /**
     * Bound to the main looper so that upload results posted from any thread touch views on the UI
     * thread.
     */
    public Handler mainHandler;
    public TextWatcher textWatcher;

    /**
     * Maps a local photo path to its uploaded URL; a path with an entry is treated as done and is
     * not uploaded again.
     */
    public Map<String, String> uploadedUrls = new HashMap<>();
    public TextView photoCountText;

    public static void start(Context context) {
        Intent intent = new Intent(context, ThinkRebackActivity.class);
        context.startActivity(intent);
    }

    /**
     * The watcher reads numberText, so it only works once initViews has found the views;
     * bindInputListeners attaches it later, in onResume.
     */
    public ThinkRebackActivity() {
        mainHandler = new Handler(Looper.getMainLooper());
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the 500 cap, which matches the LengthFilter set
                // in bindInputListeners.
                numberText.setText(getString(R.string.feedback_content_length_tip, s.length(), 500));
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reback;
    }

    @Override
    public ThinkRebackPresenter setPresenter() {
        return new ThinkRebackPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
    }

    public final void initViews() {
        setTitle(R.string.think_reback);
        appOptionButton = findViewById(R.id.bt_option_app);
        terminalOptionButton = findViewById(R.id.bt_option_terminal);
        otherOptionButton = findViewById(R.id.bt_option_other);
        numberText = findViewById(R.id.tv_number);
        submitButton = findViewById(R.id.bt_submit);
        questionInput = findViewById(R.id.et_question);
        photoRecycler = findViewById(R.id.recycler_view);
        timeView = findViewById(R.id.tv_time_picker);
        photoCountText = findViewById(R.id.tv_picker_photo);

        // Seeds the "(0/5)" photo label and the "0/500" length tip before any input arrives.
        updatePhotoCountText(0);
        numberText.setText(getString(R.string.feedback_content_length_tip, 0, 500));

        // The activity itself is the listener, and onClick forwards to onBtnClick.
        timeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The button starts disabled because no category is selected and the text is empty.
        updateSubmitState();

        // Each category button toggles its own selected state, so any mix may be on, and each
        // toggle rechecks whether the form can be submitted.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                button.setSelected(!button.isSelected());
                updateSubmitState();
            }
        };
        appOptionButton.setOnClickListener(listener);
        terminalOptionButton.setOnClickListener(listener);
        otherOptionButton.setOnClickListener(listener);

        initPhotoGrid();
    }

    public final void initPhotoGrid() {
        // Lays the photos out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        photoRecycler.setLayoutManager(layoutManager);
        // After a delete, the "(n/5)" label is refreshed from the adapter's non-empty count.
        photoAdapter = new PhotoPickerAdapter(new Runnable() {
            @Override
            public void run() {
                updatePhotoCountText(photoAdapter.getPhotoCount());
            }
        });
        photoRecycler.setAdapter(photoAdapter);
        // Seeds the list with the single empty placeholder tile.
        photoAdapter.addPhoto("");

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the placeholder reacts to a tap; photo tiles are removed only through their
                // delete button.
                String item = photoAdapter.getItem(position);
                if (TextUtils.isEmpty(item)) {
                    pickPhotoWithPermission();
                }
            }
        });
    }

    public void onBtnClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_submit) {
            onSubmitClicked();
        } else if (id == R.id.tv_time_picker) {
            // The picker opens at the current feedbackTime, which is 0 if nothing has been picked
            // yet, and the chosen value is shown without seconds.
            DateTimePickerDialog.showDateTimePicker(ThinkRebackActivity.this, feedbackTime, new DialogCallback<Long>() {
                @Override
                public void onResult(Long timestamp) {
                    feedbackTime = timestamp;
                    timeView.setText(TimeUtil.getDateTimeWithoutSecond(feedbackTime));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus, input filters and the text watcher are applied again on every resume.
        bindInputListeners();
    }

    public final void bindInputListeners() {
        KeyboardUtil.forceFocus(questionInput);
        questionInput.setOnTouchListener((v, event) -> {
            KeyboardUtil.forceFocus(v);
            return false;
        });
        // The content filter runs first, then the 500-character LengthFilter caps the input.
        questionInput.setFilters(new InputFilter[]{
                new ContentInputFilter(FileUtil.loadTraditional(this)),
                new InputFilter.LengthFilter(500)
        });
        questionInput.addTextChangedListener(textWatcher);
    }

    public final void updatePhotoCountText(int count) {
        // For example, a count of 2 gives the upload label followed by "(2/5)".
        photoCountText.setText(getString(R.string.feedback_photo_upload) + String.format("(%1$d/%2$d)", count, 5));
    }

    public final void updateSubmitState() {
        boolean selected = appOptionButton.isSelected() || terminalOptionButton.isSelected() || otherOptionButton.isSelected();
        // Needs at least 5 characters and at least one category; for example, 4 characters with
        // "app" selected keeps the button disabled.
        submitButton.setEnabled(questionInput.length() >= 5 && selected);
    }

    public final void onSubmitClicked() {
        LogWrapper.e(TAG, "content::" + questionInput.getText().toString().trim() + " - " + feedbackTime + " - " + photoAdapter.getPhotoCount());
        if (photoAdapter.getPhotoCount() > 0) {//有图片时需要先上传图片，图片需要上传完成后才进行反馈问题提交
            // With a cached secret the upload starts at once; without one, the secret is requested
            // and onSecretLoaded carries on.
            if (ossSecret != null) {
                showLoadingDialog();
                uploadPhoto(findPendingPhotoPath());
            } else {
                mPresenter.requestOssSecret("app/images/feedback/");
            }
        } else {
            submitFeedback();//直接提交反馈
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // Request code 1 matches the one passed to ImagePicker.pickImage.
        if (requestCode == 1) {
            String path = ImagePicker.getPathFromIntent(this, data);
            LogWrapper.e(TAG, "path::" + path);
            if (TextUtils.isEmpty(path)) return;
            // A path that is already in the grid is ignored by addPhoto, but the label is
            // recounted either way.
            photoAdapter.addPhoto(path);
            updatePhotoCountText(photoAdapter.getPhotoCount());
        }
    }

    public void onSecretLoaded(OSSSecret ossSecret) {
        LogWrapper.e(TAG, "secret:: - " + ossSecret);
        // A null secret stops the flow without uploading, so the user has to tap submit again.
        if (ossSecret == null) {
            hideLoadingDialog();
            return;
        }
        this.ossSecret = ossSecret;
        showLoadingDialog();
        uploadPhoto(findPendingPhotoPath());
    }

    /**
     * Returns the first photo, in grid order, that has no uploaded URL, or "" when there is none.
     * For example, with ["b","a",""] and only "a" uploaded it returns "b"; newest photos come
     * first.
     */
    public final String findPendingPhotoPath() {
        List<String> images = photoAdapter.getData();
        for (String image : images) {
            if (TextUtils.isEmpty(image)) {
                continue;
            }
            String url = uploadedUrls.get(image);
            if (TextUtils.isEmpty(url)) {
                return image;
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        this.onBtnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus.
        EventBus.getDefault().unregister(this);
        if (questionInput != null) {
            questionInput.removeTextChangedListener(textWatcher);
            questionInput.clearFocus();
            textWatcher = null;
        }
    }

    /**
     * An empty path means no photo is left to upload, so the feedback is sent straight away.
     */
    public final void uploadPhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            hideLoadingDialog();
            submitFeedback();
            return;
        }
        // The callback keeps the path so its URL can be recorded under the same key.
        UploadResultCallback callback = new UploadResultCallback(this, path);
        OSSClientManager.uploadFile(getOssClient(ossSecret), ossSecret, path, callback);
    }

    /**
     * Re-enables the button that submitFeedback disabled; on failure the form stays open for
     * another try.
     */
    public void onSubmitResult(boolean result) {
        updateSubmitState();
        if (!result) {
            showToast(R.string.network_error);
        } else {
            showToast(R.string.question_commit_success);
            finish();
        }
    }

    public final void submitFeedback() {
        // Builds a comma-separated category list; for example, app and other give "app,other", and
        // nothing selected gives "".
        StringBuilder optionBuilder = new StringBuilder();
        if (appOptionButton.isSelected()) {
            optionBuilder.append("app,");
        }
        if (terminalOptionButton.isSelected()) {
            optionBuilder.append("terminal,");
        }
        if (otherOptionButton.isSelected()) {
            optionBuilder.append("other,");
        }
        String option = optionBuilder.toString();
        if (option.endsWith(",")) {
            optionBuilder.deleteCharAt(optionBuilder.length() - 1);
            option = optionBuilder.toString();
        }

        String content = questionInput.getText().toString().trim();
        String photoUrl = "";
        // Joins every uploaded URL with commas in the HashMap's own order, which need not match
        // the grid order.
        Iterator<String> iterator = uploadedUrls.values().iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            if (TextUtils.isEmpty(photoUrl)) {
                photoUrl += url;
            } else {
                photoUrl += "," + url;
            }
        }
        // Disabled while the request is in flight so it cannot be sent twice; onSubmitResult
        // enables it again.
        submitButton.setEnabled(false);
        String permissionDesc = new PermissionPresenter().buildPermissionSummary();
        // The time goes as seconds, along with the device brand, model, OS release, app name, app
        // version and a permission summary.
        mPresenter.submitFeedback(option, content, feedbackTime / 1000, photoUrl, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE,
                ThinkRideApp.getAppNameCached(), AppVersionHolder.getVersionName(), permissionDesc);
    }

    /**
     * The client is built from the first secret only; a later secret does not replace it.
     */
    public final OSS getOssClient(OSSSecret ossSecret) {
        if (oss == null)
            oss = OSSClientManager.makeOSS(this, ossSecret);
        return oss;
    }

    public final void showUploadErrorDialog(String path) {
        //取消、重试
        ChooseDialogDelegate.show(this, "",
                getString(com.lorrilin.flexiblescreen.R.string.flex_screen_network_error_tip),
                getString(com.lorrilin.flexiblescreen.R.string.cancel),
                getString(com.lorrilin.flexiblescreen.R.string.flex_screen_retry), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        // 1 is the retry button, which uploads the same path again with the cached
                        // secret; cancel leaves the loading dialog hidden and submits nothing.
                        if (result == 1) {//retry
                            uploadPhoto(path);
                        }
                    }
                });
    }

    public final void pickPhotoWithPermission() {
        // Checks READ_MEDIA_IMAGES against the top activity; when it is not granted, a dialog asks
        // for it and the picker opens only if every requested permission is granted.
        if (!SQPermissionUtil.isGranted(ThinkRideApp.getInstance().getTopActivity(), "android.permission.READ_MEDIA_IMAGES")) { //未授权
            ShowDialogUtil.showStoragePermissionDialog(ThinkRideApp.getInstance().getTopActivity(), new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        ImagePicker.pickImage(ThinkRebackActivity.this, 1);
                    }
                }
            });
        } else {
            ImagePicker.pickImage(this, 1);
        }
    }

}
