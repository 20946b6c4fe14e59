package com.welvolix.property.utils.pinyin;

import com.welvolix.property.api.entity.repair.group_inner.SectionStaffEntity;

import java.util.Comparator;

/**
 * Orders the staff of a repair group by their sort letter: A to Z, then '#' (no letter).
 */
public class PinyinRepairStaffComparator implements Comparator<SectionStaffEntity> {

    @Override
    public int compare(SectionStaffEntity o1, SectionStaffEntity o2) {
        // RepairStaffAdapter's sticky headers expect this order, in which rows sharing a first
        // letter stay next to each other.
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
