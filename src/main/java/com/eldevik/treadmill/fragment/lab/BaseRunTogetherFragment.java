/*
 * Shared base for the run-together list screens. It keeps the Context from onAttach for building
 * adapters and layout managers, and holds a bound pull-to-refresh layout.
 */
package com.eldevik.treadmill.fragment.lab;

import android.content.Context;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BaseRunTogetherFragment extends Fragment {
    public Context context;
    @BindView(2131297911)
    public SwipyRefreshLayout swipeLayout;
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder must have been set by the subclass's onCreateView; unbinding nulls swipeLayout.
        this.unbinder.unbind();
    }
}
