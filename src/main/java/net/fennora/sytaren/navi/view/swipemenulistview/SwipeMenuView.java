/*
 * Builds a horizontal row of tappable cells, one per menu item, each with an optional icon and an
 * optional title. Each cell's view id is set to its item's index, and a tap passes that id to the
 * registered listener as the index. Taps are forwarded only while the attached layout reports it
 * is open. Because of this, setLayout must be called before a cell is tapped once a listener is
 * set.
 */
package net.fennora.sytaren.navi.view.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;

public class SwipeMenuView extends LinearLayout{

	private SwipeMenu menu;
    private SwipeMenuLayout menuLayout;
	private OnSwipeItemClickListener itemClickListener;
	private int position;
	/**
	 * Ignores taps when no listener is registered or the menu is not open, so a half-swiped row
	 * does not trigger an action.
	 */
	private OnSingleClickListener clickListener = new OnSingleClickListener() {
		@Override
		public void onSingleClick(View v) {
			if (itemClickListener!=null && menuLayout.isOpen()){
				itemClickListener.onItemClick(SwipeMenuView.this, menu, v.getId());
			}
		}
	};

	/**
	 * Ids count up from 0 in menu order, so the first item's cell gets id 0 and the third gets id
	 * 2.
	 */
	public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
		super(menu.getContext());
		this.menu = menu;
		int id = 0;
		for (SwipeMenuItem item: menu.getMenuItems()){
			addItemView(item, id);
			id++;
		}
	}
	
	private void addItemView(SwipeMenuItem item, int id){
		// Width comes from the item and height fills the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
		LinearLayout parent = new LinearLayout(getContext());
		parent.setId(id);
		parent.setGravity(Gravity.CENTER);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setLayoutParams(params);
		parent.setBackgroundDrawable(item.getBackground());
		parent.setOnClickListener(clickListener);
		addView(parent);
		// The icon is added before the title, so when both exist the icon sits above the text in
		// the vertical cell.
		if (item.getIcon() != null){
			ImageView iv = new ImageView(getContext());
			iv.setImageDrawable(item.getIcon());
			parent.addView(iv);
		}
		// isEmpty treats null and an empty title alike, so such a cell shows only its icon.
		if (!TextUtils.isEmpty(item.getTitle())){
			TextView tv = new TextView(getContext());
			tv.setText(item.getTitle());
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(item.getTitleSize());
			tv.setTextColor(item.getTitleColor());
			parent.addView(tv);
		}
	}
	
	/**
	 * 
	 * @return 点击事件
	 */
	public OnSwipeItemClickListener getOnSwipeItemClickListener() {
		return itemClickListener;
	}

	/**
	 * Returns whatever row index the caller last set; this view never changes it itself.
	 */
	public int getPosition() {
		return position;
	}

	public void setLayout(SwipeMenuLayout mLayout) {
	    this.menuLayout = mLayout;
    }

	public void setOnSwipeItemClickListener(SwipeMenuView.OnSwipeItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * index is the tapped cell's id, which is the item's position in menu.getMenuItems().
	 */
	public static interface OnSwipeItemClickListener {
		void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
	}

}
