/*
 * Binds the customer main screen, whose root is a DrawerLayout holding an included app bar layout
 * and a NavigationView. bind looks up the included layout's root view and wraps it with
 * AppBarActivityMainCustomerBinding.bind before resolving the drawer and navigation views, so the
 * result nests one binding inside another. Any missing id stops the lookups and throws with that
 * view's name.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import org.galdetia.asc.tebazdoor.R;

@SuppressWarnings("unused")
public final class ActivityMainCustomerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * A nested binding object rather than a view; its own fields reach into the included app bar
     * layout.
     */
    @NonNull
    public final AppBarActivityMainCustomerBinding appBarActivityMainCustomer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityMainCustomerBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarActivityMainCustomerBinding appBarActivityMainCustomer,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarActivityMainCustomer = appBarActivityMainCustomer;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is created without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point; addView attaches the view
        // afterwards, and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainCustomerBinding bind(@NonNull View rootView) {
        int id;
        String idName;
        missingId: {
            // The included layout is found first by its include id; only after that is checked
            // does bind wrap it, so an absent include reports appBarActivityMainCustomer.
            id = R.id.app_bar_activity_main_customer;
            idName = "appBarActivityMainCustomer";
            View appBarActivityMainCustomer = rootView.findViewById(id);
            if (appBarActivityMainCustomer == null) {
                break missingId;
            }
            // Wrapping happens as soon as the include is found, so that binding's own checks run
            // before drawer_layout and nav_view are searched.
            AppBarActivityMainCustomerBinding binding_appBarActivityMainCustomer = AppBarActivityMainCustomerBinding.bind(appBarActivityMainCustomer);

            id = R.id.drawer_layout;
            idName = "drawerLayout";
            // findViewById also tests the view it is called on, so if the root itself has this id,
            // drawerLayout is the same object as rootView.
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.nav_view;
            idName = "navView";
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            // The root is cast to DrawerLayout; a root of any other type throws ClassCastException
            // even when every id was found.
            return new ActivityMainCustomerBinding((DrawerLayout) rootView,
                    binding_appBarActivityMainCustomer, drawerLayout, navView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
