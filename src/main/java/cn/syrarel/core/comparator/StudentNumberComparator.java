package cn.syrarel.core.comparator;

import cn.syrarel.yxy.dto.ClassMemberDTO;

import java.util.Comparator;

public class StudentNumberComparator implements Comparator<ClassMemberDTO> {
    @Override
    public int compare(ClassMemberDTO o1, ClassMemberDTO o2) {
        // A null id sorts after every non-null id; two null ids count as equal.
        if (o1.getStudentId() == null || o2.getStudentId() == null) {
            return (o1.getStudentId() == null ? 1 : 0) - (o2.getStudentId() == null ? 1 : 0);
        }
        return o1.getStudentId().compareTo(o2.getStudentId());
    }
}
