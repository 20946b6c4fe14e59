package com.welvolix.property.utils.pinyin;

import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;

import java.util.Comparator;

/**
 * Orders the mail recipients to choose from by their sort letter: A to Z, then '#' (no letter).
 */
public class PinyinMailStaffComparator implements Comparator<MailStaffEntity> {

    @Override
    public int compare(MailStaffEntity o1, MailStaffEntity o2) {
        // Only the sort letters decide. Recipients with the same letter keep their order under a
        // stable sort.
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
