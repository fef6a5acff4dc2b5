/*
 * Maps inflated layout views to their generated binding classes. A static table turns each app
 * layout resource id into a local code from 1 to 8. getDataBinder uses that code to pick one
 * binding class, after checking that the root view's tag is the one string expected for that
 * layout. getLayoutId goes the other way, from tag string back to layout resource id, and
 * convertBrIdToString names the two binding variable ids. collectDependencies returns one further
 * mapper from the library's baseAdapters package.
 */
package com.seldetor.soorty;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.seldetor.soorty.databinding.FragmentSelectPhotoPhotosBindingImpl;
import com.seldetor.soorty.databinding.LoginBindingImpl;
import com.seldetor.soorty.databinding.SelectDropboxFragmentBindingImpl;
import com.seldetor.soorty.databinding.SelectPhotoBindingImpl;
import com.seldetor.soorty.databinding.SigninFragmentBindingImpl;
import com.seldetor.soorty.databinding.SplashBindingImpl;
import com.seldetor.soorty.databinding.TncBindingImpl;
import com.seldetor.soorty.databinding.UserProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTVITYSELECTPHOTOS = 3;

  private static final int LAYOUT_FRAGMENTSELECTPHOTODROPBOX = 4;

  private static final int LAYOUT_FRAGMENTSELECTPHOTOPHOTOS = 5;

  private static final int LAYOUT_SIGNINFRAGMENT = 6;

  private static final int LAYOUT_TNCLAYOUT = 7;

  private static final int LAYOUT_USERPROFILEFRAGMENT = 8;

  /**
   * Keyed by app layout resource id and valued by the local codes above; sized for the eight
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_select_photos, LAYOUT_ACTVITYSELECTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_photo__drop_box, LAYOUT_FRAGMENTSELECTPHOTODROPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_photo__photos, LAYOUT_FRAGMENTSELECTPHOTOPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signin_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tnc_layout, LAYOUT_TNCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
  }

  /**
   * Returns null when layoutId is not in the table; otherwise the root view's tag must be exactly
   * "layout/<name>_0" for that layout. For example, R.layout.tnc_layout gives code 7, and a tag of
   * "layout/tnc_layout_0" yields a TncBindingImpl, while any other non-null tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not one of the eight known here, so control falls
    // through to the final return of null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before any case is chosen, so a known layout whose root has no tag
      // throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so only unknown layouts reach the return
      // below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYSELECTPHOTOS: {
          if ("layout/actvity_select_photos_0".equals(tag)) {
            return new SelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_select_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPHOTODROPBOX: {
          if ("layout/fragment_select_photo__drop_box_0".equals(tag)) {
            return new SelectDropboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_photo__drop_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPHOTOPHOTOS: {
          if ("layout/fragment_select_photo__photos_0".equals(tag)) {
            return new FragmentSelectPhotoPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_photo__photos is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAGMENT: {
          if ("layout/signin_fragment_0".equals(tag)) {
            return new SigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TNCLAYOUT: {
          if ("layout/tnc_layout_0".equals(tag)) {
            return new TncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tnc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILEFRAGMENT: {
          if ("layout/user_profile_fragment_0".equals(tag)) {
            return new UserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts inflated into several root views. A null or empty array returns null; for a
   * known layout the first view must still carry a tag, but no case builds a binding here, so
   * every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverse of the table above: a tag such as "layout/signin_fragment_0" becomes
   * R.layout.signin_fragment. A null or unrecognized tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives "_all" for 0 and "viewModel" for 1, the two ids declared in BR; SparseArray.get returns
   * null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list holding a new mapper on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that, by Java's class-initialization rules, the map is filled only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys are the exact tag strings getDataBinder checks and values are the matching app layout
   * ids, so both tables must stay in step when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_login_0", com.seldetor.soorty.R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", com.seldetor.soorty.R.layout.activity_splash);
      sKeys.put("layout/actvity_select_photos_0", com.seldetor.soorty.R.layout.actvity_select_photos);
      sKeys.put("layout/fragment_select_photo__drop_box_0", com.seldetor.soorty.R.layout.fragment_select_photo__drop_box);
      sKeys.put("layout/fragment_select_photo__photos_0", com.seldetor.soorty.R.layout.fragment_select_photo__photos);
      sKeys.put("layout/signin_fragment_0", com.seldetor.soorty.R.layout.signin_fragment);
      sKeys.put("layout/tnc_layout_0", com.seldetor.soorty.R.layout.tnc_layout);
      sKeys.put("layout/user_profile_fragment_0", com.seldetor.soorty.R.layout.user_profile_fragment);
    }
  }
}
