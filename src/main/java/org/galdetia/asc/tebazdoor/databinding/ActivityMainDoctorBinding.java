/*
 * Binds the doctor main screen, whose DrawerLayout root holds an included app bar layout. bind
 * first finds the include by id and wraps it in AppBarActivityMainDoctorBinding, then looks up the
 * drawer by id. It throws with the name of the first missing view.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

@SuppressWarnings("unused")
public final class ActivityMainDoctorBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarActivityMainDoctorBinding appBarActivityMainDoctor;

    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivityMainDoctorBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarActivityMainDoctorBinding appBarActivityMainDoctor,
            @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.appBarActivityMainDoctor = appBarActivityMainDoctor;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag defers attachment to the addView below, so attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_main_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainDoctorBinding bind(@NonNull View rootView) {
        int id;
        String idName;
        missingId: {
            // Checked first, so an absent include reports appBarActivityMainDoctor even if
            // drawer_layout is also missing.
            id = R.id.app_bar_activity_main_doctor;
            idName = "appBarActivityMainDoctor";
            View appBarActivityMainDoctor = rootView.findViewById(id);
            if (appBarActivityMainDoctor == null) {
                break missingId;
            }
            // The nested binding is built before the drawer lookup, so any checks inside that
            // binding run first.
            AppBarActivityMainDoctorBinding binding_appBarActivityMainDoctor = AppBarActivityMainDoctorBinding.bind(appBarActivityMainDoctor);

            id = R.id.drawer_layout;
            idName = "drawerLayout";
            // findViewById matches the view it is called on as well, so this lookup can return
            // rootView itself when the root has this id.
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must also be a DrawerLayout for the
            // cast to succeed.
            return new ActivityMainDoctorBinding((DrawerLayout) rootView,
                    binding_appBarActivityMainDoctor, drawerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
