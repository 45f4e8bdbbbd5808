/*
 * Sorts class members in place, by growth value or by student number, then writes 1-based
 * positions in the new order; a null list is left alone.
 */
package cn.syrarel.core;

import cn.syrarel.core.comparator.GrowthComparator;
import cn.syrarel.core.comparator.StudentNumberComparator;
import cn.syrarel.yxy.dto.ClassMemberDTO;

import java.util.Collections;
import java.util.List;

/**
 * 成长力排名工具类
 */
public class GrowthSortUtils {

    // 按成长力值排序
    public static void sortByGrowth(List<ClassMemberDTO> data) {
        if (data == null)
            return;

        Collections.sort(data, new GrowthComparator());
        // Positions follow list order only: three sorted members get 1, 2 and 3, and members that
        // compare equal still get different positions.
        int count = 1;
        for (ClassMemberDTO item : data) {
            // 设置排名
            item.setPosition(count);
            count++;
        }
    }

    // 按学号排序
    public static void sortByStudentId(List<ClassMemberDTO> data) {
        if (data == null)
            return;

        Collections.sort(data, new StudentNumberComparator());
        int count = 1;
        for (ClassMemberDTO item : data) {
            item.setPosition(count);
            count++;
        }
    }

}
