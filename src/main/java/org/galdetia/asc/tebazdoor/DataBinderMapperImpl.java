/*
 * Maps five data-binding layouts to their binding classes. The tag on a layout's root, such as
 * "layout/activity_login_0", is looked up in one static table. getLayoutId reads that table
 * directly. getDataBinder uses it to check that the view really is the root of the layout asked
 * for before it builds the binding.
 */
package org.galdetia.asc.tebazdoor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.galdetia.asc.tebazdoor.databinding.ActivityJustStringHealthDocumentBindingImpl;
import org.galdetia.asc.tebazdoor.databinding.ActivityLoginBindingImpl;
import org.galdetia.asc.tebazdoor.databinding.ActivityProfileBindingImpl;
import org.galdetia.asc.tebazdoor.databinding.ActivitySplashBindingImpl;
import org.galdetia.asc.tebazdoor.databinding.ActivityUploadHealthDocumentBindingImpl;

/**
 * The app's data binding mapper, written by hand in place of the generated one: it builds the
 * binding of each data-binding layout from that layout's root, which is tagged layout/NAME_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards; each key is a root view's tag and
     * each value is a layout resource id.
     */
    private static final Map<String, Integer> LAYOUT_BY_TAG = new HashMap<>();
    static {
        LAYOUT_BY_TAG.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_BY_TAG.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_BY_TAG.put("layout/activity_profile_0", R.layout.activity_profile);
        LAYOUT_BY_TAG.put("layout/activity_just_string_health_document_0", R.layout.activity_just_string_health_document);
        LAYOUT_BY_TAG.put("layout/activity_upload_health_document_0", R.layout.activity_upload_health_document);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table yields null rather than an exception.
        if (!LAYOUT_BY_TAG.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        // HashMap.get(null) gives null, so an untagged root also fails. For example, a view tagged
        // for activity_login that is passed with activity_splash's id throws here.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_BY_TAG.get(tag))) {
            throw new IllegalArgumentException("The tag for "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        // Each case must match a table entry; this switch runs only after the tag check has
        // passed.
        switch (layoutId) {
            case R.layout.activity_splash:
                return new ActivitySplashBindingImpl(component, view);
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_profile:
                return new ActivityProfileBindingImpl(component, view);
            case R.layout.activity_just_string_health_document:
                return new ActivityJustStringHealthDocumentBindingImpl(component, view);
            case R.layout.activity_upload_health_document:
                return new ActivityUploadHealthDocumentBindingImpl(component, view);
            default:
                return null;
        }
    }

    /** No layout of this app has a merge root, so none binds several views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUT_BY_TAG.get(tag);
        // An unknown tag gives 0, never null: "layout/activity_login_0" gives
        // R.layout.activity_login, while "layout/foo_0" gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    /** The only binding id is 0, the "_all" id that notifyChange uses. */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
