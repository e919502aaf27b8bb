package com.zaltabex.libbasecoreui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that name their layout: it is inflated into getContentView(), then
 * initView sets it up.
 */
public abstract class OtherBaseFragment extends Fragment {
    private View contentView;

    protected abstract int getContentViewId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentViewId(), container, false);
        initView(savedInstanceState);
        return contentView;
    }
}
