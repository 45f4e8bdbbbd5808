/*
 * Builds the list of downloaded textbooks that can be cleared from the local cache and hands it to
 * the bound view. The constructor scans fileDir for entries named with ".course_" and maps each
 * course ID to its folder. It then measures each folder recursively and keeps only books that are
 * also in the TextBook table with a name and a non-zero size. deleteSuccess later removes cleared
 * IDs from the same in-memory list.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.activity.course.views.ClearBookCacheView;
import cn.syrarel.yxy.databinding.ActivityClearBookCacheBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import services.course.dto.TextBook;

import xutils.exception.DbException;

public class CourseClearCacheViewModel extends BaseViewModel {

    private ActivityClearBookCacheBinding mBinding;
    private Context mContext;
    private ClearBookCacheView mClearBookView;
    /**
     * Books shown to the user, each with its size set from disk; filled in the constructor.
     */
    private ArrayList<TextBook> cachedBooks = new ArrayList<>();

    public CourseClearCacheViewModel(ActivityClearBookCacheBinding mBinding, Context context) {
        this.mBinding = mBinding;
        this.mContext = context;
        initView();
        List<String> filesName = getFilesAllName(LEIApplication.getInstance().fileDir);
        HashMap<Integer, String> bookDic = getBookDic(filesName);
        HashMap<Integer, TextBook> hashMap = new HashMap<>();
        List<TextBook> bookList = null;
        try {
            // The table check avoids querying when no TextBook table exists. On a DbException
            // bookList stays null, no IDs match and nothing is added.
            if (TextBook.isExistTable()) {
                bookList = TextBook.findAll();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (bookList != null) {
            for (TextBook book : bookList) {
                hashMap.put(book.getCourseId(), book);
            }
        }
        // Folders with no matching TextBook row, a null name or zero bytes are left out, e.g. an
        // empty .course_12 folder is not offered.
        Set<Integer> keys = bookDic.keySet();
        for (Integer id : keys) {
            String bookPath = bookDic.get(id);
            File book = new File(bookPath);
            long size = getFolderSize(book);
            TextBook textBook = hashMap.get(id);
            if (textBook != null && textBook.getName() != null) {
                if (size > 0) {
                    textBook.setSize(size);
                    cachedBooks.add(textBook);
                }
            }
        }
        // The view is taken from the binding before loadData, which pushes cachedBooks to it.
        mClearBookView = mBinding.clearBooCacheView;
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        mClearBookView.notifyData(cachedBooks);
    }


    @Override
    public void cancelLoad() {

    }

    /**
     * Removes every cached book whose course ID is in ids. It only updates the in-memory list and
     * does not refresh the view or touch files.
     */
    public void deleteSuccess(ArrayList<Integer> ids) {
        for (Integer id : ids) {
            Iterator<TextBook> iterator = cachedBooks.iterator();
            while (iterator.hasNext()) {
                TextBook book = iterator.next();
                if (id.intValue() == book.getCourseId()) {
                    iterator.remove();
                }
            }
        }
    }

    public static HashMap<Integer, String> getBookDic(List<String> filesNames) {
        String fileDir = LEIApplication.getInstance().fileDir;
        HashMap<Integer, String> booksPath = new HashMap<>();
        if (filesNames == null) {
            return booksPath;
        }
        for (String name : filesNames) {
            // The ID is read from the ninth character on, the length of ".course_", so
            // ".course_42" maps 42 to fileDir + ".course_42/". A remainder that is not an integer
            // makes parseInt throw.
            if (name.indexOf(".course_") != -1) {
                String bookPath = fileDir + name + "/";
                int id = Integer.parseInt(name.substring(8));
                booksPath.put(id, bookPath);
            }
        }
        return booksPath;
    }

    public static long getFolderSize(File folder) {
        long size = 0;
        // listFiles gives null for a missing or unreadable folder, which counts as zero;
        // subfolders are summed recursively.
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + getFolderSize(files[i]);
                } else {
                    size = size + files[i].length();
                }
            }
        }
        return size;
    }

    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        // A missing or unreadable directory yields null, which getBookDic turns into an empty map.
        if (files == null) {
            return null;
        }
        List filesName = new ArrayList<>();

        for (int i = 0; i < files.length; i++) {
            filesName.add(files[i].getName());
        }
        return filesName;
    }
}
