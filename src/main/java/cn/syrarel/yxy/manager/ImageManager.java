/*
 * Loads image bytes by URL through two cache levels: an in-memory map of records shared by all
 * instances, backed by an SQLite table of URL, blob and timestamp. A miss creates a record whose
 * getData returns bytes at once when they are loaded; otherwise it registers the callback and
 * queues a database read, falling back to a download on a separate pool. Results come back through
 * Handlers and are broadcast to every registered callback. Each access stamps the record with a
 * rising global counter, and when the map reaches its limit the lowest-stamped entries are saved
 * to the database and dropped. If the database holds more than its URL limit at that moment, the
 * whole table is cleared first.
 */
package cn.syrarel.yxy.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.ApplicationUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageManager {
    private Context mContext;
    /**
     * True while an eviction task is pending; it blocks a second eviction until the handler has
     * removed the chosen entries.
     */
    private boolean mRemoving = Boolean.FALSE;
    /**
     * Extra entries evicted beyond the overflow, so eviction does not run again on the very next
     * insert.
     */
    private static int CACHE_REPLACE_UNIT_COUNT = 20;

    private ImageDatabseHelper mDatabaseHelper;
    private static final String DB_NAME = "image.sqlite";
    private static final String IMAGE_CACHE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS ImageTable(url TEXT, data BLOB, timestamp LONG)";
    private static final int NETWORK_THREAD_COUNT = 3;
    private static ExecutorService mDatabaseThreadPoolService;
    private static final int DATABASE_THREAD_COUNT = 3;
    private static ExecutorService mImageDownloadThreadPoolService;

    private static final int MESSAGE_SUCCESS = 0;
    private static final int MESSAGE_FAIL = 1;
    /**
     * Global recency counter: each new record and each getData call takes the next value, so a
     * lower value means less recently used.
     */
    private static long mImageIndex = 0;
    /**
     * Once the database holds more URLs than this, the next eviction clears the whole table before
     * saving the evicted records.
     */
    private static int DB_CACHE_SIZE = 300;

    /**
     * URLs known to be stored in the database, used to choose between a database read and a
     * download; null means not loaded yet.
     */
    private HashSet<String> mCacheImages;

    /**
     * Static, so every ImageManager shares one memory cache; created on the first load. Eviction
     * goes by recency stamp, not by insertion order.
     */
    private static LinkedHashMap<String, ImageDataRecord> mDataCache;
    private static int CACHE_UNIT_COUNT = 80;
    /**
     * Record states: EMPTY before loading and after destroyData, LOADING while a task runs, FAIL
     * after a failed download, SUCCESS once bytes are held.
     */
    public static final int IMAGE_STATE_EMPTY = 0;
    public static final int IMAGE_STATE_LOADING = 1;
    public static final int IMAGE_STATE_FAIL = 2;
    public static final int IMAGE_STATE_TOBE_DESTROY = 3;
    public static final int IMAGE_STATE_SUCCESS = 4;


    /**
     * The database helper is given the application context and the application's DBVERSION.
     */
    public ImageManager(Context applicationContext) {
        this.mContext = applicationContext.getApplicationContext();
        mDatabaseHelper =
                new ImageDatabseHelper(mContext, DB_NAME, null, LEIApplication.DBVERSION);
    }

    public interface IImageLoadCallback {
        void imageBytesLoaded(String url, byte[] data);
    }

    /**
     * Stops a callback from receiving a pending result; unknown URLs and a null callback are
     * ignored.
     */
    public void detachImageData(String url, IImageLoadCallback iImageLoadCallback) {
        if (mDataCache == null || iImageLoadCallback == null)
            return;
        ImageDataRecord record = mDataCache.get(url);
        if (record != null)
            record.detachCallback(iImageLoadCallback);
    }

    /**
     * Returns the bytes if already loaded, else null, with the callback receiving the result
     * later; the bytes are saved to the database when the record is evicted.
     */
    public byte[] loadImageData(String url, IImageLoadCallback iImageLoadCallback) {
        return loadImageBytesCommon(url, iImageLoadCallback, Boolean.TRUE);
    }

    /**
     * Same as loadImageData, except the record is not saved to the database on eviction; a fresh
     * download still stores its bytes once through the download handler.
     */
    public byte[] loadImageDataWithoutCache(String url, IImageLoadCallback iImageLoadCallback) {
        return loadImageBytesCommon(url, iImageLoadCallback, Boolean.FALSE);
    }

    private byte[] loadImageBytesCommon(String url,
                                        IImageLoadCallback iImageLoadCallback, boolean cacheToDb) {
        if (mDataCache == null)
            mDataCache = new LinkedHashMap<String, ImageDataRecord>();
        // A known URL reuses its record, so concurrent callers share one load and are all
        // notified.
        if (mDataCache.containsKey(url)) {
            ImageDataRecord record = mDataCache.get(url);
            byte[] data = record.getData(iImageLoadCallback);
            return data;
        } else {
            ImageDataRecord newRecord = new ImageDataRecord(url, mImageIndex++);
            newRecord.setCacheToDb(cacheToDb);
            // With the defaults, a new URL arriving while 80 entries are held evicts 20 + 80 - 80
            // = 20. Removal happens later on the handler, so the new record is added now and the
            // map briefly exceeds the limit; while mRemoving is set, further inserts skip
            // eviction.
            if (!mRemoving && mDataCache.size() >= CACHE_UNIT_COUNT)
                removeCacheImageData(CACHE_REPLACE_UNIT_COUNT + mDataCache.size() - CACHE_UNIT_COUNT);
            mDataCache.put(url, newRecord);
            byte[] data = newRecord.getData(iImageLoadCallback);
            return data;
        }
    }

    /**
     * Picks the unitCount records with the smallest recency stamps and hands them to a
     * DatabaseWriteTask, which saves and empties them; the map entries are removed only when that
     * task reports success.
     */
    private void removeCacheImageData(int unitCount) {
        if (mCacheImages == null)
            mCacheImages = getAllCacheImages();
        // Decided from the in-memory URL set, which is read from the database first if not loaded.
        boolean removeDb = mCacheImages.size() > DB_CACHE_SIZE;

        Set<String> images = mDataCache.keySet();
        Iterator<String> itr = images.iterator();
        long largestIndex = -1;
        int largestIndexIndex = 0;

        // Collect the unitCount least recently used entries
        ArrayList<String> removeList = new ArrayList<String>(unitCount);
        ArrayList<Long> indexList = new ArrayList<Long>(unitCount);
        // One pass with a bounded list: the first unitCount URLs fill it while the slot with the
        // highest stamp is tracked; a later URL with a lower stamp replaces that slot and the
        // highest is searched for again. With unitCount 2 and stamps 5, 9, 3, the list goes [5,9]
        // then [5,3].
        while (itr.hasNext()) {
            String candiateUrl = itr.next();
            ImageDataRecord record = mDataCache.get(candiateUrl);
            long candidateIndex = record.getIndex();
            if (removeList.size() < unitCount) {
                removeList.add(candiateUrl);
                indexList.add(candidateIndex);
                if (largestIndex < candidateIndex) {
                    largestIndex = candidateIndex;
                    largestIndexIndex = removeList.size() - 1;
                }
            } else if (candidateIndex < largestIndex) {
                removeList.set(largestIndexIndex, candiateUrl);
                indexList.set(largestIndexIndex, candidateIndex);
                largestIndex = -1;
                for (int i = 0; i < removeList.size(); ++i) {
                    if (indexList.get(i) > largestIndex) {
                        largestIndex = indexList.get(i);
                        largestIndexIndex = i;
                    }
                }
            }
        }

        Iterator<String> itrRemoveList = removeList.iterator();
        ArrayList<ImageDataRecord> removeDataSet = new ArrayList<ImageDataRecord>();
        while (itrRemoveList.hasNext()) {
            String removeUrl = itrRemoveList.next();
            removeDataSet.add(mDataCache.get(removeUrl));
        }
        if (mDatabaseThreadPoolService == null)
            mDatabaseThreadPoolService = Executors.newFixedThreadPool(DATABASE_THREAD_COUNT);
        // Created on the calling thread, so that thread needs a Looper; the map removal runs there
        // rather than on the pool thread.
        Handler databaseWriteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_SUCCESS) {
                    for (int i = 0; i < removeList.size(); ++i)
                        mDataCache.remove(removeList.get(i));
                    mRemoving = Boolean.FALSE;
                }
            }
        };
        // Set before the task is queued so a load that arrives in the meantime does not start a
        // second eviction.
        mRemoving = Boolean.TRUE;
        mDatabaseThreadPoolService.execute(new DatabaseWriteTask(removeDb,
                -1, removeDataSet, this, databaseWriteHandler));
    }

    /**
     * Stores the bytes in the database, then adds the URL to the in-memory set, loading that set
     * first if needed.
     */
    public synchronized void addCacheImageData(String url, byte[] imageData) {
        addImageBlob(url, imageData);
        if (mCacheImages == null)
            mCacheImages = getAllCacheImages();
        mCacheImages.add(url);
    }

    /**
     * Updates the URL's existing row or inserts a new one, stamping it with the current time;
     * failures are only printed and the database is closed either way.
     */
    private synchronized void addImageBlob(String url, byte[] blob) {
        long timestamp = Calendar.getInstance().getTimeInMillis();
        boolean update = imageExist(url);

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("url", url);
            values.put("timestamp", timestamp);
            values.put("data", blob);
            if (update) {
                String whereClause = "url =?";
                db.update("ImageTable", values, whereClause, new String[]{String.valueOf(url)});
            } else {
                db.insert("ImageTable", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Returns a copy of the stored blob, or null when the URL has no row or the read fails.
     */
    public synchronized byte[] getImageData(String url) {
        boolean exist = imageExist(url);
        if (!exist)
            return null;

        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        try {
            String rawQuery = "SELECT data FROM ImageTable WHERE url=?";
            Cursor cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(url)});
            if (cursor.moveToNext()) {
                byte[] imageByteArray = cursor.getBlob(0);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(
                        imageByteArray);
                cursor.close();
                db.close();

                byte[] inputData = ApplicationUtil.getBytesFromInputStream(inputStream);
                inputStream.close();
                return inputData;
            }
            cursor.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
            return null;
        }
    }

    /**
     * Empties the whole table and drops the URL set so the next check reloads it from the
     * database.
     */
    public synchronized void removeCacheImage(int unitCount) {
        //Todo:unitCount not used
        clearImage(0);
        if (mCacheImages != null) {
            mCacheImages.clear();
            mCacheImages = null;
        }
    }

    /**
     * Answers from the in-memory URL set, loaded in full from the database on first use, instead
     * of querying on each call.
     */
    public synchronized boolean cacheImageExist(String url) {
        if (mCacheImages == null)
            mCacheImages = getAllCacheImages();
        return mCacheImages.contains(url);
    }

    public synchronized boolean imageExist(String url) {
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        String rawQuery = "SELECT url FROM ImageTable WHERE url=?";
        boolean ret = !resultEmpty(rawQuery, new String[]{String.valueOf(url)}, db);
        db.close();
        return ret;
    }

    /**
     * A date of zero or less deletes every row; otherwise date is an age in milliseconds and rows
     * stamped before now minus that age are deleted, so 3600000 removes rows more than an hour
     * old.
     */
    private synchronized void clearImage(long date) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        try {
            if (date <= 0) {
                db.delete("ImageTable", null, null);
            } else {
                long currentTimestamp = Calendar.getInstance().getTimeInMillis();
                db.delete("ImageTable", "timestamp<"
                        + String.format("%d", currentTimestamp - date), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Empty means the query returned no first row; the caller still owns and closes the database.
     */
    private synchronized boolean resultEmpty(String query, String[] args, SQLiteDatabase database) {
        Cursor cursor = database.rawQuery(query, args);
        boolean empty = !cursor.moveToNext();
        cursor.close();
        return empty;
    }

    /**
     * Reads every stored URL; if the query fails, whatever was collected before the error is
     * returned.
     */
    public synchronized HashSet<String> getAllCacheImages() {
        HashSet<String> returnValue = new HashSet<String>();
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();

        try {
            String rawQuery = "SELECT url FROM ImageTable";
            Cursor cursor = db.rawQuery(rawQuery, null);

            while (cursor.moveToNext()) {
                String url = cursor.getString(cursor.getColumnIndex("url"));
                returnValue.add(url);
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        }
        return returnValue;
    }

    private class ImageDatabseHelper extends SQLiteOpenHelper {
        public ImageDatabseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(IMAGE_CACHE_TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {

        }
    }

    /**
     * Holds one URL's bytes, load state, recency stamp and the callbacks waiting for it.
     */
    private class ImageDataRecord {

        private String mUrl = null;
        private int mState = IMAGE_STATE_EMPTY;
        private long mIndex = 0;
        private boolean mCacheToDb = Boolean.TRUE;
        private byte[] mData = null;
        /**
         * Callbacks notified on each completed load; they stay registered until detached.
         */
        ArrayList<IImageLoadCallback> mObserverSets = null;

        public ImageDataRecord(String url, long index) {
            this.mUrl = url;
            this.mIndex = index;
            mObserverSets = new ArrayList<IImageLoadCallback>();
        }

        public String getUrl() {
            return mUrl;
        }

        public int getState() {
            return mState;
        }

        public long getIndex() {
            return mIndex;
        }

        public void setCacheToDb(boolean cacheToDb) {
            this.mCacheToDb = cacheToDb;
        }

        /**
         * Bytes already held are returned directly and the stamp refreshed. Otherwise the callback
         * is registered and null returned; a running load is joined, else a database read is
         * queued when the URL is known to be stored, or a download when not.
         */
        public synchronized byte[] getData(IImageLoadCallback iImageLoadCallback) {
            if (IMAGE_STATE_SUCCESS == mState || IMAGE_STATE_TOBE_DESTROY == mState) {
                mState = IMAGE_STATE_SUCCESS;
                mIndex = mImageIndex++;
                return mData;
            } else {
                mIndex = mImageIndex++;
                mObserverSets.add(iImageLoadCallback);
                if (IMAGE_STATE_LOADING == mState)
                    return null;
                if (cacheImageExist(mUrl)) {
                    mState = IMAGE_STATE_LOADING;
                    // Runs on the thread that called getData. A database hit re-saves the bytes,
                    // which refreshes their timestamp; a miss falls back to a download.
                    Handler dbReadHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == MESSAGE_SUCCESS) {
                                mState = IMAGE_STATE_SUCCESS;
                                addCacheImageData(mUrl, mData);
                                notifyChanged();
                            } else if (msg.what == MESSAGE_FAIL) {
                                mState = IMAGE_STATE_LOADING;
                                Handler downloadHandler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        if (msg.what == MESSAGE_SUCCESS)
                                            mState = IMAGE_STATE_SUCCESS;
                                        else if (msg.what == MESSAGE_FAIL)
                                            mState = IMAGE_STATE_FAIL;
                                        notifyChanged();
                                    }
                                };
                                if (mImageDownloadThreadPoolService == null)
                                    mImageDownloadThreadPoolService = Executors.newFixedThreadPool(NETWORK_THREAD_COUNT);
                                mImageDownloadThreadPoolService.execute(new ImageDownLoadTask(ImageDataRecord.this, downloadHandler));
                            }
                        }
                    };
                    if (mDatabaseThreadPoolService == null)
                        mDatabaseThreadPoolService = Executors.newFixedThreadPool(DATABASE_THREAD_COUNT);
                    mDatabaseThreadPoolService.execute(new DatabaseReadTask(ImageDataRecord.this, ImageManager.this, dbReadHandler));
                } else {
                    mState = IMAGE_STATE_LOADING;
                    // On success the downloaded bytes are saved to the database; on failure mData
                    // is null, and the callbacks receive null bytes.
                    Handler downloadHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == MESSAGE_SUCCESS) {
                                mState = IMAGE_STATE_SUCCESS;
                                addCacheImageData(mUrl, mData);
                            } else if (msg.what == MESSAGE_FAIL)
                                mState = IMAGE_STATE_FAIL;
                            notifyChanged();
                        }
                    };
                    if (mImageDownloadThreadPoolService == null)
                        mImageDownloadThreadPoolService = Executors.newFixedThreadPool(NETWORK_THREAD_COUNT);
                    mImageDownloadThreadPoolService.execute(new ImageDownLoadTask(ImageDataRecord.this, downloadHandler));
                }
                return null;
            }
        }

        public synchronized void detachCallback(IImageLoadCallback iImageLoadCallback) {
            mObserverSets.remove(iImageLoadCallback);
        }

        /**
         * Called from the database pool during eviction: saves the bytes if this record allows it,
         * then returns the record to EMPTY so a later getData loads it again.
         */
        public void destroyData() {
            if (mCacheToDb && mData != null)
                addCacheImageData(mUrl, mData);
            mState = IMAGE_STATE_EMPTY;
            mData = null;
        }

        /**
         * Each registered callback gets the URL and the current bytes, which are null after a
         * failed download.
         */
        private void notifyChanged() {
            final Iterator<IImageLoadCallback> itr = mObserverSets.iterator();
            while (itr.hasNext()) {
                IImageLoadCallback cb = itr.next();
                cb.imageBytesLoaded(mUrl, mData);
            }
        }
    }

    /**
     * Reads the blob on a pool thread and stores it straight into the record; the message only
     * says whether any bytes were found.
     */
    private static class DatabaseReadTask implements Runnable {

        private ImageDataRecord mRecord;
        private ImageManager mImageManager;
        private Handler mHandler;

        public DatabaseReadTask(ImageDataRecord record, ImageManager databaseManager, Handler handler) {
            mRecord = record;
            mHandler = handler;
            mImageManager = databaseManager;
        }

        @Override
        public void run() {
            mRecord.mData = mImageManager.getImageData(mRecord.mUrl);
            if (mRecord.mData != null)
                mHandler.sendEmptyMessage(MESSAGE_SUCCESS);
            else
                mHandler.sendEmptyMessage(MESSAGE_FAIL);
        }
    }

    /**
     * Fetches the URL's content with java.net.URL and reads it fully into the record; any
     * exception leaves the data null and reports failure.
     */
    private static class ImageDownLoadTask implements Runnable {

        private ImageDataRecord mRecord;
        private Handler mHandler;

        public ImageDownLoadTask(ImageDataRecord record, Handler handler) {
            mRecord = record;
            mHandler = handler;
        }

        @Override
        public void run() {
            try {
                URL url = new URL(mRecord.mUrl);
                InputStream stream = (InputStream) url.getContent();
                byte[] imageBytes = ApplicationUtil.getBytesFromInputStream(stream);
                mRecord.mData = imageBytes;
                mHandler.sendEmptyMessage(MESSAGE_SUCCESS);
            } catch (Exception e) {
                mRecord.mData = null;
                e.printStackTrace();
                mHandler.sendEmptyMessage(MESSAGE_FAIL);
            }
        }
    }

    /**
     * Eviction work: optionally clears the database table first, then saves and empties each
     * chosen record, and finally signals the handler to remove them from the map.
     */
    private static class DatabaseWriteTask implements Runnable {

        private boolean mRemoveDb;
        private int mRemoveCount;
        private ArrayList<ImageDataRecord> mRecords;
        private ImageManager mImageManager;
        private Handler mHandler;

        public DatabaseWriteTask(boolean removeDb, int removeCount,
                                 ArrayList<ImageDataRecord> records, ImageManager imageManager, Handler handler) {
            mRemoveDb = removeDb;
            mRemoveCount = removeCount;
            mRecords = records;
            mHandler = handler;
            mImageManager = imageManager;
        }

        @Override
        public void run() {
            // Clearing runs before the records are saved, so the evicted bytes survive the wipe.
            if (mRemoveDb)
                mImageManager.removeCacheImage(mRemoveCount);
            if (mRecords == null)
                return;
            Iterator<ImageDataRecord> itr = mRecords.iterator();
            while (itr.hasNext()) {
                ImageDataRecord cp = itr.next();
                cp.destroyData();
            }
            mHandler.sendEmptyMessage(MESSAGE_SUCCESS);
        }
    }

}
