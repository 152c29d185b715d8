/*
 * Shows the detail screen for one piece of feedback: one row per FeedBackDetailBean, each bound
 * with the shared head bean that the constructor reads from the view model. Only row 0 shows the
 * head section. Each row that has photos or replies gets its own nested RecyclerView, with a fresh
 * inner adapter built on every bind. setBeans only stores the list and makes no notify call, so
 * new data appears only after a later layout pass or a notify made elsewhere. Tapping a photo
 * opens a PhotoPreviewDialog through the FragmentManager passed to the constructor.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemFeedBackDetailBinding;
import com.velritra.run.intelligence.databinding.ItemFeedBackDetailReplyContentBinding;
import com.velritra.run.intelligence.databinding.ItemPhotoViewBinding;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.dialog.PhotoPreviewDialog;

import java.util.List;

/**
 * 点击反馈后的，反馈详情 + 以及回复内容，列表数据适配器！
 */
public class FeedBackDetailListAdapter extends RecyclerView.Adapter<FeedBackDetailListAdapter.CommonHolder> {


    /**
     * Used to set up the nested RecyclerViews and to build their inner adapters.
     */
    protected Context mContext;
    /**
     * The caller's list is kept as it is, not copied. It stays null until setBeans is called.
     */
    protected List<FeedBackDetailBean> mBeans = null;
    protected FeedBackDetailViewModel viewModel;
    /**
     * Read once in the constructor. Later changes to viewModel.feedBackHeadBeanField are not seen
     * by this adapter. It stays null if the field was empty at that moment.
     */
    protected FeedBackHeadBean mFeedBackHeadBean = null;
    /**
     * Used by the inner photo adapter to show the preview dialog, which is why the inner adapters
     * are non-static inner classes.
     */
    private FragmentManager mFragmentManager;

    public FeedBackDetailListAdapter(Context context, FragmentManager fragmentManager, FeedBackDetailViewModel viewModel) {
        mContext = context;
        mFragmentManager = fragmentManager;
        this.viewModel = viewModel;

        // If the field is empty here, mFeedBackHeadBean stays null for the adapter's whole life.
        // The rows then bind a null head and hide the car type.
        FeedBackHeadBean feedBackHeadBean = viewModel.feedBackHeadBeanField.get();
        if (feedBackHeadBean != null) {
            mFeedBackHeadBean = feedBackHeadBean;
        }
    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, and onBindViewHolder switches its sections on or off.
        ItemFeedBackDetailBinding mBinding = ItemFeedBackDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int position) {
        ItemFeedBackDetailBinding mBinding = (ItemFeedBackDetailBinding) commonHolder.mBinding;

        FeedBackDetailBean feedBackDetailBean = mBeans.get(position);

        // The reply time string is parsed to a long, then formatted as "yy.MM.dd HH:mm". Unlike
        // the reply adapter below, there is no check for a zero result here.
        long dateString = TimeUtil.parseStringTolong(feedBackDetailBean.getReplyTime());
        String distributeTime = TimeUtil.getFormattedDateStringWithoutMilliseconds(dateString, "yy.MM.dd HH:mm");

        //将反馈头部数据绑定，进行展示---绑定的是反馈，列表中传递的数据，进行绑定展示
        mBinding.setHeadBean(mFeedBackHeadBean);

        //将当前回复的时间，赋值一下！
        mBinding.setDisplayReplyTime(distributeTime);

        //针对当前的反馈条目，进行数据绑定设置！
        mBinding.setBean(feedBackDetailBean);

        //设置车型显示隐藏，以及车型类型赋值：
        if (mFeedBackHeadBean != null && mFeedBackHeadBean.getCarType() != null && mFeedBackHeadBean.getCarType().length() > 0) {
            mBinding.setHeadBean(mFeedBackHeadBean);
            // The car type shows only when the head bean exists and its car type is a non-empty
            // string. A null head or an empty string takes the GONE branch.
            mBinding.itemCarType.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemCarType.setVisibility(View.GONE);
        }

        //第一条显示反馈头部详情
        if (position == 0) {
            // Holders are recycled, so both branches set visibility. Otherwise a holder first used
            // for row 0 would keep showing the head section when reused for a later row.
            mBinding.itemHeadFeedBackView.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemHeadFeedBackView.setVisibility(View.GONE);
        }

        //当前反馈中还有用户反馈的图片数据，那么进行照片列表展示
        List<PhotoBean> photoBeans = feedBackDetailBean.getFileList();
        // A null or empty photo list hides the photo grid.
        if (photoBeans != null && photoBeans.size() > 0) {
            // Visibility is set explicitly in both branches, because a recycled holder may come
            // from a row that had photos.
            mBinding.itemPhotosRecycler.setVisibility(View.VISIBLE);
            setupPhotoRecyclerView(mBinding, photoBeans);
        } else {
            mBinding.itemPhotosRecycler.setVisibility(View.GONE);
        }

        //列表中存在回复列表，那么将回复列表中的数据进行展示
        List<FeedBackReplyBean> feedBackReplyBeans = feedBackDetailBean.getUserFeedbackReplyDoList();
        if (feedBackReplyBeans != null && feedBackReplyBeans.size() > 0) {
            // Shown only when the reply list is non-null and non-empty. Otherwise it is hidden, so
            // a recycled row does not keep an earlier row's replies.
            mBinding.linearHasReply.setVisibility(View.VISIBLE);
            setupFeedBackReplyRecyclerView(mBinding, feedBackReplyBeans);
        } else {
            mBinding.linearHasReply.setVisibility(View.GONE);
        }

        //刷新
        commonHolder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setBeans has given a list, so the RecyclerView asks for no rows before
        // then.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * 针对每一条点击反馈后的反馈详情，表现出来的图片列表展示
     *
     * @param mBinding 当前的数据绑定，对象
     * @param beans    图片地址列表
     */
    public void setupPhotoRecyclerView(ItemFeedBackDetailBinding mBinding, List<PhotoBean> beans) {
        //此处，是单纯的照片展示！
        RecyclerViewUtils.initClockInGridRecyclerView(mContext, mBinding.itemPhotosRecycler, 0, R.color.transparent);
        // A new grid adapter is made on every bind, so the nested list always shows this row's
        // photos and not a recycled row's.
        MyItemPhotoListAdapter itemPhotoListAdapter = new MyItemPhotoListAdapter(mContext);
        mBinding.itemPhotosRecycler.setAdapter(itemPhotoListAdapter);
        // The inner setBeans makes no notify call. The data is handed over right after setAdapter,
        // before the nested list lays out its items.
        itemPhotoListAdapter.setBeans(beans);
    }

    /**
     * 设置当前某一条反馈的回复详情！---回复内容单独作为recyclerView进行展示
     *
     * @param mBinding                  到当前的数据绑定，对象
     * @param userFeedbackReplyBeanList 用户回复列表
     */
    public void setupFeedBackReplyRecyclerView(ItemFeedBackDetailBinding mBinding, List<FeedBackReplyBean> userFeedbackReplyBeanList) {
        // Same pattern as the photo grid, but with a linear list: the nested list is set up and
        // filled again on every bind.
        RecyclerViewUtils.initLinearRecyclerView(mContext, mBinding.replyContentRecycler, 0, R.color.transparent);
        MyItemReplyContentListAdapter adapter = new MyItemReplyContentListAdapter(mContext);
        mBinding.replyContentRecycler.setAdapter(adapter);
        adapter.setBeans(userFeedbackReplyBeanList);
    }


    /**
     * 对外开放入口，进行数据静默刷新
     **/
    public void setBeans(List<FeedBackDetailBean> beans) {
        // Only the reference is swapped. With no notifyDataSetChanged, rows already on screen keep
        // their old bindings until the RecyclerView lays out again.
        mBeans = beans;
    }


    /**
     * 对于回复列表，进行展示，带有回复时间
     */
    class MyItemReplyContentListAdapter extends RecyclerView.Adapter<MyItemReplyContentListAdapter.CommonHolder> {

        /**
         * The reply list of one detail row, given after construction by setBeans.
         */
        protected List<FeedBackReplyBean> mBeans;
        protected Context mContext;

        public MyItemReplyContentListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ItemFeedBackDetailReplyContentBinding mBinding = ItemFeedBackDetailReplyContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CommonHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(CommonHolder commonHolder, int position) {
            ItemFeedBackDetailReplyContentBinding mBinding = (ItemFeedBackDetailReplyContentBinding) commonHolder.mBinding;
            // The bean is changed in place below, so the new reply time stays in the caller's
            // list.
            FeedBackReplyBean replyBean = mBeans.get(position);

            long dateString = TimeUtil.parseStringTolong(replyBean.getReplyTime());
            // The formatted string is written back into the bean. Already formatted text does not
            // parse (0), so a later bind, also by a new adapter after recreation, keeps it as it is.
            if (dateString != 0) {
                replyBean.setReplyTime(TimeUtil.getFormattedDateStringWithoutMilliseconds(dateString, "yy.MM.dd HH:mm"));
            }

            // Binds after the time text is rewritten, so the layout reads the formatted value.
            mBinding.setBean(replyBean);

            commonHolder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list, before setBeans is called, counts as zero rows.
            return mBeans == null ? 0 : mBeans.size();
        }

        public void setBeans(List<FeedBackReplyBean> beans) {
            mBeans = beans;
        }

        /**
         * Holds the binding as the generic type. onBindViewHolder casts it back to the reply item
         * binding.
         */
        class CommonHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding mBinding;

            public CommonHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }


    /**
     * 对于每一条用户的反馈，都进行照片的展示---只进行照片展示
     * 点击只进行放大,无X删除按钮
     */
    class MyItemPhotoListAdapter extends RecyclerView.Adapter<MyItemPhotoListAdapter.CommonHolder> {

        /**
         * The photo list of one detail row, given by setBeans after setAdapter.
         */
        protected List<PhotoBean> mBeans;
        protected Context mContext;

        public MyItemPhotoListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ItemPhotoViewBinding mBinding = ItemPhotoViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new CommonHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(CommonHolder commonHolder, int position) {
            PhotoBean photoBean = mBeans.get(position);
            // Stored in a local that the click listener below captures, so each tap opens the URL
            // bound at that moment.
            String photoUrl = photoBean.getObjectUrl();
            ItemPhotoViewBinding mBinding = (ItemPhotoViewBinding) commonHolder.mBinding;
            mBinding.setPhotoUrl(photoUrl);
            // The listener is replaced on every bind, so a recycled view never opens the photo of
            // the row it showed before.
            mBinding.itemPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进行大图预览---无删除功能
                    PhotoPreviewDialog photoPreviewDialog = new PhotoPreviewDialog(photoUrl, false);
                    // The outer adapter's FragmentManager is used, so the dialog is hosted by the
                    // screen that built this adapter.
                    photoPreviewDialog.show(mFragmentManager, null);
                }
            });

            commonHolder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // No photo list counts as an empty grid.
            return mBeans == null ? 0 : mBeans.size();
        }

        public void setBeans(List<PhotoBean> beans) {
            mBeans = beans;
        }

        class CommonHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding mBinding;

            public CommonHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }

    /**
     * The outer adapter's holder keeps the generic binding, and onBindViewHolder casts it back to
     * ItemFeedBackDetailBinding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }


}
