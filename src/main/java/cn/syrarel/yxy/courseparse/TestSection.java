/*
 * Groups an ordered list of test items under a title and an index. The list is stored and returned
 * by reference, without copying.
 */
package cn.syrarel.yxy.courseparse;

import java.util.ArrayList;

public class TestSection {

	private String mTitle;
	private int mIndex;
	private ArrayList<TestSectionItem> mItems;

	public String getTitle() {
		return mTitle;
	}
	public void setTitle(String title) {
		this.mTitle = title;
	}
	public int getIndex() {
		return mIndex;
	}
	public void setIndex(int index) {
		this.mIndex = index;
	}
	public ArrayList<TestSectionItem> getItems() {
		return mItems;
	}
	public void setItems(ArrayList<TestSectionItem> items) {
		this.mItems = items;
	}
	
}
