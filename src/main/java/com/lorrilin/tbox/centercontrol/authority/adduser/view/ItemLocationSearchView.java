/*
 * Binds location search results into list rows, showing the address as is and the name with the
 * first occurrence of the current keyword coloured. setKeyword replaces the keyword used by later
 * binds, and the empty default leaves names plain.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.IItemLocationSearchView;

public class ItemLocationSearchView implements IItemLocationSearchView<ItemLocationSearchView.ViewHolder> {

    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.item_location_search;
    }

    @Override
    public void setData(Context context, LocationSearchResultEntity entity, ViewHolder viewHolder) {
        // Only the first match found by indexOf is coloured, over the range [index, index +
        // length). For example, the name "Central Park" with the keyword "Park" colours characters
        // 8 to 12. A null or empty keyword, or one absent from the name, sets the plain name
        // instead.
        if (!TextUtils.isEmpty(keyword) && entity.getName().contains(keyword)) {
            int index = entity.getName().indexOf(keyword);
            SpannableString spannableString = new SpannableString(entity.getName());
            spannableString.setSpan(new ForegroundColorSpan(-13011201), index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvName.setText(spannableString);
        } else {
            viewHolder.tvName.setText(entity.getName());
        }
        viewHolder.tvAddress.setText(entity.getAddress());
    }

    @Override
    public ItemLocationSearchView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Looks up the name and address views once per row so that setData can reuse them.
     */
    public class ViewHolder extends BaseViewHolder {

        TextView tvName;
        TextView tvAddress;

        public ViewHolder(View rootView) {
            super(rootView);
            tvName = (TextView) rootView.findViewById(R.id.item_search_result_name);
            tvAddress = (TextView) rootView.findViewById(R.id.item_search_result_address);
        }
    }
}
