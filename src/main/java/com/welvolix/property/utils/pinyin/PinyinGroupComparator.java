package com.welvolix.property.utils.pinyin;

import com.welvolix.property.entity.GroupEntity;

import java.util.Comparator;

/**
 * Orders the staff of a contact group by their sort letter: A to Z, then '#' (no letter).
 */
public class PinyinGroupComparator implements Comparator<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> {

    @Override
    public int compare(GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity o1,
                       GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity o2) {
        // Both sort letters go to SortLetters.compare as they come. Nothing else in the entities
        // is looked at.
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
