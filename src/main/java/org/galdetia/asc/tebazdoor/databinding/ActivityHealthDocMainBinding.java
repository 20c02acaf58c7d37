/*
 * Binds the health documents screen: a RelativeLayout root holding a new-document button, a
 * loading indicator, a RecyclerView and a nested RelativeLayout. inflate creates the tree and
 * passes its root to bind, which resolves all four views by id in a fixed order and throws on the
 * first one it cannot find. The resulting object keeps direct references, so later code reads
 * btnNewDoc or recVHealthDocuments without further lookups.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

@SuppressWarnings("unused")
public final class ActivityHealthDocMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNewDoc;

    @NonNull
    public final AVLoadingIndicatorView pbLoading;

    @NonNull
    public final RecyclerView recVHealthDocuments;

    /**
     * A nested RelativeLayout, distinct from rootView and from the list recVHealthDocuments
     * despite the similar name.
     */
    @NonNull
    public final RelativeLayout rvHealthDocuments;

    private ActivityHealthDocMainBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnNewDoc, @NonNull AVLoadingIndicatorView pbLoading,
            @NonNull RecyclerView recVHealthDocuments,
            @NonNull RelativeLayout rvHealthDocuments) {
        this.rootView = rootView;
        this.btnNewDoc = btnNewDoc;
        this.pbLoading = pbLoading;
        this.recVHealthDocuments = recVHealthDocuments;
        this.rvHealthDocuments = rvHealthDocuments;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthDocMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthDocMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_health_doc_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthDocMainBinding bind(@NonNull View rootView) {
        int id;
        String idName;
        // Lookups run as button, indicator, list, nested layout, and idName is updated before each
        // one. If the button and the indicator exist but rec_v_health_documents does not, the
        // break reports recVHealthDocuments and rvHealthDocuments is never searched.
        missingId: {
            id = R.id.btn_new_doc;
            idName = "btnNewDoc";
            Button btnNewDoc = rootView.findViewById(id);
            if (btnNewDoc == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            idName = "pbLoading";
            AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rec_v_health_documents;
            idName = "recVHealthDocuments";
            RecyclerView recVHealthDocuments = rootView.findViewById(id);
            if (recVHealthDocuments == null) {
                break missingId;
            }

            id = R.id.rv_health_documents;
            idName = "rvHealthDocuments";
            RelativeLayout rvHealthDocuments = rootView.findViewById(id);
            if (rvHealthDocuments == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the constructor takes them in the
            // same order they were found.
            return new ActivityHealthDocMainBinding((RelativeLayout) rootView, btnNewDoc,
                    pbLoading, recVHealthDocuments, rvHealthDocuments);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
