/*
 * Builds a custom sound from an audio file, the audio track of a video, or a new recording, then
 * names it, converts it and uploads it. Fragments swap in the fl_content container: the select
 * fragment chooses the source, file picks go through the system content picker, and recording goes
 * through AudioRecordFragment. Every path ends in AudioClippingFragment, with a load listener that
 * describes the source. From clipping, the save fragment is added on top and its name drives
 * saveFile. The output is converted to a mono 16 kHz WAV and handed to the presenter, and
 * onUploadSuccess returns RESULT_OK and finishes.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.audiomake;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.Task;
import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectContract;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectPresenter;
import com.lorrilin.tbox.util.audioclipping.AudioClippingFragment;
import com.lorrilin.tbox.util.audioclipping.AudioConverter;
import com.lorrilin.tbox.util.audioclipping.view.SoundFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 自定义铃声
 */
public class AudioCustomActivity extends BaseProActivity<SoundEffectPresenter> implements SoundEffectContract.View {

    /**
     * The four fragments are created once in initFragment and reused on every switch, so their
     * listeners and state last for the activity's life.
     */
    private AudioSelectFragment audioSelectFragment;
    private AudioClippingFragment audioClippingFragment;
    private AudioSaveFragment saveFragment;
    private AudioRecordFragment recordFragment;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AudioCustomActivity.class);
        // Request code 15; the result carries no data, only RESULT_OK after a successful upload.
        activity.startActivityForResult(intent, 15);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_custom;
    }

    @Override
    protected SoundEffectPresenter setPresenter() {
        return new SoundEffectPresenter();
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        // Fragments and their listeners must exist before the first replace. The launcher must be
        // registered before either picker button can call launch.
        initFragment();
        replaceFragment(audioSelectFragment);
        getContentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        // uri is null when the user backs out of the picker, and a null MIME type
                        // also ends here silently.
                        if (uri != null) {
                            String mimeType = getContentResolver().getType(uri);
                            if (mimeType != null) {
                                // The MIME prefix sets the load type passed on: 0 for audio, 1 for
                                // video. When the provider gives no readable file path, the
                                // content is copied into the cache first.
                                if (mimeType.startsWith("audio/")) {
                                    // 选择的是音频文件
                                    Log.d("FileType", "选择的是音频文件");
                                    String path = getPathFromUri(uri);
                                    if (path == null) {
                                        reloadFile(uri, 0);
                                    } else {
                                        resultFile(path, 0);
                                    }
                                } else if (mimeType.startsWith("video/")) {
                                    try {
                                        // 选择的是视频文件
                                        Log.d("FileType", "选择的是视频文件");
                                        String path = getPathFromUri(uri);
                                        if (path == null) {
                                            reloadFile(uri, 1);
                                        } else {
                                            resultFile(path, 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // 选择的既不是音频也不是视频文件
                                    Log.e("FileType", "选择的文件既不是音频也不是视频文件");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Switches to the clipping fragment and tells it where its input comes from. The listener
     * overrides only the method for the source: loadFromFile for audio (0) and loadFromVideo for
     * video (1). Any other loadType leaves the listener unchanged.
     */
    private void resultFile(String filePath, int loadType) {
        // 选择完音频、视频跳转到编辑页面
        replaceFragment(audioClippingFragment);
        if (loadType == 0) {
            audioClippingFragment.setLoadListener(new AudioClippingFragment.FileLoadListener() {
                @Override
                public File loadFromFile() {
                    return new File(filePath);
                }
            });
        } else if (loadType == 1) {
            audioClippingFragment.setLoadListener(new AudioClippingFragment.FileLoadListener() {
                @Override
                public File loadFromVideo() {
                    return new File(filePath);
                }
            });
        }
    }

    /**
     * Copies content that has no readable file path into the external cache, then continues as
     * resultFile does with a path. The copy runs in the task's exc, and result receives the
     * returned path; null means the copy failed and an error toast is shown.
     */
    private void reloadFile(Uri uri, int type) {
        ExecutorDelegate.performTask(new Task<String>() {
            @Override
            public String exc() {
                String absPath = null;
                FileOutputStream os = null;
                try {
                    ContentResolver contentResolver = getContentResolver();
                    // Despite its name, this holds a file extension. For example, a provider type
                    // of audio/mpeg maps to "mp3", which becomes ".mp3" and the path
                    // <externalCache>/temp.mp3; an unknown type gives <externalCache>/temp.temp.
                    String mimeType = getFileExtensionFromUri(AudioCustomActivity.this, uri);
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = ".temp";
                    } else if (!mimeType.startsWith(".")) {
                        mimeType = "." + mimeType ;
                    }
                    // The same file name is reused for every pick with a given extension, so a new
                    // pick replaces the earlier copy.
                    absPath =
                            getExternalCacheDir().getAbsolutePath() + File.separator + "temp" + mimeType;
                    File newFile = new File(absPath);

                    // 如果已经存在这样的文件了，先删除，否则可能有问题
                    if (newFile.exists()) {
                        newFile.delete();
                    }

                    try {
                        newFile.createNewFile();
                    } catch (IOException e) {

                    }

                    os = new FileOutputStream(newFile);
                    InputStream is = contentResolver.openInputStream(uri);

                    // copyFileUsingStream closes both streams itself, so the catch below matters
                    // for os mainly when opening the input fails first.
                    copyFileUsingStream(is, os);
                } catch (IOException e) {
                    // Any IOException, including a failed open of the input, turns into a null
                    // path.
                    absPath = null;
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return absPath;
            }
        }, new TaskResult<String>() {
            @Override
            public void result(String outPath) {
                if (outPath == null) {
                    showErrorToast("音频文件错误");
                } else {
                    resultFile(outPath, type);
                }
            }
        });

    }

    /**
     * Copies in 1024-byte chunks until read reports no bytes, then flushes. The finally closes
     * both streams whether or not the copy succeeds, so callers must not reuse them.
     */
    public void copyFileUsingStream(InputStream source, OutputStream target) throws IOException {
        byte[] buf = new byte[1024];
        int length;
        try {
            while ((length = source.read(buf)) > 0) {
                target.write(buf, 0, length);
            }
            target.flush();
        } finally {
            if (source != null)
                source.close();
            if (target != null)
                target.close();
        }
    }

    private void initFragment() {
        audioSelectFragment = new AudioSelectFragment();
        audioClippingFragment = new AudioClippingFragment();
        saveFragment = new AudioSaveFragment();
        recordFragment = new AudioRecordFragment();

        audioSelectFragment.setListener(new AudioSelectFragment.AudioSelectFragmentListener() {
            @Override
            public void onSelectFile() {
                getAudioFile();
            }

            @Override
            public void onSelectVideo() {
                selectVideoFile();
            }

            @Override
            public void onSelectRecord() {
                replaceFragment(recordFragment);
            }

            @Override
            public void onClose() {
                finish();
            }
        });

        audioClippingFragment.setListener(new AudioClippingFragment.AudioClipplingFragmentListener() {
            @Override
            public void onCancel() {
                replaceFragment(audioSelectFragment);
            }

            @Override
            public void onReRecord() {
                replaceFragment(recordFragment);
            }

            @Override
            public void onNext() {
                // Adds instead of replacing, so the clipping fragment stays in the container
                // beneath the save fragment and still holds the clip that onSaveName saves. onBack
                // removes only the save fragment, which shows the clipping screen again.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_content, saveFragment)
                        .commitAllowingStateLoss();
            }
        });

        saveFragment.setListener(new AudioSaveFragment.SaveFragmentListener() {
            @Override
            public void onSaveName(String name) {
                try {
                    audioClippingFragment.saveFile(name, new AudioClippingFragment.SaveListener() {
                        @Override
                        public void onSaved(File output, boolean isNew) {
                            // Every conversion writes to the same upload.wav in the internal
                            // cache, overwriting the previous one.
                            File upload = new File(getCacheDir(), "upload.wav");
                            try {
                                // A false result from the conversion ends the flow with nothing
                                // uploaded. The log shows both sizes in KB by integer division, so
                                // 1,600,000 bytes prints as 1562k.
                                AudioConverter.convertToMono16kWav(output.getAbsolutePath(), upload.getAbsolutePath(), new TaskResult<Boolean>() {
                                    @Override
                                    public void result(Boolean success) {
                                        if (success) {
                                            Log.e("SoundEffectPresenter", "convertToMono16k" + " : size = " + output.length() / 1024 + "k--" + upload.length() / 1024 + "k");
                                            // runOnUiThread moves the presenter call onto the UI
                                            // thread, whatever thread delivers the conversion
                                            // result.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mPresenter.uploadSoundFile(upload, name);
                                                }
                                            });
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // Exceptions from starting the conversion are rethrown unchecked
                                // out of onSaved.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBack() {
                if (saveFragment != null) {
                    getSupportFragmentManager().beginTransaction()
                            .remove(saveFragment)
                            .commitAllowingStateLoss();
                }
            }
        });

        recordFragment.setListener(new AudioRecordFragment.RecordFragmentListener() {
            @Override
            public void onClose() {
                replaceFragment(audioSelectFragment);
            }

            @Override
            public void onRecordFinish(SoundFile record) {
                // As in resultFile, the load listener is set right after the replace is committed;
                // here the source is the in-memory SoundFile from the recorder, not a file.
                replaceFragment(audioClippingFragment);
                audioClippingFragment.setLoadListener(new AudioClippingFragment.FileLoadListener() {

                    @Override
                    public SoundFile loadFromRecord() {
                        return record;
                    }
                });
            }
        });
    }

    /**
     * Every screen switch goes through this one container. commitAllowingStateLoss schedules the
     * swap even after state has been saved, instead of throwing.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Registered in initView with the GetContent contract; the MIME string passed to launch
     * filters what the picker offers.
     */
    ActivityResultLauncher<String> getContentLauncher;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the recorder's flags, so a recording thread that is still running stops at its
        // next progress report and does not post a finish.
        recordFragment.release();
    }

    @Override
    public void onUploadSuccess(boolean success) {
        // A failed upload leaves the user on the save screen with no result set.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void getAudioFile() {
        String audioMimetype = "audio/*";
        getContentLauncher.launch(audioMimetype);
    }

    /**
     * Reads the "_data" column, which holds a file system path for media-store URIs. A provider
     * without that column, or a query with no row, gives null, and the caller then falls back to
     * copying. The cursor is closed before either return.
     */
    private String getPathFromUri(Uri uri) {
        if (uri != null) {
            // 查询 "_data" 列获取文件路径
            String[] projection = {"_data"};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                String filename = null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (columnIndex >= 0) {
                        filename = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
                return filename;
            }
        }
        return null;
    }

    private void selectVideoFile() {
        String audioMimetype = "video/*";
        getContentLauncher.launch(audioMimetype);
    }

    /**
     * Returns null when the provider reports no type or MimeTypeMap knows no extension for it;
     * reloadFile then uses ".temp".
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType != null) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        return null;
    }

}
