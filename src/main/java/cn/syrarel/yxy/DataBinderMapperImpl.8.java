package cn.syrarel.yxy;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps data-binding variable ids to the property names used in layout expressions; only the
 * id-to-name table is defined here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Maps binding resource ids to their property names. */
  private static class InnerBrLookup {
    /**
     * Capacity 47 matches the entries put below, ids 0 through 46, so the array never grows during
     * setup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Id 0 is the catch-all key, "_all", rather than a real property.
      sKeys.put(0, "_all");
      // Ids run densely and in alphabetical order of name; renumbering one breaks any binding that
      // stored the old id.
      sKeys.put(1, "account");
      sKeys.put(2, "avatar");
      sKeys.put(3, "checked");
      sKeys.put(4, "chooseCourseIDs");
      sKeys.put(5, "chooseCoursesName");
      sKeys.put(6, "classInfo");
      sKeys.put(7, "className");
      sKeys.put(8, "classSize");
      sKeys.put(9, "classes");
      sKeys.put(10, "click");
      sKeys.put(11, "editText");
      sKeys.put(12, "email");
      sKeys.put(13, "exitClassFlag");
      sKeys.put(14, "gender");
      sKeys.put(15, "growth");
      sKeys.put(16, "growthTitle");
      sKeys.put(17, "headImageUrl");
      sKeys.put(18, "isLast");
      sKeys.put(19, "isStu");
      sKeys.put(20, "item");
      sKeys.put(21, "itemData");
      sKeys.put(22, "joinClassFlag");
      sKeys.put(23, "last");
      sKeys.put(24, "loginSms");
      sKeys.put(25, "male");
      sKeys.put(26, "me");
      sKeys.put(27, "mineModel");
      sKeys.put(28, "name");
      sKeys.put(29, "personModel");
      sKeys.put(30, "personSetModel");
      sKeys.put(31, "progress");
      sKeys.put(32, "role");
      sKeys.put(33, "self");
      sKeys.put(34, "sex");
      sKeys.put(35, "sort");
      sKeys.put(36, "stu");
      sKeys.put(37, "student");
      sKeys.put(38, "studentID");
      sKeys.put(39, "tea");
      sKeys.put(40, "telphone");
      sKeys.put(41, "title");
      sKeys.put(42, "titleIconVO");
      sKeys.put(43, "type");
      sKeys.put(44, "unReadMessageNumber");
      sKeys.put(45, "userName");
      sKeys.put(46, "userRole");
    }
  }
}
