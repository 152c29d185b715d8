/*
 * Debug screen for a flexible LED screen whose MAC arrives in the launching intent: each button
 * builds a JSON payload with LedJsonManager and sends it through FlexScreenComponent's page action
 * for that MAC. Bitmaps are scaled to the screen size, converted from RGB to LED bytes and sent as
 * a FlexFile. Raw files take two steps: a file-transfer request is sent first, and the file itself
 * goes out only when an EventBus LedEvent 449 with data 1 arrives. Send progress and results come
 * back through onSendCallback, which hands them to the main thread. Incoming device messages are
 * filtered by MAC and passed to LedReceiveManager.
 */
package com.lorrilin.flexiblescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedConstant;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;
import com.lorrilin.flexiblescreen.manager.RandomSignalManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.EncodeUtil;
import com.lorrilin.flexiblescreen.util.FileUtil;
import com.lorrilin.flexiblescreen.util.FontParser;
import com.lorrilin.flexiblescreen.util.TestTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SampleActivity extends BaseProActivity<FlexScreenPresenter> implements OnMessageEventListener, FlexScreenContract.View, OnSendListener {

    /**
     * Shared static rate set from the random-rate button, kept at 1 or more and shown to the user
     * in milliseconds.
     */
    public static int randomRate = 1000;

    public FontParser fontParser;
    public String mac;

    public EditText actionEdit;
    public EditText textEdit;
    public EditText stepDistanceEdit;
    public EditText randomRateEdit;
    public EditText addrEdit;

    public Button sendActionButton;
    public Button selectFileButton;
    public Button sendFileButton;
    public Button sendTextButton;

    public TextView infoText;
    public TextView resultText;
    public TextView resultFileText;
    public TextView progressText;

    public ImageView bitmapView;

    public Bitmap bitmap;
    public Uri fileUri;
    public String filePath;

    public int delay = 500;

    /**
     * Last FlexFile passed to sendFile, from either sendSelectedFile or sendBitmap.
     */
    public FlexFile flexFile;

    /**
     * Created with the looper of the thread that constructs the activity; onSendCallback posts to
     * it when a callback arrives on another thread.
     */
    public Handler handler = new Handler();


    /**
     * The "mac" extra set here is read back in onCreate and returned by getMac for every send.
     */
    public static void start(Context context, String mac) {
        Intent intent = new Intent(context, SampleActivity.class);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    public Switch randomSwitch;
    public Switch sendSwitch;

    public ActivityResultLauncher<String> fileLauncher;

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_sample;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionEdit = findViewById(R.id.et_action);
        textEdit = findViewById(R.id.et_text);
        stepDistanceEdit = findViewById(R.id.et_step_distance);
        randomRateEdit = findViewById(R.id.et_random_rate);
        addrEdit = findViewById(R.id.et_addr);

        sendActionButton = findViewById(R.id.bt_send_action);
        selectFileButton = findViewById(R.id.bt_select_file);
        sendFileButton = findViewById(R.id.bt_send_file);
        sendTextButton = findViewById(R.id.bt_send_text);

        infoText = findViewById(R.id.tv_info);
        resultText = findViewById(R.id.tv_result);
        resultFileText = findViewById(R.id.tv_result_file);
        progressText = findViewById(R.id.tv_progress);
        bitmapView = findViewById(R.id.iv_bitmap);

        randomSwitch = findViewById(R.id.con_switch);
        boolean connecting = RandomSignalManager.isRunning();
        // The switch is set to the manager's current state before the listener is attached, so
        // this setChecked does not start or stop RandomSignalManager.
        randomSwitch.setChecked(connecting);
        randomSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RandomSignalManager.start();
                } else {
                    RandomSignalManager.stop();
                }
            }
        });

        // When checked, the send-file button sends the picked raw file to the address typed in
        // addrEdit; when unchecked it sends a bitmap instead, so the address field is shown only
        // in raw mode.
        sendSwitch = findViewById(R.id.con_switch_send);
        sendSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogWrapper.e(TAG, "发送原始文件::" + isChecked);
                int visibility = isChecked ? View.VISIBLE : View.GONE;
                addrEdit.setVisibility(visibility);
            }
        });

        textEdit.setText("啊");
        sendActionButton.setOnClickListener(this);
        selectFileButton.setOnClickListener(this);
        sendFileButton.setOnClickListener(this);
        sendTextButton.setOnClickListener(this);

        findViewById(R.id.bt_channel_1).setOnClickListener(this);
        findViewById(R.id.bt_get_temp).setOnClickListener(this);
        findViewById(R.id.bt_tuc_clear).setOnClickListener(this);
        findViewById(R.id.bt_step_distance).setOnClickListener(this);
        findViewById(R.id.bt_random_rate).setOnClickListener(this);

        infoText.setText("screen size:" + FlexScreenManager.getImageSize());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_channel_1) {
            // Each of these buttons sends a fixed LedJsonManager payload with no user input.
            FlexScreenComponent.getPageAction().sendMessage(getMac(), LedJsonManager.getLedSize());
        } else if (id == R.id.bt_get_temp) {
            FlexScreenComponent.getPageAction().sendMessage(getMac(), LedJsonManager.requestTemp());
        } else if (id == R.id.bt_tuc_clear) {
            FlexScreenComponent.getPageAction().sendMessage(getMac(), LedJsonManager.setTuc("F"));
        } else if (id == R.id.bt_send_action) {
            // Negative numbers become 0 and unparsable input becomes 1, and status is 1 only when
            // action is above 0; for example "-3" sends action 0 with status 0, and "abc" sends
            // action 1 with status 1.
            String text1 = actionEdit.getText().toString().trim();
            int action;
            try {
                action = Integer.parseInt(text1);
                if (action < 0) action = 0;
            } catch (Exception e) {
                e.printStackTrace();
                action = 1;
            }
            int status = action > 0 ? 1 : 0;
            FlexScreenComponent.getPageAction().onActionSignal(getMac(), action, status);
        } else if (id == R.id.bt_select_file) {
            fileLauncher.launch("*/*");//选择文件
        } else if (id == R.id.bt_send_file) {
            // Raw mode only sends the transfer request here; the file itself goes out later from
            // onLedEvent.
            if (sendSwitch.isChecked()) {
                if (TextUtils.isEmpty(filePath)) {
                    Toasty.show(this, "请先选择需要发送的文件");
                    return;
                }
                if (!new File(filePath).exists()) {
                    Toasty.show(this, "发送的文件不存在");
                    return;
                }
                try {
                    // The address must be at most 8 hex digits. Long.parseLong with radix 16
                    // throws on empty or non-hex input, which lands in the catch below and shows
                    // the same toast. Shorter input is left-padded with zeros, so "1a2b" becomes
                    // "00001a2b"; dec is only logged.
                    String addr = addrEdit.getText().toString().trim().toLowerCase();
                    if (addr.length() > 8) {
                        Toasty.show(this, "请输入一个8位16进制的物理地址!");
                        return;
                    }
                    long dec = Long.parseLong(addr, 16);
                    int diff = 8 - addr.length();
                    if (diff > 0) {
                        for (int i = 0; i < diff; i++) {
                            addr = "0" + addr;
                        }
                    }
                    LogWrapper.e(TAG, "地址值::" + addr + " - " + dec);
                    FlexScreenComponent.getPageAction().sendMessage(getMac(), LedJsonManager.requestFileTransfer("10000", addr));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.show(this, "请输入一个8位16进制的物理地址!");
                }
            } else {
                //发送bitmap
                if (bitmap == null) {
                    // Used when no picked file decoded to a bitmap; the decoded resource is cached
                    // in the field for later presses.
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img64); // 从资源文件中获取图片
                }
                sendBitmap(bitmap, 1003);
            }
        } else if (id == R.id.bt_send_text) {
            sendText();
        } else if (id == R.id.bt_step_distance) {
            try {
                // Clamped to 0..5000 and stored in the global LedConstant.NAV_STEP_DISTANCE, then
                // shown in metres; non-numeric input is only logged and leaves the old value.
                int value = Integer.parseInt(stepDistanceEdit.getText().toString());
                if (value < 0) {
                    value = 0;
                } else if (value > 5000) {
                    value = 5000;
                }
                LedConstant.NAV_STEP_DISTANCE = value;
                Toasty.show(this, value + "m");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.bt_random_rate) {
            try {
                // Values below 1 become 1, so "0" or "-5" sets a rate of 1; non-numeric input
                // leaves randomRate unchanged.
                int value = Integer.parseInt(randomRateEdit.getText().toString());
                if (value < 1) value = 1;
                randomRate = value;
                Toasty.show(this, value + "ms");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the trimmed text with signal 1006 after GB2312 encoding, using the colour, level and
     * jump count in FlexScreenConfig; an empty or blank field sends nothing.
     */
    public final void sendText() {
        String text = textEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int level = FlexScreenConfig.speechLevel;
        int jumps = FlexScreenConfig.speechNum;
        text = EncodeUtil.encodeGB2312(text);
        FlexScreenComponent.getPageAction().sendMessage(getMac(), LedJsonManager.setActionText(1006, text, ColorUtil.convertLedString(FlexScreenConfig.speechColor), level, jumps));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontParser = new FontParser(this);
        mac = getIntent().getStringExtra("mac");

        // AndroidX needs the launcher registered before the activity is started, so it is done
        // here and not in a click handler. The callback copies the picked content into local
        // storage under "led" and decodes it. BitmapFactory.decodeFile returns null for a
        // non-image file, so bitmap can end up null, and the send button then falls back to the
        // bundled drawable. Any exception is only printed.
        fileLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri result) {
                        try {
                            fileUri = result;
                            filePath = FileUtil.copyTo(SampleActivity.this, fileUri, "led");
                            bitmap = BitmapFactory.decodeFile(filePath);
                            bitmapView.setImageBitmap(bitmap);
                            resultFileText.setText(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Paired with the removal in onDestroy, which runs before super.onDestroy.
        FlexScreenComponent.addMessageEventListener(this);
    }

    @Override
    public void onDestroy() {
        FlexScreenComponent.removeMessageEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onFlexFileDirect(OSSSecret ossSecret) {
        LogWrapper.e(TAG, "获取上传信息::" + ossSecret);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so it can update views. Code 430 shows the message with the current
     * time in milliseconds. Code 449 casts its data to Integer, and only the value 1 starts
     * sendSelectedFile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        int code = event.getCode();
        switch (code) {
            case 430:
                String message = event.getMessage();
                resultText.setText("结果::" + System.currentTimeMillis() + " - " + message);
                break;
            case 449:
                int type = (Integer) event.getData();
                LogWrapper.e(TAG, "文件传输回应::" + type);
                if (type == 1) {
                    sendSelectedFile();
                }
                break;
        }
    }

    /**
     * Runs after the device answers the transfer request, so it checks the path and the file
     * again. The file is wrapped with FlexFile.makeOriginalFile, and this activity receives its
     * progress through onSendCallback.
     */
    public final void sendSelectedFile() {
        try {
            if (TextUtils.isEmpty(filePath)) {
                Toasty.show(this, "请先选择需要发送的文件");
                return;
            }
            if (!new File(filePath).exists()) {
                Toasty.show(this, "发送的文件不存在");
                return;
            }
            flexFile = FlexFile.makeOriginalFile(filePath);
            FlexScreenComponent.getPageAction().sendFile(getMac(), flexFile, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(String mac, Object object) {
        // Objects.equals tolerates a null MAC on either side; events for other devices or non-JSON
        // payloads are dropped.
        if (!Objects.equals(mac, getMac())) return;
        if (!(object instanceof JSONObject)) return;

        JSONObject json = (JSONObject) object;
        LedReceiveManager.parseData(mac, json);
    }

    @Override
    public void onSendCallback(int code, Object data) {
        // Send callbacks may arrive on any thread; on the main thread they run at once, otherwise
        // they are posted to handler so handleCallback can touch views.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleCallback(code, data);
        } else {
            handler.post(() -> {
                handleCallback(code, data);
            });
        }
    }

    /**
     * Code 422 means the send succeeded: it sends action signal 1003 with status 1 and shows a
     * toast. Codes 446, 428 and 423 are only logged, and 423 is also written through writeLog.
     */
    public void handleCallback(int code, Object data) {
        String msg;
        switch (code) {
            case 422:
                FlexScreenComponent.getPageAction().onActionSignal(getMac(), 1003, 1);
                Toasty.show(getContext(), getString(R.string.flex_screen_sync_success));
                break;
            case 446:
                LogWrapper.e(TAG, "发送信息校验成功");
                break;
            case 428:
                LogWrapper.e(TAG, "发送信息校验失败!");
                break;
            case 423:
                LogWrapper.e(TAG, "文件发送失败!");
                FlexScreenComponent.getPageAction().writeLog("文件发送失败");
                break;
            case 437:
                // Progress data is a Pair of (total, sent); anything else is ignored. The multiply
                // happens before the integer division, so total 200 and sent 50 gives 5000/200 =
                // 25% rather than 0.
                if (!(data instanceof Pair)) return;
                Pair<Integer, Integer> pair = (Pair) data;
                int total = pair.first;
                int sent = pair.second;
                msg = "文件传输:" + sent * 100 / total + "% - " + total + " - " + sent;
                LogWrapper.e(TAG, msg);
                progressText.setText(msg);
                break;
        }
    }

    /**
     * 读取资源文件到字节数组中
     *
     * @param context    上下文
     * @param resourceId 资源ID，如R.raw.filename
     * @return 字节数组
     */
    public byte[] readRawResourceToByteArray(Context context, int resourceId) {
        // Copies the resource in 1024-byte chunks until read returns -1; the output stream is
        // closed in finally whether or not reading failed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the bitmap to the screen size only when its size differs. It then extracts RGB bytes
     * and converts them to LED bytes with the converter chosen for the screen's image size,
     * returning quietly if conversion gives null. The FlexFile is built from ledData in memory,
     * not from a file.
     */
    public final void sendBitmap(Bitmap bitmap, int signal) {
        try {
            int screenWidth = FlexScreenManager.getWidth();
            int screenHeight = FlexScreenManager.getHeight();
            LogWrapper.e(TAG, "bitmap::" + screenWidth + " x " + screenHeight + " - " + bitmap.getWidth() + " - " + bitmap.getHeight());
            if (bitmap.getWidth() != screenWidth || bitmap.getHeight() != screenHeight) {
                bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
            }
            byte[] rgbData = BitmapUtil.extractBitmap2RGB(bitmap);
            LogWrapper.e(TAG, "rgb数据::" + rgbData.length + " - " + toHexText(rgbData));
            byte[] ledData = PixelConverterManager.getConverter(FlexScreenManager.getImageSize()).convertRGB2LED(rgbData, screenWidth, screenHeight);
            if (ledData == null) return;
            LogWrapper.e(TAG, "led数据::" + ledData.length + " - " + toHexText(ledData));

            // Hex dumps of the RGB and LED data are saved. filePath is replaced with the RGB dump
            // path, so a later raw-mode send uses that dump unless the user picks another file.
            String path1 = TestTool.saveBitmapData(this, toHexText(rgbData).getBytes());
            String path2 = TestTool.saveBitmapDataOut(this, toHexText(ledData).getBytes());
            LogWrapper.e(TAG, "保存路径::" + path1 + " - " + path2);
            this.filePath = path1;
            resultFileText.setText(path1);

            if (TextUtils.isEmpty(filePath)) {
                Toasty.show(this, "请先选择需要发送的文件");
                return;
            }
            if (!new File(filePath).exists()) {
                Toasty.show(this, "发送的文件不存在");
                return;
            }
            // Signal comes from the caller (1003 from the send button); the frame size is the
            // screen size.
            flexFile = new FlexFile(1, signal, 1, screenWidth, screenHeight, 500, ledData);
            FlexScreenComponent.getPageAction().sendFile(getMac(), flexFile, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowercase hex, space-separated; each 192nd byte is followed by " - " plus its 1-based count
     * and a newline, so byte 192 ends with " - 192".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (byte b : bytes) {
            i++;
            if (i % 192 == 0) {
                sb.append(String.format("%02x", b)).append(" - " + i + "\n");
            } else {
                sb.append(String.format("%02x", b)).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Uses the uppercase tokens from toHexArray; counting from 1, every 192nd token is followed by
     * a newline and all others by a space.
     */
    public final String toHexText(byte[] bytes) {
        String[] hexArray = toHexArray(bytes);

        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= hexArray.length; i++) {
            if (i % 192 == 0) {
                sb.append(hexArray[i - 1]).append("\n");
            } else {
                sb.append(hexArray[i - 1]).append(" ");
            }
        }
        return sb.toString();
    }

    public final String[] toHexArray(byte[] bytes) {
        int length = bytes.length;
        String[] array = new String[length];
        for (int i = 0; i < length; i++) {
            array[i] = String.format("%02X", bytes[i]);
        }
        return array;
    }

    public final String getMac() {
        return mac;
    }
}
