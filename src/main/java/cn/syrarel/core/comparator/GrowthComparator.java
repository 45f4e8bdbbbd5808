/*
 * Orders class members by growth, highest first; on equal growth it orders by student id
 * ascending, and members without an id go after those that have one.
 */
package cn.syrarel.core.comparator;

import cn.syrarel.yxy.dto.ClassMemberDTO;

import java.util.Comparator;

public class GrowthComparator implements Comparator<ClassMemberDTO> {
    @Override
    public int compare(ClassMemberDTO o1, ClassMemberDTO o2) {
        if (o1.getGrowth() == o2.getGrowth()) {
            // Equal growth: members missing a student id sort after those that have one.
            if (o1.getStudentId() == null  || o2.getStudentId() == null) {
                if (o1.getStudentId() == null) {
                    return o2.getStudentId() == null ? 0 : 1;
                }
                return -1;
            }else {
                return o1.getStudentId().compareTo(o2.getStudentId());
            }
        }else{
            // Reversed subtraction gives a descending order: growth 5 against 3 gives 3 - 5 = -2,
            // so the member with growth 5 comes first.
            return o2.getGrowth() - o1.getGrowth();
        }

    }
}
