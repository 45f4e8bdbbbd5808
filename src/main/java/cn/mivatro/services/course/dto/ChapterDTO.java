/*
 * Serializable chapter record with an id, title, order, status, a usefulness flag and its
 * SectionDTO list, plus a static helper that prepares the folder for one course page. The section
 * getter creates an empty list whenever the field is null, so callers can iterate its result
 * directly.
 */
package cn.mivatro.services.course.dto;

import cn.mivatro.services.context.ServiceContext;
import cn.mivatro.services.utils.ApplicationUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterDTO implements Serializable {

	public int getIsuserful() {
		return isuserful;
	}

	public void setIsuserful(int isuserful) {
		this.isuserful = isuserful;
	}

	private int isuserful;

	private int chapterid;///章id


	/**
	 * Creates the course root (the space directory plus "/.course_" and the id) with a one-level
	 * mkdir, then the nested folders with mkdirs; course 5, chapter 2, section 3, page 4 gives
	 * "<absolute root>/.course_5/lesson-2/section-3/page-4", and the path is returned whether or
	 * not the folders were created.
	 */
	public static String getExtract(int courseId, int chapterId, int sectionId, int pageId) {
		File temp = new File(ApplicationUtil.getSpaceDirectory(ServiceContext.getInstance()) + "/.course_" + courseId);
		if (!temp.exists()) {
			temp.mkdir();
		}

		String extractPath = String.format("%s/lesson-%s/section-%s/page-%s", temp.getAbsolutePath(), chapterId, sectionId, pageId);
		File file = new File(extractPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return extractPath;

	}

	private String title;//章节标题
	private int orderindex;///序号
	private List<SectionDTO> wholepageItemDTOList;
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getChapterid() {
		return chapterid;
	}

	public void setChapterid(int chapterid) {
		this.chapterid = chapterid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getOrderindex() {
		return orderindex;
	}

	public void setOrderindex(int orderindex) {
		this.orderindex = orderindex;
	}

	public List<SectionDTO> getWholepageItemDTOList() {
		if (wholepageItemDTOList == null) {
			wholepageItemDTOList = new ArrayList<>();
		}
		return wholepageItemDTOList;
	}

	public void setWholepageItemDTOList(List<SectionDTO> wholepageItemDTOList) {
		this.wholepageItemDTOList = wholepageItemDTOList;
	}
}
