/*
 * Static data binding adapters that turn store beans, comment rows and plain values into view
 * state for the after-sales store rating, comment and order screens. Each method is tied to one or
 * more layout attributes through @BindingAdapter, and the binding framework calls it when a bound
 * expression changes. The class holds no fields, so methods share no state and can run in any
 * order. Most choose between shown and hidden by whether a string field is non-empty, or pick one
 * of two star drawables by comparing a score with a star position. The image methods hand loading
 * to Glide with a fixed placeholder and error image.
 */
package com.velritra.run.intelligence.model.tailgservice.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.util.StringUtils;

public class ServiceViewAdapter {
    //隐藏售后门店综合评分
    @BindingAdapter({"serviceSaleStoreRatingVis"})
    public static void setServiceSaleStoreRatingVis(ConstraintLayout view, StoreBean storeBean) {
        // INVISIBLE rather than GONE keeps the block's space reserved, so views constrained to it
        // keep their place when a store has no score.
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreScore())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    //售后门店评分
    @BindingAdapter(value = {"serviceSaleStoreRatingTv"})
    public static void setServiceSaleStoreRatingTv(TextView view, StoreBean storeBean) {
        // There is no else branch, so a missing score leaves whatever text the view already holds.
        // Example: score "4.5" is shown as "4.5分".
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreScore())) {
            view.setText(storeBean.getStoreScore() + "分");
        }
    }

    //售后门店评分
    @BindingAdapter(value = {"serviceSaleStoreRatingTv2"})
    public static void setServiceSaleStoreRatingTv2(TextView view, Row row) {
        // Same rule as the store version, but it reads the comprehensive score from a comment row.
        if (row != null && StringUtils.isNotEmptyString(row.getComprehensiveScore())) {
            view.setText(row.getComprehensiveScore() + "分");
        }
    }

    //售后门店的评论星级
    @BindingAdapter(value = {"saleStoreRating", "storeBranch"})
    public static void setSaleStoreRating(ImageView view, StoreBean storeBean, Integer storeBranch) {
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreScore())) {
            // Both drawables are loaded on every call, and setBounds gives each its intrinsic
            // size.
            Drawable startDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_rating_unselect);
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());

            Drawable endDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_rating_selected);
            endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());


            // The view is the star at position storeBranch, and it is unselected when the rounded
            // score is below that position. Example: score "3.6" rounds to 4, so stars 1 to 4 get
            // the selected image and star 5 the unselected one, while "3.4" rounds to 3.
            // Math.round rounds halves up, so "2.5" gives 3. parseDouble throws
            // NumberFormatException on a non-numeric score.
            if ((int) Math.round(Double.parseDouble(storeBean.getStoreScore())) < storeBranch) {
                view.setImageDrawable(startDrawable);
            } else {
                view.setImageDrawable(endDrawable);
            }
        }
    }

    //售后门店的评论星级2
    @BindingAdapter(value = {"saleStoreRating2", "storeBranch2"})
    public static void setSaleStoreRating2(ImageView view, Row row, Integer storeBranch) {
        if (row != null && StringUtils.isNotEmptyString(row.getComprehensiveScore())) {
            Drawable startDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_rating_unselect);
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());

            Drawable endDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_rating_selected);
            endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());

            // Same rounding rule as setSaleStoreRating, applied to the row's comprehensive score.
            if ((int) Math.round(Double.parseDouble(row.getComprehensiveScore())) < storeBranch) {
                view.setImageDrawable(startDrawable);
            } else {
                view.setImageDrawable(endDrawable);
            }
        }
    }

    //无售后门店评分时显示
    @BindingAdapter(value = {"serviceSaleStoreRatingTvVis"})
    public static void setServiceSaleStoreRatingTvVis(TextView view, StoreBean storeBean) {
        // This is the inverse of setServiceSaleStoreRatingVis, so the placeholder text and the
        // rating block share one slot and exactly one of them is visible.
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreScore())) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    //售后门店评论个数
    @BindingAdapter(value = {"serviceSaleStoreRatingNum"})
    public static void setServiceSaleStoreRatingNum(TextView view, StoreBean storeBean) {
        //有评分时显示
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreScore())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        // Visibility and text are decided separately: the count text is set even while the view is
        // hidden, and a missing count falls back to zero.
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreEvaluateNum())) {
            view.setText(storeBean.getStoreEvaluateNum() + "条评论");
        } else {
            view.setText("0条评论");
        }
    }

    //售后门店好评率
    @BindingAdapter(value = {"serviceSaleStoreRatingRate"})
    public static void setServiceSaleStoreRatingRate(TextView view, StoreBean storeBean) {
        // Example: goodPercent "98" gives "好评率98%". GONE takes the view out of the layout, unlike
        // the INVISIBLE used by the count adapter above.
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getGoodPercent())) {
            view.setVisibility(View.VISIBLE);
            view.setText("好评率" + storeBean.getGoodPercent() + "%");
        } else {
            view.setVisibility(View.GONE);
            view.setText("暂无好评率");
        }
    }

    //售后门店评论个数
    @BindingAdapter(value = {"serviceSaleStoreRatingNum3"})
    public static void setServiceSaleStoreRatingNum3(TextView view, StoreBean storeBean) {

        // Unlike setServiceSaleStoreRatingNum, visibility follows the count field itself rather
        // than the score, and hiding uses GONE.
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreEvaluateNum())) {
            view.setVisibility(View.VISIBLE);
            view.setText(storeBean.getStoreEvaluateNum() + "条评论");
        } else {
            view.setVisibility(View.GONE);
            view.setText("0条评论");
        }
    }

    //评分星星是否选择
    @BindingAdapter(value = {"Rating", "isRatingCheck"})
    public static void setRating(ImageView view, String rating, Integer ratingCheck) {
        Drawable startDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_rating_unselect);
        startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());

        Drawable endDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.ic_rating_selected);
        endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());


        // Unselected when rating parses lower than ratingCheck, selected otherwise. Example:
        // rating "2" with ratingCheck 3 is unselected, while "3" or "5" is selected.
        // Integer.parseInt throws NumberFormatException on a null or non-integer string.
        if (Integer.parseInt(rating) < ratingCheck) {
            view.setImageDrawable(startDrawable);
        } else {
            view.setImageDrawable(endDrawable);
        }
    }

    //评分评论从属描述颜色是否选择
    @BindingAdapter(value = {"Rating2", "isRatingCheck2"})
    public static void setRatingTv(TextView view, String rating, Integer ratingCheck) {

        // Only an exact match takes the first color; any other value, higher or lower, takes the
        // second, so among labels bound to different ratingCheck values just one is highlighted.
        if (Integer.parseInt(rating) == ratingCheck) {
            view.setTextColor(Color.parseColor("#F11C2C"));
        } else {
            view.setTextColor(Color.parseColor("#BDBDBD"));
        }
    }

    //评论页奖励标志
    @BindingAdapter(value = {"ratingRewardTipVis"})
    public static void setRatingRewardTipVis(ImageView view, EvaluateInfoBean evaluateInfoBean) {

        // Shown only when the award text is non-empty, and removed from the layout otherwise.
        if (evaluateInfoBean != null && StringUtils.isNotEmptyString(evaluateInfoBean.getEvaluateAward())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //评分添加图片
    @BindingAdapter(value = {"netGlideRatingAddImg"})
    public static void setNetGlideRatingAddImg(ImageView img, String url) {

        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than an activity's. The add-image mipmap serves as both placeholder and
        // error image, so a failed load still shows the add picture.
        Glide.with(VelritraApplication.getInstance()).
                load(url).
                placeholder(R.mipmap.iv_sale_store_rating_add_img).
                dontAnimate().error(R.mipmap.iv_sale_store_rating_add_img).fitCenter().into(img);
    }

    //评分添加图片清空显示
    @BindingAdapter(value = {"netGlideRatingClearImg"})
    public static void setNetGlideRatingClearImg(ImageView img, String url) {
        // The clear button appears only when an image url is set.
        if (StringUtils.isNotEmptyString(url)) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    //售后门店评论列表类型
    @BindingAdapter(value = {"imageViewSaleStoreCommentListType"})
    public static void setImageViewSaleStoreCommentListType(ImageView imageView, Integer type) {
        // Types 1 and 2 show the comment image and 0 hides it. Any other value matches no case and
        // leaves the view unchanged. Unboxing a null type throws NullPointerException.
        switch (type) {
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                imageView.setVisibility(View.VISIBLE);
                Drawable endDrawable = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.iv_sale_store_comment);
                endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());
                imageView.setImageDrawable(endDrawable);
                break;
        }
    }


    //售后门店评论列表类型
    @BindingAdapter(value = {"textViewSaleStoreCommentListType"})
    public static void setTextViewSaleStoreCommentListType(TextView textView, Integer type) {
        // Same mapping as the image adapter: 1 and 2 show the empty-comment text, 0 hides it, and
        // other values change nothing.
        switch (type) {
            case 0:
                textView.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                textView.setVisibility(View.VISIBLE);
                textView.setText("暂时没有评论");
                break;
        }
    }

    //售后门店评论的头像
    @BindingAdapter(value = {"netGlideSaleStoreCommHeader"})
    public static void setSaleStoreCommHeader(RoundedImageView imageView, String url) {
        // centerCrop fills the rounded avatar frame, and the default header image covers both
        // loading and failure.
        Glide.with(VelritraApplication.getInstance()).
                load(url).
                placeholder(R.mipmap.iv_so_detail_header).
                dontAnimate().error(R.mipmap.iv_so_detail_header).centerCrop().into(imageView);
    }

    //售后门店评论的图片
    @BindingAdapter(value = {"netGlideIvSaleStoreComm"})
    public static void setSaleStoreCommIv(ImageView imageView, String url) {

        // A null or empty url hides the image entirely instead of showing the placeholder, so the
        // layout collapses around it.
        if (url != null && !"".equals(url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(VelritraApplication.getInstance()).
                    load(url).
                    placeholder(R.mipmap.iv_so_detail_ic).
                    dontAnimate().error(R.mipmap.iv_so_detail_ic).centerCrop().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    //用户评论数量文字
    @BindingAdapter(value = {"saleStoreRatingNum2"})
    public static void setServiceSaleStoreRatingNum2(TextView view, Integer storeEvaluateNum) {
        // String concatenation prints a null count as "null". Example: 12 gives "用户评论（12）".
        view.setText("用户评论（" + storeEvaluateNum + "）");
    }

    //门店评论个数
    @BindingAdapter(value = {"saleStoreRatingNum", "storeEvaluateNum"})
    public static void setServiceSaleStoreRatingNum(TextView view, StoreBean storeBean, Integer storeEvaluateNum) {
        //有评分时显示
        if (storeBean != null && StringUtils.isNotEmptyString(storeBean.getStoreScore())) {
            // Same visibility rule as the single-argument overload, but the count comes from a
            // separate binding value rather than from the bean.
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        view.setText(storeEvaluateNum + "条评论");
    }

    //所有门店的字体
    @BindingAdapter(value = {"tVisAll"})
    public static void setTVisAll(TextView view, Integer filterByCheck1) {
        // Dark text for 0 and grey for anything else. It pairs with setTVisNew, which highlights
        // on 1, so one selection value highlights one of the two labels.
        if (filterByCheck1 == 0) {
            view.setTextColor(Color.parseColor("#000000"));
        } else {
            view.setTextColor(Color.parseColor("#97969B"));
        }
    }

    //选中值为1时的字体颜色
    @BindingAdapter(value = {"tVisNew"})
    public static void setTVisNew(TextView view, Integer tVisNew) {
        if (tVisNew == 1) {
            view.setTextColor(Color.parseColor("#000000"));
        } else {
            view.setTextColor(Color.parseColor("#97969B"));
        }
    }

    @BindingAdapter(value = {"tvFlowDaySpan", "tvFlowDaySpan2"})
    public static void setTvFlowDayTip(TextView view, String value, String tv3) {
        // Joins the two strings and colors the first part with one color resource and the rest
        // with another. Example: value "3" and tv3 " days" give "3 days", with [0,1) in the first
        // color and [1,7) in the second.
        String result = value + tv3;

        SpannableStringBuilder builder = new SpannableStringBuilder(result);
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.cff000d));
        ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.c8e8d95));

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at the edges out of the first span, while
        // INCLUSIVE_INCLUSIVE lets the second span grow over text inserted at its ends.
        builder.setSpan(redSpan1, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blackSpan1, value.length(), result.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        view.setText(builder);

    }

    //状态码为"9"时显示
    @BindingAdapter(value = {"visStatusCode"})
    public static void setVisStatusCode(View view, String statusCode) {

        // Null and empty codes are handled first, and any code other than "9" also hides the view.
        if (statusCode == null || statusCode.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            if ("9".equals(statusCode)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    //可删除或可编辑时显示更多按钮
    @BindingAdapter(value = {"storeCommitMoreVis"})
    public static void setStoreCommitMoreVis(ImageView view, Row row) {
        // Hidden for a null row or when both the delete and edit flags are false; either flag
        // being true shows the more button.
        if (row == null || (!row.getDeleteStatus() && !row.getEditStatus())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    //自提类型为1时显示
    @BindingAdapter(value = {"GetSelfTypeVis"})
    public static void setGetSelfTypeVis(ConstraintLayout view, Integer operation_type) {

        // The Integer is unboxed for the comparison, so only an operation_type equal to 1 shows
        // the layout.
        if (operation_type != 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    //订单动作操作
    @BindingAdapter(value = {"soDetailViewVis", "soDetailType", "soMarketingFlag"})
    public static void setSoDetailViewVis(View view, Integer soDetailType, Integer marketingFlag, Integer isRemote) {

        // For types 1 to 3 the view is shown only when isRemote is 1 and marketingFlag is 0. Types
        // 4, 5 and all other values leave visibility as it was.
        switch (soDetailType) {
            case 1:
            case 2:
            case 3:
                if (isRemote == 1) {
                    if (marketingFlag == 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            case 4:
            case 5:
            default:
                break;
        }
    }

    //综合评分低于4或无评分时显示
    @BindingAdapter(value = {"RatingUpdateRatVis"})
    public static void setRatingUpdateRatVis(ConstraintLayout view, Row row) {

        // The threshold is inclusive: a score of 4.0 or above hides the layout, 3.9 shows it, and
        // a missing score shows it too.
        if (StringUtils.isNotEmptyString(row.getComprehensiveScore())) {
            if (Double.parseDouble(row.getComprehensiveScore()) >= 4) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    //评价内容长度
    @BindingAdapter(value = {"RatingContentLength"})
    public static void setRatingContentLength(TextView view, Row row) {
        // String.length counts UTF-16 chars against the fixed 200 shown as the denominator.
        // Example: a 35-char comment gives "35/200".
        if (StringUtils.isNotEmptyString(row.getEvaluateContent())) {
            view.setText(row.getEvaluateContent().length() + "/200");
        } else {
            view.setText("0/200");
        }
    }

    //评价是否展示奖励的提示
    @BindingAdapter(value = {"RatingExistAwardVis"})
    public static void setRatingExistAwardVis(ImageView view, GetSelfEvaluateInfoBean getSelfEvaluateInfoBean) {

        // Boolean.TRUE.equals treats a null award flag as false, so the tip appears only for an
        // explicit true.
        if (getSelfEvaluateInfoBean != null && Boolean.TRUE.equals(getSelfEvaluateInfoBean.getExistAward())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //是否匿名提交
    @BindingAdapter(value = {"RatingIsCheck"})
    public static void setRatingIsCheck(CheckBox view, Row row) {

        // Only the exact string "1" checks the box. Null, empty or any other value unchecks it, so
        // the box always matches the row.
        if (StringUtils.isNotEmptyString(row.getAnonymitySubmit()) && "1".equals(row.getAnonymitySubmit())) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }


}
