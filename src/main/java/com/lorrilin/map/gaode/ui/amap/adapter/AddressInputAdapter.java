/*
 * Binds an editable list of route addresses, whose hints mark the first row as start and the last
 * as destination, and keeps selectPosition as the row that receives picked places. Typing in a row
 * clears that row's coordinate, stores the keyword and posts an AddressSearchEvent. Losing focus
 * posts EditFocusChangeEvent, and deleting a type 3 row posts PassPointRemovedEvent, all on the
 * default EventBus. inputHistory and inputAddress fill the selected row from a chosen place, and
 * addPassPoint inserts a new type 3 row before the last one and selects it. Binding gives focus
 * back to the selected row, and convert, the focus listener and the map button keep that position
 * updated.
 */
package com.lorrilin.map.gaode.ui.amap.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.input.AddressSearchEvent;
import com.lorrilin.map.gaode.ui.amap.input.EditFocusChangeEvent;
import com.lorrilin.map.gaode.ui.amap.input.MapInputActivity;
import com.lorrilin.map.gaode.ui.amap.input.PassPointRemovedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressInputAdapter extends BaseQuickAdapter<AddressInput, AddressInputAdapter.AddressInputHolder> {
    private static final String TAG = "AddressInputAdapter";

    /**
     * Only the newly selected row is rebound; its convert call then gives it focus and places the
     * cursor.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyItemChanged(selectPosition);
    }

    /**
     * -1 means no row is chosen yet; convert then treats the last row as selected and stores its
     * position here.
     */
    private int selectPosition = -1;
    /**
     * Set the first time convert focuses a row, so the soft keyboard is opened at most once for
     * this adapter.
     */
    private boolean keyBoardUsed = false;

    public AddressInputAdapter(int layoutResId, List<AddressInput> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(AddressInputHolder holder, AddressInput addressInput) {
        // Holders are not recycled, so an EditText with its focus and attached watcher stays with
        // the row it was bound for.
        holder.setIsRecyclable(false);
        // Type 1 gets a blue dot, type 2 a red one, and every other type a yellow one.
        holder.iconIv.setImageResource(addressInput.getType() == 1 ? R.drawable.circle_blue :
                addressInput.getType() == 2 ? R.drawable.circle_red : R.drawable.circle_yellow);
        // Only type 3 rows show the delete icon. Other rows hide it: GONE when the list has
        // exactly two entries, and INVISIBLE otherwise, which keeps its space in the row.
        holder.deleteIv.setVisibility(addressInput.getType() == 3 ? View.VISIBLE : getData().size() == 2 ? View.GONE : View.INVISIBLE);
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached on every row, so rows that are not type 3 must do
                // nothing here.
                if (addressInput.getType() != 3) {
                    return;
                }
                // The position is read before removal. A selected row after the deleted one shifts
                // down by one: deleting row 1 while row 3 is selected leaves row 2 selected.
                int position = holder.getAdapterPosition();
                getData().remove(addressInput);
                if (selectPosition > position) {
                    selectPosition--;
                }
                // A full refresh is needed because the hints and delete-icon visibility of the
                // other rows depend on list size and position.
                notifyDataSetChanged();
                EventBus.getDefault().post(new PassPointRemovedEvent(position));
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the coordinate picked earlier, so the row no longer points at a
                // place that does not match its text.
                addressInput.setNaviLatLng(null);

                String txt = s.toString();
                // A newline from the soft keyboard's enter key is stripped. The watcher is
                // detached while the text is reset, so setText does not call back into this
                // method, and the cleaned text is not searched again.
                if (txt.contains("\n")) {//处理虚拟按键回车
                    holder.addressEt.removeTextChangedListener(this);
                    txt = txt.replaceAll("\n", "");
                    holder.addressEt.setText(txt);
                    holder.addressEt.setSelection(txt.length());
                    holder.addressEt.addTextChangedListener(this);
                } else {
                    addressInput.setKeyword(txt);
                    // The event carries the keyword, the row's adapter position and the current
                    // time in milliseconds.
                    searchText(txt, holder.getAdapterPosition(), System.currentTimeMillis());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // The tag holds the watcher from the previous bind and it is removed here. The new watcher
        // is added only after setText, so restoring the keyword neither clears the coordinate nor
        // posts a search.
        if (holder.addressEt.getTag() != null) {
            holder.addressEt.removeTextChangedListener((TextWatcher) holder.addressEt.getTag());
        }

        // Row 0 shows the my-location hint when the item's hint is empty and the start-point hint
        // otherwise. The last row shows the destination hint, and middle rows show the generic
        // one. Row 0 is checked first, so a one-row list gets a start hint.
        holder.addressEt.setHint(holder.addressEt.getContext().getString(holder.getLayoutPosition() == 0 ? TextUtils.isEmpty(addressInput.getHint()) ?
                R.string.my_location : R.string.input_start_point : holder.getLayoutPosition() == getData().size() - 1 ? R.string.input_destination :
                R.string.input_location));
        holder.addressEt.setText(TextUtils.isEmpty(addressInput.getKeyword()) ? "" : addressInput.getKeyword());
        holder.addressEt.setTag(watcher);
        holder.addressEt.addTextChangedListener(watcher);
        holder.addressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                LogWrapper.e("焦点变化", String.valueOf(b));
                // Gaining focus makes this row the selected one. Losing focus only posts an event
                // and leaves selectPosition unchanged.
                if (!b) {
                    EventBus.getDefault().post(new EditFocusChangeEvent());
                } else {
                    selectPosition = holder.getAdapterPosition();
                    LogWrapper.e("获取焦点", selectPosition + "");
                }
            }
        });
        // The selected row takes focus, or the last row when nothing is selected. For example,
        // with three rows and selectPosition -1, row 2 is focused and selectPosition becomes 2.
        // Every other row drops focus.
        if (holder.getAdapterPosition() == selectPosition || (selectPosition == -1 && (holder.getAdapterPosition() == getData().size() - 1))) {
            selectPosition = holder.getAdapterPosition();
            holder.addressEt.setFocusable(true);
            holder.addressEt.requestFocus();
            // The cursor goes to the end of the stored keyword, or to 0 when the keyword is empty.
            holder.addressEt.setSelection(TextUtils.isEmpty(addressInput.getKeyword()) ? 0 : addressInput.getKeyword().length());
            if (!keyBoardUsed) {
                QMUIKeyboardHelper.showKeyboard(holder.addressEt, true);
                keyBoardUsed = true;
            }
        } else {
            holder.addressEt.clearFocus();
        }
        holder.addressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //如果是键盘上的按键
                LogWrapper.e("按键", (keyEvent == null ? i : keyEvent.getKeyCode()) + "");
                // Returning true consumes only the IME next action, so focus does not move on to
                // another row; other actions get the default handling.
                return i == EditorInfo.IME_ACTION_NEXT;
            }
        });
        holder.toMapInputIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is made selected before MapInputActivity opens. The adapter's context
                // must be an Activity for the cast to succeed.
                selectPosition = holder.getAdapterPosition();
                MapInputActivity.startActivity((Activity) getContext());
            }
        });
        holder.addressEt.setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View view) {
                // Tapping the field makes it focusable again and asks for focus.
                holder.addressEt.setFocusable(true);
                holder.addressEt.requestFocus();
            }
        });
    }

    /**
     * Posts the keyword with the row index and timestamp as an AddressSearchEvent; no search is
     * run here.
     */
    public void searchText(String keyword, int currentIndex, long currentTime) {
        EventBus.getDefault().post(new AddressSearchEvent(keyword, currentIndex, currentTime));
    }

    public void inputHistory(AddressHistory addressHistory) {
        // Does nothing when no row is selected or the stored position is past the end of the list.
        // Otherwise it copies the name, address, coordinates and POI id into the selected row and
        // redraws all rows.
        if (selectPosition >= 0 && selectPosition < getData().size()) {
            getData().get(selectPosition).setKeyword(addressHistory.getName());
            getData().get(selectPosition).setAddress(addressHistory.getAddress());
            getData().get(selectPosition).setNaviLatLng(new LatLng(addressHistory.getLat(), addressHistory.getLng()));
            getData().get(selectPosition).setPoiId(addressHistory.getPoiId());
            notifyDataSetChanged();
        }
    }

    public void inputAddress(Tip item) {
        if (selectPosition >= 0 && selectPosition < getData().size()) {
            // Fills the row the same way as inputHistory, using the tip's name, address, point and
            // POI id; the tip must carry a point.
            getData().get(selectPosition).setKeyword(item.getName());
            getData().get(selectPosition).setAddress(item.getAddress());
            getData().get(selectPosition).setNaviLatLng(new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude()));
            getData().get(selectPosition).setPoiId(item.getPoiID());
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts an empty type 3 entry just before the last one, selects it and returns its index.
     * For example, with two entries it lands at index 1 and the last entry moves to 2. The list
     * must not be empty, or the index would be -1.
     */
    public int addPassPoint() {
        AddressInput passPoint = new AddressInput(3);
        int position = getData().size() - 1;
        getData().add(position, passPoint);
        selectPosition = position;
        notifyDataSetChanged();
        return position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Caches the four views of one address row; requestFocus and clearFocus act on its text field
     * and log the request.
     */
    public static class AddressInputHolder extends BaseViewHolder {
        EditText addressEt;
        ImageView deleteIv;
        ImageView iconIv;
        ImageView toMapInputIv;

        public AddressInputHolder(View view) {
            super(view);
            addressEt = view.findViewById(R.id.et_address_input);
            deleteIv = view.findViewById(R.id.iv_delete);
            iconIv = view.findViewById(R.id.iv_address_icon);
            toMapInputIv = view.findViewById(R.id.iv_to_map_input);
        }

        public void requestFocus() {
            addressEt.requestFocus();
            LogWrapper.e(TAG, "请求获取焦点");
        }

        public void clearFocus() {
            addressEt.clearFocus();
            LogWrapper.e(TAG, "请求失去焦点");
        }
    }
}
