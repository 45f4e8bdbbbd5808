/*
 * Shows a course's bookmarks in a ListView under a title bar and reports user actions through the
 * default EventBus, reusing one MarkModel instance. The adapter resolves every bookmark's lesson,
 * section and page against the StoreCourse, so setStoreCourse must be called before setBookmarks
 * supplies a non-empty list. Tapping a row posts MarkModel tagged MARK_LIST_ITEM_CLICK with the
 * resolved positions. A row's delete action builds a confirmation dialog; confirming posts
 * MarkModel tagged MARK_DELETE_MARK_CLICK and drops the row. The adapter's getCount also prunes
 * bookmarks that no longer resolve.
 */
package cn.syrarel.yxy.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.bookmark.model.BookMarkModel;
import cn.syrarel.yxy.courseparse.Lesson;
import cn.syrarel.yxy.courseparse.LessonSection;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.databinding.ViewMarkActivityBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.TitleView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.utils.DateUtil;

public class MarkActivityView extends LinearLayout implements BookmarksListViewItem.OnDeleteListener {
    /**
     * Tags written into MarkModel so subscribers can tell which action a posted model describes.
     */
    public static final String MARK_DELETE_MARK_CLICK = "MARK_DELETE_MARK_CLICK";
    public static final String MARK_LIST_ITEM_CLICK = "MARK_LIST_ITEM_CLICK";
    private Context mContext;
    private ListView mBookmarksListView;
    private BookmarksListViewAdapter mBookmarksListViewAdapter;
    /**
     * The caller's list, held by reference. getCount and deleteMark remove entries from it, so the
     * caller's list shrinks too.
     */
    private List<BookMarkModel> mBookmarks;
    private StoreCourse mStoreCourse;
    /**
     * Position passed to the most recent onDelete. The confirm button reads it when pressed.
     */
    private int mDialogPosition;
    /**
     * One MarkModel is reused for every event. Each post overwrites its tag and one payload field,
     * so a subscriber that keeps the object will see later changes.
     */
    private MarkModel markModel = new MarkModel();
    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public MarkActivityView(Context context) {
        this(context, null);
    }

    public MarkActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setupView();
    }

    /**
     * Replaces the list reference and refreshes the adapter. That refresh also prunes entries
     * whose lesson, section or page is missing.
     */
    public void setBookmarks(List<BookMarkModel> mBookmarks) {
        this.mBookmarks = mBookmarks;
        mBookmarksListViewAdapter.notifyDataSetChanged();
    }

    public void setStoreCourse(StoreCourse storeCourse) {
        mStoreCourse = storeCourse;

    }

    private void setupView() {
        LayoutInflater layoutInflater = ViewUtil.getInflater(getContext());
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        ViewMarkActivityBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_mark_activity, this, true);
        TitleView mTitle = binding.titleView;
        mTitle.setTitle(R.string.course_menu_bookmarks_title);
        mTitle.showBackButton();
        binding.markRemindLayout.setRemindText(R.string.course_menu_bookmarks_empty_message);

        mBookmarksListView = binding.listView;
        mBookmarksListViewAdapter = new BookmarksListViewAdapter();
        mBookmarksListView.setAdapter(mBookmarksListViewAdapter);
        mBookmarksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the bookmark's lesson, section and page ids to their index positions in the
                // course. getCount has already removed any displayed row whose ids do not resolve.
                BookMarkModel bookmark = mBookmarks.get(i);
                int lessonId = bookmark.getLessonId();
                int sectionId = bookmark.getSectionId();
                int pageId = bookmark.getPageId();
                Lesson lesson = mStoreCourse.getCourse().getLesson(lessonId);
                int lessonPosition = lesson.getIndex();
                LessonSection section = lesson.getSection(sectionId);
                int sectionPosition = section.getIndex();
                LessonSection page = section.getPage(pageId);
                int pagePostion = page.getIndex();
                // The map carries the three positions plus the course id. Whoever handles the
                // event reads these keys, so they must stay exactly as written.
                HashMap<String, Object> pageIndexMap = new HashMap<>(4);
                pageIndexMap.put("GenericActivityCourseLessonPositionInt", lessonPosition);
                pageIndexMap.put("GenericActivityCourseLessonSectionPositionInt", sectionPosition);
                pageIndexMap.put("GENERIC_ACTIVITY_COURSE_LESSON_SECTION_PAGE_POSITION_INT", pagePostion);
                pageIndexMap.put("courseid", mStoreCourse.getId());
                // Only tag and pageIndexMap are updated; deleteMarkPosition keeps the value left
                // by the last delete.
                markModel.setTag(MARK_LIST_ITEM_CLICK);
                markModel.setPageIndexMap(pageIndexMap);
                EventBus.getDefault().post(markModel);
            }
        });
    }

    @Override
    public void onDelete(View v, int position) {
        mDialogPosition = position;
        final Dialog noupdateDialog = CommonUtils.getDialog(mContext);
        TextView forwardName = noupdateDialog.findViewById(R.id.forward_name);
        forwardName.setText(R.string.course_menu_bookmarks_delete_dialog_message);
        View cancelTextView = noupdateDialog.findViewById(R.id.forward_cancel);
        cancelTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                noupdateDialog.dismiss();
            }
        });
        TextView okTextView = noupdateDialog.findViewById(R.id.forward_confirm);
        okTextView.setText(R.string.comfirm);
        okTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    deleteMark(mDialogPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                noupdateDialog.dismiss();
            }
        });
    }

    /**
     * Collects the bookmark's ids, the course id and the session user id into a JSONObject inside
     * a one-element JSONArray. If the user id fails StringUtil.valid, it returns before posting
     * and the row stays.
     */
    private void deleteMark(int position) throws JSONException {
        BookMarkModel bookmark = mBookmarks.get(position);
        int lessonId = bookmark.getLessonId();
        int sectionId = bookmark.getSectionId();
        int pageId = bookmark.getPageId();

        int courseId = Integer.valueOf(mStoreCourse.getId());
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseID", courseId);

        // Concatenating with "" turns the id into a string for the validity check; Integer.valueOf
        // parses it back below.
        String userId = Session.session().getAccount().getUserID() + "";
        if (!StringUtil.valid(userId)) {
            return;
        }
        jsonObject.put("userID", Integer.valueOf(userId));
        jsonObject.put("lessonID", lessonId);
        jsonObject.put("sectionID", sectionId);
        jsonObject.put("pageID", pageId);
        jsonArray.put(jsonObject);
        markModel.setTag(MARK_DELETE_MARK_CLICK);
        // Uses mDialogPosition rather than the position argument. The only caller passes
        // mDialogPosition, so the two match.
        markModel.setDeleteMarkPosition(mDialogPosition);
        EventBus.getDefault().post(markModel);
        // Removal comes after the post, so a subscriber delivered synchronously still sees the
        // entry at that position.
        mBookmarks.remove(mDialogPosition);
        mBookmarksListViewAdapter.notifyDataSetChanged();
    }

    /**
     * getItem and getItemId both return the position itself, not a bookmark. getView builds a new
     * row on every call and ignores the recycled view.
     */
    private class BookmarksListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // getCount also drives visibility: the list is GONE when null or empty and VISIBLE
            // otherwise.
            if (mBookmarks == null || mBookmarks.size() == 0) {
                mBookmarksListView.setVisibility(View.GONE);
                return 0;
            }
            if (mBookmarksListView.getVisibility() == View.GONE) {
                mBookmarksListView.setVisibility(View.VISIBLE);
            }
            // Drop bookmarks whose lesson, section or page no longer exists in the course
            for (int i = 0; i < mBookmarks.size(); i ++) {
                // remove(Object) deletes the first equal element and shifts later ones down, so
                // i-- makes the next pass re-examine the same index. Example: with four bookmarks
                // whose second lesson is gone, that entry is removed, i drops to 0 and then rises
                // to 1, which now holds the former third entry.
                BookMarkModel bookmark = mBookmarks.get(i);
                Lesson lesson = mStoreCourse.getCourse().getLesson(bookmark.getLessonId());
                if(lesson == null) {
                    mBookmarks.remove(bookmark);
                    i--;
                    continue;
                }
                LessonSection section = lesson.getSection(bookmark.getSectionId());
                if(section == null) {
                    mBookmarks.remove(bookmark);
                    i--;
                    continue;
                }
                LessonSection page = section.getPage(bookmark.getPageId());
                if(page == null) {
                    mBookmarks.remove(bookmark);
                    i--;
                }
            }
            return mBookmarks.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // The row title is the page title, followed by the formatted date and a 1-based page
            // number. For example, page index 2 is shown as 3.
            BookmarksListViewItem item = new BookmarksListViewItem(mContext);
            BookMarkModel bookmark = mBookmarks.get(position);
            String timeString = DateUtil.toDateString(bookmark.getDate());
            Lesson lesson = mStoreCourse.getCourse().getLesson(bookmark.getLessonId());
            LessonSection section = lesson.getSection(bookmark.getSectionId());
            LessonSection page = section.getPage(bookmark.getPageId());
            String pageTitle = page.getTitle();
            int pageNumber = page.getIndex();
            // The resource string is appended to a "%s " prefix and used as the format. The date
            // fills the first argument and the page number the second.
            String pageNumberString = String.format("%s " + mContext.getResources().getString(R.string.course_menu_bookmarks_page_number), timeString, pageNumber + 1);
            item.setTitle(String.format("%s %s", pageTitle, pageNumberString));
            item.setPosition(position);
            // Routes each row's delete callback to this view's onDelete.
            item.setOnDeleteListener(MarkActivityView.this);
            return item;
        }
    }

    /**
     * Event payload posted by MarkActivityView. The tag says which action occurred; pageIndexMap
     * is filled for item clicks and deleteMarkPosition for deletes. The two payload setters are
     * private, so only the enclosing view can set them.
     */
    public class MarkModel {
        private HashMap<String, Object> pageIndexMap;
        private String tag;
        private int deleteMarkPosition;

        public HashMap<String, Object> getPageIndexMap() {
            return pageIndexMap;
        }

        private void setPageIndexMap(HashMap<String, Object> pageIndexMap) {
            this.pageIndexMap = pageIndexMap;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getDeleteMarkPosition() {
            return deleteMarkPosition;
        }

        private void setDeleteMarkPosition(int deleteMarkPosition) {
            this.deleteMarkPosition = deleteMarkPosition;
        }
    }

}
