/*
 * Supplies ViewPager pages from a list of GuidePageBean, each inflated as a data-binding item
 * showing the bean's image. The binding object is the page key: instantiateItem returns it,
 * isViewFromObject matches a view to its root, and destroyItem removes that root. A button on the
 * page at index 2 forwards taps to the registered OnClickNextListener.
 */
package com.velritra.run.intelligence.model.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemGuidePageBinding;
import com.velritra.run.intelligence.model.guide.bean.GuidePageBean;

import java.util.ArrayList;
import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private OnClickNextListener onClickNextListener;
    private List<GuidePageBean> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    public GuidePageAdapter(Context context, LayoutInflater layoutInflater){
        this.mContext = context;
        this.layoutInflater = layoutInflater;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not reach the pages until this is called again.
     */
    public void setDataList(List<GuidePageBean> beans){
        mList.clear();
        mList.addAll(beans);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((ViewDataBinding)object).getRoot();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((ViewDataBinding)object).getRoot());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is true, so the inflated root is already in the container and must not be
        // added again.
        ItemGuidePageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_guide_page, container, true);
        binding.ivGuidePage.setImageResource(mList.get(position).getResId());
        // Only index 2 shows the button; with the three images from GuideViewModel, that is the
        // last page.
        if (position == 2){
            binding.tvGuidePage.setVisibility(View.VISIBLE);
        }else{
            binding.tvGuidePage.setVisibility(View.GONE);
        }
        binding.tvGuidePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickNextListener != null){
                    onClickNextListener.onClickNext();
                }
            }
        });
        return binding;
    }
    public void setOnClickNextListener(OnClickNextListener listener){
        this.onClickNextListener = listener;
    }
    public interface OnClickNextListener{
        void onClickNext();
    }
}
