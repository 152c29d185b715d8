/*
 * Fills search-tip rows with the name, an address line and a distance, and colours the search
 * keyword inside the name. freshData stores the keyword that convert reads, replaces the items,
 * sets the footer text and redraws. setFooter must be called before freshData, because freshData
 * writes into the footer's text view.
 */
package com.lorrilin.map.gaode.ui.amap.collection.history;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.input.TipWrapper;

import java.util.List;

public class WhiteSearchResultAdapter extends BaseQuickAdapter<TipWrapper, BaseViewHolder> {
    private TextView footerDataTv;
    private View footerView;
    private String keyword;

    public void setFooter(View footer){
        this.footerView=footer;
        footerDataTv=footer.findViewById(R.id.tv_search_foot);
        addFooterView(footer);
    }

    public WhiteSearchResultAdapter(int layoutResId, List<TipWrapper> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TipWrapper item) {
        Tip tip=item.getTip();
        String name=tip.getName();
        // Without a keyword, or when the name lacks it, plain text is shown. Otherwise only the
        // first match is coloured. For keyword "St" in "Main St", indexOf gives 5, so the span
        // covers 5 to 7.
        if(TextUtils.isEmpty(keyword)||!name.contains(keyword)){
            helper.setText(R.id.item_search_result_name,tip.getName());
        }else {
            int position=name.indexOf(keyword);
            TextView tv=helper.getView(R.id.item_search_result_name);
            SpannableString spannableString=new SpannableString(name);
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(getContext().getResources().getColor(R.color.span_address_keyword_color));
            spannableString.setSpan(colorSpan,position,position+keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }
        String address=tip.getAddress();
        // An empty address falls back to the tip's district.
        if(TextUtils.isEmpty(address))
            address=tip.getDistrict();
        // Always makes the address view visible, so a recycled row never stays hidden.
        helper.setGone(R.id.item_search_result_address,false)
                .setText(R.id.item_search_result_address,address);
        helper.setText(R.id.item_search_distance,item.getLineDistanceText());
    }

    public void freshData(String keyword,List<TipWrapper> itemList,String footerText){
        this.keyword=keyword;
        getData().clear();
        getData().addAll(itemList);
        footerDataTv.setText(footerText);
        notifyDataSetChanged();
    }
}
