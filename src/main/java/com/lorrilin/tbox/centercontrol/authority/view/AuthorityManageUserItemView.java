/*
 * Binds one authorised user to a row in the management list: name with mobile or e-mail, a family
 * or temporary icon, the deadline text, a joined list of granted scopes, and a disabled marker.
 * The disabled rule is the same as on the detail page, so the list and the detail agree. The
 * nested holder looks up the row's views once so setData only sets their values.
 */
package com.lorrilin.tbox.centercontrol.authority.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.IItemAuthorityManageUserView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.TBoxComponent;

public class AuthorityManageUserItemView implements IItemAuthorityManageUserView<AuthorityManageUserItemView.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_centercontrol_authoriry_user;
    }

    @Override
    public void setData(Context activity, AuthorityUserEntity authorityUserEntity, ViewHolder viewHolder) {

        // Account types other than 1 all show the e-mail here, whereas the detail page leaves the
        // field unset for them.
        viewHolder.tvName.setText(activity.getString(R.string.authority_manage_user_name_and_mobile,
                authorityUserEntity.getName(),
                TBoxComponent.getInitParams().getAccountType() == 1 ? authorityUserEntity.getMobile() : authorityUserEntity.getEmail()));
        // Type 0 gets the family icon; every other type gets the temporary icon.
        viewHolder.ivUserType.setImageResource(authorityUserEntity.getType() == 0 ?
                R.drawable.ic_authority_type_family : R.drawable.ic_authority_type_temp);

         long expireTime = authorityUserEntity.getExpireTime();

         viewHolder.tvTimeLimit.setText(activity.getString(R.string.authority_manage_user_deadline,
                AuthorityUserEntity.expireTime2Str(activity, expireTime)));

         // Each granted scope adds its label followed by a "、" separator. With rc = 1 and avl = 1
         // this gives "remote、location、", and the substring below drops the final separator.
         String function = "";
        if (authorityUserEntity.getRc() == 1){
            function += activity.getString(R.string.authority_manage_user_function_remote) + "、";
        }
        if (authorityUserEntity.getDk() == 1){
            function += activity.getString(R.string.authority_manage_user_function_nofeeling) + "、";
        }
        if (authorityUserEntity.getAvl() == 1){
            function += activity.getString(R.string.authority_manage_user_function_location) + "、";
        }

         // With no scope flag set, function is empty and substring(0, -1) throws. The exception is
         // caught, and the scope text is set with an empty list.
         try {
             viewHolder.tvScpoe.setText(activity.getString(R.string.authority_manage_user_scope,
                     function.substring(0, function.length() - 1)));
         }catch (Exception e){
             e.printStackTrace();
             viewHolder.tvScpoe.setText(activity.getString(R.string.authority_manage_user_scope, function));
         }

        // status 1 = enabled; expire time 0 = no deadline
        boolean disable;
        // Not disabled only when status is 1 and the expiry is 0 or later than now; any other
        // combination, including status 0, shows the marker.
        if (expireTime == 0 && authorityUserEntity.getStatus() == 1){
            disable = false;
        } else if (expireTime > 0 && expireTime > System.currentTimeMillis()
                && authorityUserEntity.getStatus() == 1){
            disable = false;
        } else {
            disable = true;
        }
        if (authorityUserEntity.getStatus() == 0){
            disable = true;
        }
        viewHolder.ivAuthDisable.setVisibility(disable ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Inner (non-static) holder, so it can only be created through an instance of the outer class,
     * as getViewHolder does.
     */
    public class ViewHolder extends BaseViewHolder {

        TextView tvName;
        ImageView ivUserType;
        TextView tvTimeLimit;
        TextView tvScpoe;
        ImageView ivAuthDisable;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivUserType = view.findViewById(R.id.iv_user_type);
            tvTimeLimit = view.findViewById(R.id.tv_authority_timelimit);
            tvScpoe = view.findViewById(R.id.tv_authority_scope);
            ivAuthDisable = view.findViewById(R.id.iv_auth_disable);
        }
    }
}
