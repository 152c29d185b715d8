package net.fennora.sytaren.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.entity.AppListNewEntity;
import net.fennora.sytaren.thirdapp.inter.MirrorManageAppListView;
import net.fennora.sytaren.thirdapp.present.MirrorAppListPositionHelper;
import net.fennora.sytaren.thirdapp.present.MirrorManageAppListPresenter;

/**
 * The car's page of the phone apps it mirrors: the apps shown on the car, then, under a title,
 * the phone's other apps. The list follows the apps added, removed, installed and uninstalled.
 */
public class PhoneMirrorAppManagerLayer extends BaseLayer implements MirrorManageAppListView {

    private MirrorManageAppListPresenter presenter;
    private MirrorAppListPositionHelper rows;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows == null ? 0 : rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            Object item = rows.get(position).getT();
            view.setText(item instanceof AppInfo ? ((AppInfo) item).getName() : String.valueOf(item));
            return view;
        }
    };

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        presenter = new MirrorManageAppListPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDataLoad(MirrorAppListPositionHelper positionHelper) {
        rows = positionHelper;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteAction(int position, String packageName) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInsertAction(int position, String packageName) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPackageAdd(AppInfo appInfo) {
        if (rows != null) {
            rows.onPackageAdd(appInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPackageRemove(AppInfo appInfo) {
        if (rows != null) {
            rows.onPackageRemove(appInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String TAG() {
        return "PhoneMirrorAppManagerLayer";
    }
}
