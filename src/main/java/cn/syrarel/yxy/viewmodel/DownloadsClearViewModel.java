/*
 * Finds which of the user's store courses have download records and shows them in the binding's
 * clear view, then lets one course's downloaded files be deleted. The constructor calls initData
 * once, which fills mDownloadedCourses and hashMap, so both are ready before any onClearItem call.
 * onClearItem reads the course at a list position and deletes the files named in that course's
 * cached records. It then resets and saves each record, removes the course from the list and
 * pushes the shorter list to the view.
 */
package cn.syrarel.yxy.viewmodel;

import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.course.manager.LessonPageManager;
import cn.syrarel.yxy.course.manager.LessonPageManagerPool;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.databinding.ActivityDownloadClearBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadsClearViewModel {
    private ActivityDownloadClearBinding binding;
    private ArrayList<StoreCourse> mDownloadedCourses;
    /**
     * Maps a course id string to its download records; filled only in initData and never pruned
     * when a course is cleared.
     */
    private HashMap<String, List<CoursePageDownloadModel>> hashMap = null;
    private LessonPageManagerPool lessonPageManagerPool;
    /**
     * First page manager in the pool at construction time, or null if the pool was empty then.
     */
    private LessonPageManager manager;

    public DownloadsClearViewModel(ActivityDownloadClearBinding binding) {
        this.binding = binding;
        initData();
    }

    //初始化数据
    private void initData() {
        this.hashMap = new HashMap();
        this.lessonPageManagerPool = ManagerFactory.managerFactory().lessonPageManagerPool();
        if (this.lessonPageManagerPool.getPageManagers().size() != 0) {
            this.manager = (LessonPageManager) this.lessonPageManagerPool.getPageManagers().get(0);
        }
        this.mDownloadedCourses = new ArrayList<>();
        ArrayList<StoreCourse> courses = ManagerFactory.managerFactory().courseManager().getMyStoreCourses();
        boolean isDownlaodedCouse;
        if (courses != null) {
            for (StoreCourse course : courses) {
                isDownlaodedCouse = false;
                List<CoursePageDownloadModel> list = null;
                try {
                    // On DbException the stack trace is printed and list stays null, so the course
                    // is not shown as downloaded.
                    list = CoursePageDownloadModel.findListByCourseId(Integer.parseInt(course.getId()));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                if (list != null && list.size() > 0) {
                    isDownlaodedCouse = true;
                    // If the same id comes up twice, the first record list is kept.
                    if (!this.hashMap.containsKey(course.getId())) {
                        this.hashMap.put(course.getId(), list);
                    }
                }

                if (isDownlaodedCouse) {
                    this.mDownloadedCourses.add(course);
                }
            }
        }
        binding.downLoadClearView.setDataAndNotify(mDownloadedCourses);
    }

    /**
     * A plain file passed here is left alone; children are deleted depth-first before the
     * directory itself, because File.delete fails on a non-empty directory.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                File file = new File(fileOrDirectory, child);
                if (file.isDirectory()) deleteRecursive(file);
                else file.delete();
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * 清除指定条目下的课件
     */
    public void onClearItem(int position) {
        // Positions past the end are ignored.
        if (position >= this.mDownloadedCourses.size()) {
            return;
        }
        StoreCourse course = this.mDownloadedCourses.get(position);
        // The numeric id is turned into text to match the string id, e.g. 12 becomes "12"; if the
        // cached manager is on this course, the whole pool is cleared before its files go.
        if (this.manager != null && ("" + this.manager.getCourseId()).equals(course.getId())) {
            this.lessonPageManagerPool.clear();
        }
        List<CoursePageDownloadModel> list = this.hashMap.get(course
                .getId());
        if (list != null) {
            for (CoursePageDownloadModel m : list) {
                String localPath = m.localFile;
                if (StringUtil.valid(localPath)) {
                    File file = new File(localPath);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    } else if (file.exists() && file.isDirectory()) {
                        deleteRecursive(file);
                    }
                }
                // The record is reset even if it had no valid path, and saved so the database
                // matches the deleted files; a failed save is only printed.
                m.localFile = "";
                m.status = -1;
                m.totalFileSize = 0;
                m.writeFileSize = 0;
                try {
                    m.saveOrUpdate();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
        // Removing shifts later courses down one position, so the view gets the new list to keep
        // its positions in step.
        mDownloadedCourses.remove(position);
        this.binding.downLoadClearView.setDataAndNotify(mDownloadedCourses);
    }
}
