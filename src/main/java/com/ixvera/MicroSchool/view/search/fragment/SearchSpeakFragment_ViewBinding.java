/*
 * Binds three view fields of a SearchSpeakFragment (rlvMyWorks, srlWorks, llLoading) to views
 * found by ID under the given root, and clears them again on unbind. Each lookup is required, so
 * the layout must contain all three IDs.
 */
package com.ixvera.MicroSchool.view.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchSpeakFragment_ViewBinding implements Unbinder {
    private SearchSpeakFragment target;

    public SearchSpeakFragment_ViewBinding(SearchSpeakFragment searchSpeakFragment, View view) {
        this.target = searchSpeakFragment;
        searchSpeakFragment.rlvMyWorks = Utils.findRequiredViewAsType(view, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
        searchSpeakFragment.srlWorks = Utils.findRequiredViewAsType(view, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
        searchSpeakFragment.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        // The stored target is the bound flag. A second unbind finds it null and throws instead of
        // clearing again.
        SearchSpeakFragment searchSpeakFragment = this.target;
        if (searchSpeakFragment != null) {
            this.target = null;
            searchSpeakFragment.rlvMyWorks = null;
            searchSpeakFragment.srlWorks = null;
            searchSpeakFragment.llLoading = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
