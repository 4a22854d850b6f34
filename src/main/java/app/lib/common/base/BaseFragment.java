/*
 * Base for fragments whose view comes from one layout resource. onCreateView inflates
 * getLayoutId() and keeps the root. Once the framework reports the view created, initView runs and
 * then initData, so subclasses have their views before data is loaded into them.
 */
package app.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId(), then runs the view hook and the data hook, in that order.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The same view that onCreateView returned; it stays null until the fragment's view is first
     * created.
     */
    private View rootView;

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The hosting activity, or the fragment's context while it has none.
     */
    public Context getHostContext() {
        return getActivity() != null ? getActivity() : getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false attaches nothing to container, since the fragment manager adds the
        // returned view itself; container still supplies the layout params.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }
}
