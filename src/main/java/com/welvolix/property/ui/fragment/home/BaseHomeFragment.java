/*
 * Adds an initData flag and an empty onSelect hook for home fragments.
 */
package com.welvolix.property.ui.fragment.home;

import com.welvolix.property.base.BaseCommonFragment;

public abstract class BaseHomeFragment extends BaseCommonFragment {
    public boolean initData = false;

    public void onSelect() {
    }
}
