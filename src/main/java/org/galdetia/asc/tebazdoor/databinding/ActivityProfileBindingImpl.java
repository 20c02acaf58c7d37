/*
 * Concrete binding for activity_profile. At construction it walks the view tree once and files
 * every view with an id into a 31-slot array, at the index given in sViewsWithIds. It then passes
 * those slots to the parent constructor in that constructor's parameter order. There are no
 * variables or expressions, so the dirty flags only mark a pending rebind, which executeBindings
 * clears without touching any view.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galdetia.asc.tebazdoor.R;

/**
 * No variables are declared, so the binding only holds the cached views.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array; slot 0 is the root, the ids fill 1 to 30
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot in the bindings array, and the constructor below reads the
        // same numbers. For example, R.id.btn_gender goes to slot 9, and bindings[9] becomes
        // btnGender. Changing an index here means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_profile_pic, 1);
        sViewsWithIds.put(R.id.txt_phone_number, 2);
        sViewsWithIds.put(R.id.sc_before, 3);
        sViewsWithIds.put(R.id.edt_name, 4);
        sViewsWithIds.put(R.id.edt_family, 5);
        sViewsWithIds.put(R.id.edt_tel, 6);
        sViewsWithIds.put(R.id.edt_identity_code, 7);
        sViewsWithIds.put(R.id.txt_birthday, 8);
        sViewsWithIds.put(R.id.btn_gender, 9);
        sViewsWithIds.put(R.id.img_male, 10);
        sViewsWithIds.put(R.id.img_female, 11);
        sViewsWithIds.put(R.id.edt_edu_degree, 12);
        sViewsWithIds.put(R.id.edt_speciality, 13);
        sViewsWithIds.put(R.id.edt_nezam_pezeshki_code, 14);
        sViewsWithIds.put(R.id.edt_dsc, 15);
        sViewsWithIds.put(R.id.chb_agreement, 16);
        sViewsWithIds.put(R.id.btn_send, 17);
        sViewsWithIds.put(R.id.sc_after, 18);
        sViewsWithIds.put(R.id.txt_name, 19);
        sViewsWithIds.put(R.id.txt_family, 20);
        sViewsWithIds.put(R.id.txt_tel, 21);
        sViewsWithIds.put(R.id.txt_id_code, 22);
        sViewsWithIds.put(R.id.txt_birthday_after, 23);
        sViewsWithIds.put(R.id.img_male_after, 24);
        sViewsWithIds.put(R.id.img_female_after, 25);
        sViewsWithIds.put(R.id.txt_edu_degree, 26);
        sViewsWithIds.put(R.id.txt_speciality, 27);
        sViewsWithIds.put(R.id.txt_nezam_pezeshki_code, 28);
        sViewsWithIds.put(R.id.txt_dsc, 29);
        sViewsWithIds.put(R.id.pb_loading, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root plus the 30 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[9]
            , (android.widget.Button) bindings[17]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[30]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root, a RelativeLayout. Its tag is cleared, and setRootTag then stores
        // this binding on the root view so it can be found from that view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock on this that invalidateAll and executeBindings use for
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no binding expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
