/*
 * Gives a fixed set of views radio-button behaviour: at most one is marked selected through
 * View.setSelected. Each constructor fills the views array and then calls init, which makes a
 * click on any view go to refreshSelectedView. That method clears the old selection, marks the new
 * one and informs the optional OnViewSelected callback, with isClick telling a user tap from a
 * code call.
 */
package net.sytaren.baidumap.utils;

import android.view.View;
import android.view.ViewGroup;

public class RadioGroupUtil {

    private final View[] views;
    private View selectedView;
    private OnViewSelected onViewSelected;

    public RadioGroupUtil(View...views){
        this.views = views;
        init();
    }

    public RadioGroupUtil(ViewGroup root){
        final int count = root.getChildCount();
        views = new View[count];
        for(int i=0;i<count;i++){
            views[i] = root.getChildAt(i);
        }
        init();
    }

    /**
     * Every id must resolve under root: a missing one leaves null in the array and init then
     * throws on setOnClickListener.
     */
    public RadioGroupUtil(View root,int...resIds){
        views = new View[resIds.length];
        for(int i=0;i<resIds.length;i++){
            views[i] = root.findViewById(resIds[i]);
        }
        init();
    }

    private void init(){
        for(View view:views){
            view.setOnClickListener(this::onClick);
        }
    }

    public View getView(int i){
        return this.views[i];
    }

    public void selectedView(View view){
        refreshSelectedView(view,false);
    }

    /**
     * An index outside 0..views.length-1 throws ArrayIndexOutOfBoundsException.
     */
    public void selectedView(int i){
        refreshSelectedView(views[i],false);

    }

    private void onClick(View v){
        refreshSelectedView(v,true);
    }

    private void refreshSelectedView(View v,boolean isClick) {
        // Choosing the view already selected returns here, so a repeat tap raises no callback.
        if(this.selectedView==v){
            return;
        }
        if(this.selectedView!=null){
            this.selectedView.setSelected(false);
        }
        // Passing null clears the selection and still calls the callback, with a null view.
        if(v!=null){
            v.setSelected(true);
        }
        this.selectedView = v;
        if(onViewSelected!=null){
            onViewSelected.onViewSelected(v,isClick);
        }
    }

    /**
     * Unlike selectedView(null), this clears the selection without calling the callback.
     */
    public void removeSelected() {
        if(this.selectedView!=null){
            this.selectedView.setSelected(false);
        }
        this.selectedView = null;
    }

    public int indexOf(View view){
        for(int i=0,len=this.views.length;i<len;i++){
            // Compares references, so it returns -1 for any view that is not one of this group's
            // own instances.
            if(this.views[i]==view){
                return i;
            }
        }
        return -1;
    }

    public View[] getViews(){
        return this.views;
    }

    public void setOnViewSelected(OnViewSelected onViewSelected) {
        this.onViewSelected = onViewSelected;
    }

    public interface OnViewSelected{
        void onViewSelected(View view, boolean isClick);
    }

}
