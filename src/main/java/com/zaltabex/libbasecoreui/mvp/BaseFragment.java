package com.zaltabex.libbasecoreui.mvp;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that build their own view in onCreateView.
 */
public class BaseFragment extends Fragment {
}
