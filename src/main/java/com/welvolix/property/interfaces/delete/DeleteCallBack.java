package com.welvolix.property.interfaces.delete;

/**
 * A row's delete action was pressed.
 */
public interface DeleteCallBack {
    /**
     * Only the row index is passed, so the implementer looks up the item itself.
     */
    void delete(int position);
}
