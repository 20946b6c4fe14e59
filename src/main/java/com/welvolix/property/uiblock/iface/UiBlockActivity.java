/*
 * Adds access to a UiBlockManager to the Lifecycle callbacks an activity exposes.
 */
package com.welvolix.property.uiblock.iface;

import com.welvolix.property.uiblock.UiBlockManager;

public interface UiBlockActivity extends Lifecycle {
    UiBlockManager getUiBlockManager();
}
