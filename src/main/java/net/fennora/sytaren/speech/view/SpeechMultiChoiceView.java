/*
 * Shows a list of candidates for a spoken dialog and turns each way of choosing one into a fake
 * speech-recognition result sent to VoicePresenter.fakeAsrSuccess, with the 1-based position as
 * its serial. A choice can come from tapping a row, saying one of five keywords, or pressing the
 * keys reported through OnWrcKeyListener. The inner ChoiceAdapter draws each row, either through a
 * caller-supplied CustomItem or a default layout, and highlights the row at currentIndex. Key
 * presses, voice selection and paging in refreshItemData move currentIndex, and the page size
 * depends on orientation. selectedIndex records a committed choice and blocks further taps until
 * resetSelectIndex clears it.
 */
package net.fennora.sytaren.speech.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fennora.sytaren.ble.listener.OnWrcKeyListener;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.BaseProjectableActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.inter.SpeechConstant;
import net.fennora.sytaren.common.view.OnItemSingleClickListener;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.R;
import net.fennora.sytaren.speech.engine.EngineManager;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.speech.presenter.MVWPresenter;
import net.fennora.sytaren.speech.presenter.TTSPlayEntry;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.tts.TTS_SPEAK_LEVEL;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.L;

public class SpeechMultiChoiceView extends FrameLayout implements OnWrcKeyListener, OnThemeChangedListener {
    public static final String TAG = "SpeechMultiChoiceView";
    private Context context = null;
    private LayoutInflater inflater = null;
    private ListView listView = null;
    private TextView titleText = null;
    private TextView subtitleText = null;
    private ImageView backIcon = null;
    private ImageView speechIcon;
    private VoiceView voiceView;
    /**
     * Shared with the adapter, which reads it at bind time; a null list gives an empty adapter.
     */
    private List<SpeechConstant.ItemEntry> itemEntries = null;
    /**
     * When non-null, the adapter lets it build every row instead of using the default row layout.
     */
    private SpeechConstant.CustomItem customItem = null;
    private ChoiceAdapter adapter = null;
    /**
     * Index of the committed choice, or -1 when there is none; item clicks are ignored while it is
     * 0 or more, and onBackPressed only sends its fixed result while it is -1.
     */
    private int selectedIndex = -1;
    /**
     * Zero-based row that the adapter highlights and the list scrolls to; the up keys wrap it
     * around the list, and paging moves it to the first row of a page.
     */
    private int currentIndex = 0;
    /**
     * One-based page number used by refreshItemData; onOrientationChanged recomputes it from
     * currentIndex.
     */
    private int page = 1;

    /**
     * Set only after a real detach; the up-key handlers do nothing once it is true.
     */
    private boolean detached = false;

    public int getmSelectedIndex() {
        return selectedIndex;
    }

    /**
     * These recognition-state calls reach voiceView only while it is shown, which
     * onOrientationChanged does only in landscape; in portrait they are dropped.
     */
    public void recognizeEnd() {
        if(voiceView.getVisibility()!=VISIBLE){
            return;
        }
        voiceView.recognizeEnd();
    }

    public void recognizingVoice() {
        if(voiceView.getVisibility()!=VISIBLE){
            return;
        }
        voiceView.recognizingVoice();
    }

    /**
     * progress is passed unchanged to voiceView's recording display.
     */
    public void executeMonitoring(int progress) {
        if(voiceView.getVisibility()!= VISIBLE){
            return;
        }
        voiceView.recordingVoice(progress);
    }


    /**
     * Caches the default row's child views in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    private class ViewHolder {
        TextView indexText;
        ImageView headImage;
        TextView titleText;
        TextView subtitleText;
        TextView descriptionText;
    }

    /**
     * Reads the outer itemEntries, customItem and currentIndex each time a row is bound, so
     * callers change those fields and then call notifyDataSetChanged to redraw.
     */
    private class ChoiceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if(itemEntries != null) {
                return itemEntries.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if(itemEntries != null) {
                return itemEntries.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View contentView;
            if(customItem != null) {
                contentView = convertView;
                if(itemEntries != null) {
                    contentView = customItem.bindView(getContext(), itemEntries.get(position), position, convertView);
                }
            } else {
                contentView = convertView;
                // Only a fresh row is inflated; a recycled convertView from this branch already
                // holds its ViewHolder in the tag.
                if(contentView == null) {
                    if(inflater != null) {
                        contentView = inflater.inflate(R.layout.speech_multi_choice_list_item_default, null);
                        ViewHolder viewHolder = new ViewHolder();
                        viewHolder.indexText = contentView.findViewById(R.id.speech_multi_choice_index_text);
                        viewHolder.headImage = contentView.findViewById(R.id.speech_multi_choice_head_image);
                        viewHolder.titleText = contentView.findViewById(R.id.speech_multi_choice_title_text);
                        viewHolder.subtitleText = contentView.findViewById(R.id.speech_multi_choice_subtitle_text);
                        viewHolder.descriptionText = contentView.findViewById(R.id.speech_multi_choice_description_text);
                        contentView.setTag(viewHolder);
                    } else {
                        contentView = null;
                    }
                }
                SpeechConstant.ItemEntry entry = null;
                if(itemEntries != null) {
                    entry = itemEntries.get(position);
                }
                ViewHolder viewHolder = (ViewHolder) contentView.getTag();
                // The label is 1-based to match the serial sent on selection, e.g. position 0
                // shows 1.
                viewHolder.indexText.setText(String.format(Locale.ENGLISH ,"%d", position + 1));
                ImageView headImageView = viewHolder.headImage;
                // The head image is shown when the entry reports a drawable for this position and
                // getDrawable returns a ColorDrawable. It is hidden when the entry reports none,
                // and in any other case it keeps the visibility the recycled row had.
                if(entry != null) {
                    if(entry.hasDrawable(position)) {
                        Drawable imgDrawable = entry.getDrawable(headImageView);
                        if(imgDrawable != null) {
                            if(imgDrawable instanceof ColorDrawable) {
                                headImageView.setVisibility(VISIBLE);
                            }
                        }
                    } else {
                        headImageView.setVisibility(GONE);
                    }
                }
                TextView titleTextView = viewHolder.titleText;
                String titleStr = null;
                if(entry != null) {
                    titleStr = entry.getTitle();
                }
                // Each text line is hidden when its string is null, so a row shrinks to the lines
                // its entry provides.
                if(titleStr != null) {
                    titleTextView.setText(titleStr);
                    titleTextView.setVisibility(VISIBLE);
                } else {
                    titleTextView.setVisibility(GONE);
                }
                TextView subtitleTextView = viewHolder.subtitleText;
                String subtitleStr = null;
                if(entry != null) {
                    subtitleStr = entry.getSubTitle();
                }
                if(subtitleStr != null) {
                    subtitleTextView.setText(subtitleStr);
                    subtitleTextView.setVisibility(VISIBLE);
                } else {
                    subtitleTextView.setVisibility(GONE);
                }
                TextView descriptionTextView = viewHolder.descriptionText;
                String descriptionStr = null;
                if(entry != null) {
                    descriptionStr = entry.getDescription();
                }
                if(descriptionStr != null) {
                    descriptionTextView.setText(descriptionStr);
                    descriptionTextView.setVisibility(VISIBLE);
                } else {
                    descriptionTextView.setVisibility(GONE);
                }

                // Colours are read from the current theme on every bind, which is how
                // onThemeChanged can recolour rows with just notifyDataSetChanged.
                Theme theme = ThemeManager.get().getPhoneTheme();
                viewHolder.indexText.setTextColor(theme.color(R.color.C_Text_Main));
                viewHolder.titleText.setTextColor(theme.color(R.color.C_Text_Main));
                viewHolder.subtitleText.setTextColor(theme.color(R.color.C_Text_Scend));
                viewHolder.descriptionText.setTextColor(theme.color(R.color.C_Text_Focus));
            }
            if(contentView != null) {
                Theme theme = ThemeManager.get().getPhoneTheme();
                // The row at currentIndex gets the selection colour and every other row gets the
                // list background.
                if(position == currentIndex) {
                    contentView.setBackgroundColor(theme.color(R.color.C_List_Sel));
                } else {
                    contentView.setBackgroundColor(theme.color(R.color.C_List_Bg));
                }
            }
            return contentView;
        }
    }

    public SpeechMultiChoiceView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SpeechMultiChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SpeechMultiChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 语音命令识别监听器
     */
    private MVWListener mvwListener = new MVWListener() {

        // The five keywords given to the wake-word engine; mvwSuccess maps them, in this same
        // order, to serials 1 to 5.
        @Override
        public List<String> getMvwWords() {
            return Arrays.asList("第一个", "第二个","第三个", "第四个", "第五个");
        }

        // A matched keyword becomes a fake recognition result whose serial is its 1-based
        // position, e.g. the third keyword gives serial 3, the same shape the click and key paths
        // send. Returning true marks the keyword as handled; an unknown keyword returns false with
        // no side effects.
        @Override
        public boolean mvwSuccess(String keyword, IProcessInterceptor interceptor) {
            int index = -1;
            if ("第一个".equalsIgnoreCase(keyword)) {
                index = 1;
            } else if ("第二个".equalsIgnoreCase(keyword)) {
                index = 2;
            } else if ("第三个".equalsIgnoreCase(keyword)) {
                index = 3;
            } else if ("第四个".equalsIgnoreCase(keyword)) {
                index = 4;
            } else if ("第五个".equalsIgnoreCase(keyword)) {
                index = 5;
            }
            if (index > 0) {
                // Continue-listening is switched on before the fake result is delivered, as in the
                // click, right-down-key and back paths.
                VoicePresenter.getPresenter().setMultiContinueListening(true);
                SRData model = new SRData();
                model.setRawText("第" + index + "个");

                final SRData.ASR_Result result = new SRData.ASR_Result();
                final SRData.ResultObject resultObject = new SRData.ResultObject();
                resultObject.setSerial(index + "");
                result.setResultObject(resultObject);
                model.setResult(result);

                VoicePresenter.getPresenter().fakeAsrSuccess(model);
                return true;
            }
            return false;
        }

        @Override
        public String getStatFriendlyName() {
            return "语音多结果选择";
        }
    };

    /**
     * Inflates the list layout into this frame, wires the back icon and starts in portrait mode:
     * page size 6, speech icon shown, voiceView hidden. Field initializers run before any
     * constructor body, so mvwListener, backClickListener and the pageSize initializer of 3 are
     * already set here, and the 6 written here replaces that 3. The keyword listener is registered
     * even if inflation did not happen.
     */
    private void init() {
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View rootView = inflater.inflate(R.layout.speech_multi_choice_list, null);
                listView = rootView.findViewById(R.id.speech_multi_choice_listview);
                if (listView != null) {
                    // A transparent selector leaves all row highlighting to the adapter's
                    // background colours.
                    listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                }
                titleText = rootView.findViewById(R.id.speech_multi_choice_tv_title);
                subtitleText = rootView.findViewById(R.id.speech_multi_choice_tv_subtitle);
                backIcon = rootView.findViewById(R.id.speech_multi_choice_iv_back);
                speechIcon = rootView.findViewById(R.id.speech_multi_choice_iv_speech);
                if (backIcon != null) {
                    backIcon.setOnClickListener(backClickListener);
                }
                voiceView = rootView.findViewById(R.id.speech_voice);
                addView(rootView);
                pageSize = 6;
                speechIcon.setVisibility(VISIBLE);
                voiceView.setVisibility(GONE);
            }
        }
        MVWPresenter.getInstance().addMVMCommandListener(mvwListener);
    }

    /**
     * Acts only on the back icon and only when the context is a BaseActivity; onLeftDownKey
     * reaches it through performClick.
     */
    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.speech_multi_choice_iv_back && context instanceof BaseActivity) {
                ((BaseActivity) context).onBackPressed();
            }
        }
    };

    public void setCustomTitle(String title) {
        if(titleText != null) {
            titleText.setText(title);
        }
    }

    public void setCustomSubTitle(String subTitle) {
        if(subtitleText != null) {
            subtitleText.setText(subTitle);
        }
    }

    /**
     * Only stores the value. setItemData compares this field with its own argument to decide
     * whether the current adapter can be kept.
     */
    public void setCustomItemView(SpeechConstant.CustomItem customItem) {
        this.customItem = customItem;
    }

    /**
     * Always returns true and always switches continue-listening on. A fixed raw-text result is
     * injected only while nothing has been selected; after a choice nothing else happens.
     */
    public boolean onBackPressed() {
        VoicePresenter.getPresenter().setMultiContinueListening(true);
        if( selectedIndex == -1){
            SRData model = new SRData();
            model.setRawText("取消");

            VoicePresenter.getPresenter().fakeAsrSuccess(model);
            return true;
        }
        return true;
    }


    @Override
    protected void onDetachedFromWindow() {
        // While a view switch is in progress, the whole teardown is skipped, including super. As a
        // result, detached stays false and the keyword listener stays registered.
        if(BaseProjectableActivity.sSwitchingView.get()) return;
        super.onDetachedFromWindow();
        detached = true;
        MVWPresenter.getInstance().removeMVMCommandListener(mvwListener);
    }


    /**
     * Keeps the current adapter and only redraws when the argument is the same CustomItem instance
     * as the one stored by setCustomItemView. Otherwise it installs a new adapter and click
     * handler, and that handler uses the argument rather than the field.
     */
    public void setItemData(SpeechConstant.CustomItem customItem, List<SpeechConstant.ItemEntry> itemEntries) {
        this.itemEntries = itemEntries;
        if(adapter != null && this.customItem == customItem) {
            this.adapter.notifyDataSetChanged();
        } else {
            adapter = new ChoiceAdapter();
            if(listView != null) {
                listView.setAdapter(adapter);
                // When EngineManager.isTxz() is true, the click stops speech and passes the
                // 1-based position to the CustomItem. Otherwise it records selectedIndex and sends
                // a fake result, e.g. position 2 gives raw text built from 3 and serial 3.
                listView.setOnItemClickListener(new OnItemSingleClickListener(600) {
                    @Override
                    public void onItemSingleClick(AdapterView<?> parent, View view, int position, long id) {
                        if (EngineManager.isTxz()) {
                            if (customItem!=null) {
                                TTSPresenter.getPresenter(context).stopSpeak();
                                customItem.setSelectIndex(position + 1);
                            }
                        } else {
                            // A choice already made blocks further clicks until resetSelectIndex
                            // sets selectedIndex back to -1.
                            if (selectedIndex < 0) {
                                selectedIndex = position;
                                VoicePresenter.getPresenter().setMultiContinueListening(true);
                                SRData model = new SRData();
                                model.setRawText("第" + (position + 1) + "个");

                                final SRData.ASR_Result result = new SRData.ASR_Result();
                                final SRData.ResultObject resultObject = new SRData.ResultObject();
                                resultObject.setSerial((position + 1) + "");
                                result.setResultObject(resultObject);
                                model.setResult(result);

                                VoicePresenter.getPresenter().fakeAsrSuccess(model);
                                List<SpeechConstant.ItemEntry> entries = SpeechMultiChoiceView.this.itemEntries;
                                if (entries != null && entries.size() != 0) {
                                    entries.get(0).hasDrawable(0);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Rows per page for refreshItemData. init sets it to 6 after this initializer, and
     * onOrientationChanged switches it between 3 and 6.
     */
    private int pageSize = 3;

    /**
     * selectedIndex is written at once on the caller's thread, while currentIndex, the redraw and
     * the scroll run on the UI thread; with a context that is not a BaseActivity, only
     * selectedIndex changes.
     */
    public void setSelectedByVoice(int index) {
        this.selectedIndex = index;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).runOnUiThread(() -> {
                currentIndex = index;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (listView != null) {
                    listView.setSelection(selectedIndex);
                }
            });
        }
    }

    /**
     *
     * @param type 1 next page, -1 previous page, anything else does nothing
     * @return 1 on the last page, -1 on the first page, 3 when there is only one page, otherwise 0
     */
    public int refreshItemData(int type, int progress) {
        // A type of 0 returns 0 before any page arithmetic.
        if (type == 0) {
            return 0;
        }
        // The page count rounds up, e.g. 14 entries with page size 6 give 14 / 6 + 1 = 3 pages; a
        // null list gives 0.
        int pageCount = 0;
        if (itemEntries != null) {
            if (itemEntries.size() % pageSize == 0) {
                pageCount = itemEntries.size() / pageSize;
            } else {
                pageCount = itemEntries.size() / pageSize + 1;
            }
        }
        if (type == 1) {
            // On the last page, forward paging does not move and reports 1, or 3 when that page is
            // also the only one.
            if (page == pageCount) {
                if (pageCount == 1) {
                    return 3;
                }
                return 1;
            }
            // The next page starts at page * pageSize, clamped so a full page stays in view. With
            // 14 entries and size 6, page 1 moves to 6 and page 2 would move to 12 but is clamped
            // to 14 - 6 = 8, making page 3.
            currentIndex = page * pageSize;
            if (itemEntries != null) {
                if (currentIndex > itemEntries.size() - pageSize) {
                    currentIndex = itemEntries.size() - pageSize;
                }
            }
            page++;
            if (page >= pageCount) {
                page = pageCount;
            }
        } else if (type == -1) {
            if (page == 1) {
                if (pageCount != 1) {
                    return -1;
                }
                return 3;
            }
            // Back paging moves to the first row of the previous page, e.g. from page 3 with size
            // 6 to index (3 - 2) * 6 = 6 and page 2.
            currentIndex = (page - 2) * pageSize;
            page--;
            if (page <= 0) {
                page = 0;
            }
        } else {
            return 0;
        }
        L.e(TAG, "-----------refreshItemData----------");
        // The redraw and scroll are posted to the UI thread, and only for a BaseActivity context;
        // the index and page changes above happen on the caller's thread either way.
        Context context = this.context;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (listView != null) {
                    listView.setSelection(currentIndex);
                }
            });
        }
        return 0;
    }

    /**
     * Clears the committed choice, so clicks and the back result are accepted again. It then
     * redraws and scrolls to currentIndex on the UI thread.
     */
    public void resetSelectIndex() {
        L.e(TAG, "-----------resetSelectIndex----------" + currentIndex);
        selectedIndex = -1;
        Context context1 = context;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context1).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        if (currentIndex > adapter.getCount()) {
                            if (listView != null) {
                                listView.setSelection(0);
                            }
                        }
                        if (listView != null) {
                            listView.setSelection(currentIndex);
                        }
                    }
                }
            });
        }
    }

    /**
     * Handled as back: clicking the back icon runs the activity's onBackPressed through
     * backClickListener.
     */
    @Override
    public boolean onLeftDownKey(int keyCode) {
        if (backIcon != null) {
            backIcon.performClick();
        }
        return false;
    }

    /**
     * Commits the highlighted row without the selectedIndex check that the click path makes,
     * sending serial currentIndex + 1, e.g. row 0 sends 1.
     */
    @Override
    public boolean onRightDownKey(int keyCode) {
        VoicePresenter.getPresenter().setMultiContinueListening(true);
        selectedIndex = currentIndex;
        SRData model = new SRData();
        model.setRawText("第" + (currentIndex + 1) + "个");
        final SRData.ASR_Result result = new SRData.ASR_Result();
        final SRData.ResultObject resultObject = new SRData.ResultObject();
        resultObject.setSerial((currentIndex + 1) + "");
        result.setResultObject(resultObject);
        model.setResult(result);

        VoicePresenter.getPresenter().fakeAsrSuccess(model);
        if (itemEntries != null && itemEntries.size() != 0) {
            itemEntries.get(0).hasDrawable(0);
        }
        return false;
    }

    /**
     * Moves the highlight one row up, wrapping from 0 to the last row (with 5 rows, 0 becomes 4).
     * It scrolls there and queues the row's ttsContent for speech at SELF level. Before speaking,
     * recognition is ended, continue-listening is switched off and the speech icon is reset. It
     * does nothing after a real detach or when the list is empty.
     */
    @Override
    public boolean onLeftUpKey(int keyCode) {
        if (!detached) {
            if (itemEntries == null || itemEntries.size() == 0) {
                return false;
            }
            currentIndex = currentIndex - 1;
            if (currentIndex < 0) {
                currentIndex = itemEntries.size() - 1;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (listView != null) {
                listView.setSelection(currentIndex);
            }
            // The text is read now into a final local, so later highlight moves do not change what
            // this queued entry speaks.
            final String content = itemEntries.get(currentIndex).ttsContent();
            VoicePresenter.getPresenter().endASR();
            VoicePresenter.getPresenter().setMultiContinueListening(false);
            speechIcon.setImageResource(R.drawable.dialog_speech_normal);
            // Falls back to the application instance when context is null.
            TTSPresenter.getPresenter(context != null ? context : MainApplication.getInstance()).addEntry(new TTSPlayEntry() {
                @Override
                public TTS_SPEAK_LEVEL playLevel() {
                    return TTS_SPEAK_LEVEL.SELF;
                }

                @Override
                public String ttsContentHead() {
                    return content;
                }
            });
        }
        return false;
    }

    /**
     * Same steps as onLeftUpKey but moving down, wrapping from the last row to 0 (with 5 rows, 4
     * becomes 0).
     */
    @Override
    public boolean onRightUpKey(int keyCode) {
        if (!detached) {
            if (itemEntries == null || itemEntries.size() == 0) {
                return false;
            }
            currentIndex = currentIndex + 1;
            if (currentIndex > itemEntries.size() - 1) {
                currentIndex = 0;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (listView != null) {
                listView.setSelection(currentIndex);
            }
            final String content = itemEntries.get(currentIndex).ttsContent();
            VoicePresenter.getPresenter().endASR();
            VoicePresenter.getPresenter().setMultiContinueListening(false);
            speechIcon.setImageResource(R.drawable.dialog_speech_normal);
            TTSPresenter.getPresenter(context != null ? context : MainApplication.getInstance()).addEntry(new TTSPlayEntry() {
                @Override
                public TTS_SPEAK_LEVEL playLevel() {
                    return TTS_SPEAK_LEVEL.SELF;
                }

                @Override
                public String ttsContentHead() {
                    L.i(TAG,"------------"+itemEntries.size()+"----------"+currentIndex);
                    return content;
                }
            });
        }
        return false;
    }

    /**
     * The centre and mini keys change no state here and only return fixed values.
     */
    @Override
    public int onCenterKey(int keyCode) {
        return 0;
    }

    @Override
    public int onMiniCenterKey(int keyCode) {
        return -1;
    }
    @Override
    public boolean onMiniLeftKey(int keyCode) {
        return false;
    }

    @Override
    public boolean onMiniRightKey(int keyCode) {
        return false;
    }

    /**
     * Landscape shows voiceView with 3 rows per page, and portrait shows the speech icon with 6.
     * page is recomputed from the highlight, e.g. currentIndex 7 in landscape gives 7 / 3 + 1 = 3;
     * with currentIndex 0, page keeps its old value.
     */
    public void onOrientationChanged(boolean landscape) {
        if (landscape) {
            pageSize = 3;
            voiceView.setVisibility(VISIBLE);
            speechIcon.setVisibility(GONE);
        } else {
            pageSize = 6;
            speechIcon.setVisibility(VISIBLE);
            voiceView.setVisibility(GONE);
        }
        if (currentIndex != 0) {
            page = currentIndex / pageSize + 1;
        }
    }

    /**
     * Rows take their colours from the theme inside getView, so a redraw is enough.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
