/*
 * Pairs a value with a parent id as a key. Two keys are equal when parentIds match and the values
 * are equal or both null.
 */
package cn.fenriria.xutils.view;

public class ViewInjectInfo {
    public Object value;
    public int parentId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewInjectInfo)) return false;

        ViewInjectInfo another = (ViewInjectInfo) o;
        if (parentId != another.parentId) return false;
        if (value == null) {
            return another.value == null;
        } else {
            return value.equals(another.value);
        }
    }

    @Override
    public int hashCode() {
        // The hash is the value's hash times 31 plus parentId, so 7 and 2 give 219.
        int result = value.hashCode();
        result = 31 * result + parentId;
        return result;
    }
}
