/*
 * Marks a test item with an int type; the only named type is 0.
 */
package cn.syrarel.yxy.courseparse;

public class TestSectionItem {

	public final static int TEST_SECTION_ITEM_TYPE_OPTION = 0;
	
	private int type = 0;
	
	public TestSectionItem(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}

}
