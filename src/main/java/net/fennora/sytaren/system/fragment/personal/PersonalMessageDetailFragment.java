package net.fennora.sytaren.system.fragment.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.common.httpapi.response.MessageCenterItem;

/**
 * One message of the message centre, handed in under "item": its title, time and text.
 */
public class PersonalMessageDetailFragment extends BaseFragment {

    @Override
    public String getSelfTag() {
        return "PersonalMessageDetailFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        MessageCenterItem item = getArguments() == null ? null : getArguments().getParcelable("item");
        if (item != null) {
            TextView tvTitle = new TextView(inflater.getContext());
            tvTitle.setTextSize(18);
            tvTitle.setText(item.getTitle());
            TextView tvTime = new TextView(inflater.getContext());
            tvTime.setText(item.getCreatedAt());
            TextView tvContent = new TextView(inflater.getContext());
            tvContent.setText(item.getContent());
            root.addView(tvTitle);
            root.addView(tvTime);
            root.addView(tvContent);
        }
        return root;
    }
}
