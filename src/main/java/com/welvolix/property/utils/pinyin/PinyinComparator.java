package com.welvolix.property.utils.pinyin;

import com.welvolix.property.entity.StaffEntity;

import java.util.Comparator;

/**
 * Orders the staff of the contact lists by their sort letter: A to Z, then '#' (no letter).
 */
public class PinyinComparator implements Comparator<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> {

    @Override
    public int compare(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity o1,
                       StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity o2) {
        // Sorting with this keeps the rows of one letter together, which the sticky letter headers
        // need.
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
