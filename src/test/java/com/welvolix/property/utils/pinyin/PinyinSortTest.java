package com.welvolix.property.utils.pinyin;

import static org.junit.Assert.assertEquals;

import com.welvolix.property.entity.StaffEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The contact lists' order: sort letter from the name's pinyin, A to Z, then '#'. */
public class PinyinSortTest {

    /** What the contact screens do with each name before sorting (HomeConnFragment.seperateLists). */
    private static StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity staff(String name) {
        StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity =
                new StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity();
        entity.staffname = name;
        String sortString = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            entity.setSortLetters(sortString);
        }
        return entity;
    }

    @Test
    public void chineseAndLatinByFirstLetterOthersLast() {
        List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> list = new ArrayList<>();
        for (String name : new String[]{"3号楼管家", "张三", "tom", "阿明", "_admin", "李四", "Bob"}) {
            list.add(staff(name));
        }
        Collections.sort(list, new PinyinComparator());

        List<String> names = new ArrayList<>();
        for (StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity e : list) {
            names.add(e.staffname);
        }
        // '#' entries keep their order among themselves (the sort is stable)
        assertEquals("[阿明, Bob, 李四, tom, 张三, 3号楼管家, _admin]", names.toString());
        assertEquals("zhangsan", CharacterParser.getInstance().getSelling("张三"));
    }
}
