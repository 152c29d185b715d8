/*
 * Shows a single-choice list of sound effects and tells the listener which position was picked.
 * setData stores the preselected position and loads the list; newSelect then tracks the checked
 * row, and a tap unchecks that row, checks the tapped one and reports the new position. When
 * DataComponent.isGlobalAppHttp() is false, a tap only shows a one-button notice dialog and the
 * selection does not change.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.widget.HideLastDividerItemDecoration;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.ISoundEffectSelectView;

import java.util.List;

public class SoundEffectSelectView extends PageBaseView<SoundEffectSelectView.Listener> implements ISoundEffectSelectView {
    private RecyclerView recyclerView;
    SQBaseAdapter adapter;
    /**
     * 取当前值与列表对比，记录index
     */
    private int newSelect = 0;

    public SoundEffectSelectView(BaseProActivity activity, Listener listener) {
        super(activity, listener);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        adapter = new SQBaseAdapter<>(new SoundSelectItemView());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new HideLastDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (!DataComponent.isGlobalAppHttp()) {
                    NormalDialog.Builder(view.getContext())
                            .setMessage("演示版本暂不支持音效切换")
                            .setOnConfirmClickListener("知道了", new NormalDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .build(false)
                            .show();
                } else {
                    // 正式环境
                    SoundEffectEntity entity = (SoundEffectEntity) adapter.getItem(newSelect);
                    entity.setChecked(false);
                    adapter.notifyItemChanged(newSelect);

                    entity = (SoundEffectEntity) adapter.getItem(i);
                    entity.setChecked(true);
                    adapter.notifyItemChanged(i);

                    newSelect = i;
                    // The value sent is the list position, not an entity id: tapping the third row
                    // sends 2.
                    mListener.onItemclick(newSelect);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // 音效切换
        return R.layout.activity_sound_select;
    }

    @Override
    public void setData(List<SoundEffectEntity> list, int selectId) {
        // -1 means no preselection, so the previous newSelect, 0 at first, is kept; the rows draw
        // their check from each entity's own flag, not from selectId.
        if (selectId != -1) {
            newSelect = selectId;
        }
        adapter.setNewInstance(list);
    }

    public interface Listener extends IPageActionListener {
        void onItemclick(int id);
    }
}
