package cn.syrarel.core.comparator;

import cn.syrarel.yxy.dto.ClassMemberDTO;

import java.util.Comparator;

public class StudentNumberComparator implements Comparator<ClassMemberDTO> {
    @Override
    public int compare(ClassMemberDTO o1, ClassMemberDTO o2) {
        // A null id on either side counts as equal, so the order is left to the sort.
        if (o1.getStudentId() == null || o2.getStudentId() == null) {
            return 0;
        }
        return o1.getStudentId().compareTo(o2.getStudentId());
    }
}
