/*
 * Integer codes for page kinds; the values do not follow declaration order (HTML is 8, FLASH 9),
 * and 7 and 15 go unused, so compare against the constants, not positions.
 */
package cn.syrarel.yxy.courseparse;

public class PageType {
	
	public static final int TITLE = 1;
	public static final int TEXT = 2;
	public static final int PIC = 3;
	public static final int VIDEO = 4;	
	public static final int AUDIO = 5;
	public static final int PRACTICE = 6; 
	public static final int FLASH = 9;
	public static final int HTML = 8;
	public static final int AUDIOTEXT = 10;
	public static final int AUDRESP = 11;
	public static final int TUWEN = 12; //描述语图文页
	public static final int ROLEPLAY = 13; //角色扮演
	public static final int MOOC_AUDIOTEXT = 14; //mooc对话页
	public static final int MOOC_AUDRESP = 16; //录音评测
	
}
