package com.velritra.run.intelligence;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the 457 localized ids, the highest of which is 457.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(457);

  /**
   * Handles localized ids 451 to 457; any other id returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  451: {
        // The view's tag must equal the layout's tag string; a mismatched tag throws rather than
        // falling through to another case.
        if ("layout/item_user_info_more_follow_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemUserInfoMoreFollowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_more_follow is invalid. Received: " + tag);
      }
      case  452: {
        if ("layout/layout_tab_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.LayoutTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
      }
      case  453: {
        if ("layout/maker_info_window_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.MakerInfoWindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maker_info_window is invalid. Received: " + tag);
      }
      case  454: {
        if ("layout/pup_electric_fence_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupElectricFenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_electric_fence is invalid. Received: " + tag);
      }
      case  455: {
        if ("layout/pup_garage_switch_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupGarageSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_garage_switch is invalid. Received: " + tag);
      }
      case  456: {
        if ("layout/pup_ride_count_tip_c_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupRideCountTipCBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_ride_count_tip_c is invalid. Received: " + tag);
      }
      case  457: {
        if ("layout/pup_sound_set_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupSoundSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_sound_set is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown key, so localized ids start at 1 and 0 means
    // this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // A handled layout without a view tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return internalGetViewDataBinding8(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return internalGetViewDataBinding9(bindingComponent, view, localizedLayoutId, tag);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, matching the "not handled" value used by the
    // lookups above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlatec.android.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(457);
  }
}
