/*
 * Lets the user pick local files of the kinds named by the caller's "type" extra and returns their
 * paths to the caller. onCreate reads the intent extras and decides which of four tabs (office,
 * media, picture, ZIP) to show and which one starts selected. It then builds three content views
 * and loads files if read permission is already held. loadFiles gathers FileInfo items on a
 * background thread for the current mType and passes them to queryMatched on the UI thread, which
 * splits them into mFileList groups and shows the one view that fits the tab. Taps toggle paths in
 * selectFileSet up to maxCount, and the header button or a file copied in from the system picker
 * ends the screen with that set as the "selectFiles" result.
 */
package cn.syrarel.yxy.hw.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.core.utils.PermissionUtils;
import cn.syrarel.files.FileManager;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.util.FileTools;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.GenericHeaderView;
import cn.syrarel.yxy.widget.MyToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import services.selectfile.FileInfo;
import services.selectfile.LoadFiles;

/**
 * Of the FileManager.OnFileSetUpdated callbacks, only queryMatched does work here, and it is
 * called directly from loadFiles; tab taps arrive through onClick.
 */
public class SelectFileActivity extends BaseActivity implements
		FileManager.OnFileSetUpdated, View.OnClickListener {
	/*
	 * 1.支持Word、EXcel、PPT、PDF、文件类型
	 * 2.支持MP3,Mp4文件类型
	 * 3.支持所有类型，图片，ZIP包，其他所有类型
	 * 4.支持所有图片格式，且支持多选和单选
	 */
	private RelativeLayout mWord;// 办公
	private RelativeLayout mMedia;// 媒体
	private RelativeLayout mPic;// 图片
	private RelativeLayout mZip;// ZIP
	/**
	 * Only one of these three views is visible at a time, and queryMatched picks which one from
	 * mType.
	 */
	private ExpandableListView mExpandListView;
	private ListView mZipListView;
	private GridView mImageGridView;// 图片gridview
	private MyExpandAdapter mAdapter;
	private BaseAdapter mGridViewAdapter;
	private BaseAdapter mZipListViewAdapter;
	/**
	 * Decides what loadFiles fetches and how queryMatched groups the result; it starts as WORD.
	 */
	private FileManager.FileFilter mType = FileManager.FileFilter.WORD;
	/**
	 * Holds the raw items from the latest load for the current tab, replaced wholesale on the UI
	 * thread before each regrouping.
	 */
	private List<FileInfo> fileInfoList = new ArrayList<FileInfo>();// 所有数据
	/**
	 * The order of these titles must match the order of the sublists queryMatched puts into
	 * mFileList: WORD, PPT, PDF, EXCEL, or audio then video.
	 */
	private List<String> mGroups = new ArrayList<String>();// expandablelsitview分组
	/**
	 * On the picture and ZIP tabs only index 0 is filled, and the grid and ZIP adapters and their
	 * click handlers read only that list.
	 */
	private List<List<FileInfo>> mFileList = new ArrayList<List<FileInfo>>();// 所有数据进行分组后数据集

	// 系统文件选择器
	public static final int REQUEST_GET_FILE = 13;

	// 当前选中的标签
	private View mPreSelectedView;
	/**
	 * Set once in onCreate from the "type" extra to decide which tabs stay visible.
	 */
	private boolean isWord = false;// 是否启用办公
	private boolean isAudio = false;// 是否启用音频
	private boolean isVideo = false;// 是否启用视频
	private boolean isZip = false;// 是否启用zip
	private boolean isPic = false;// 是否启用pic
	// 头部view
	private GenericHeaderView mHeaderView;

	// 权限申请code
	public final static int REQUEST_PERMISSION = 12;

	/**
	 * Holds the paths the caller marked earlier; they only make items show as checked and are
	 * neither returned nor counted toward maxCount.
	 */
	private HashSet<String> hasSelectFileSet;
	/**
	 * The largest size selectFileSet can reach by taps, taken from the "maxCount" extra, or 1 when
	 * that extra is absent.
	 */
	private int maxCount;
	/**
	 * Holds the paths picked on this screen; this is the set sent back by selectFileFinish.
	 */
	private HashSet<String> selectFileSet;
	private Button btnSystemFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectfile);
		// Asks the media scanner to scan the external storage root; its completion callback is
		// empty, so nothing here waits for the scan.
		this.scanFile();
		mHeaderView = findViewById(R.id.generic_header_view);
		mHeaderView.setTitle(R.string.text_choose_file_upload);
		mHeaderView.showBackButton();
		mHeaderView.rightButton().setBackground(null);
		// Tapping the right button finishes the screen at any time with whatever selectFileSet
		// holds, which may be nothing.
		mHeaderView.setRightButtonListener(v -> {
			selectFileFinish();
		});

		maxCount = getIntent().getIntExtra("maxCount", 1);
		Serializable serializableExtra = getIntent().getSerializableExtra("selectFiles");
		String type = getIntent().getStringExtra("type");

		if (serializableExtra != null) {
			// The cast is unchecked, so a caller must pass a HashSet of String paths under
			// "selectFiles".
			hasSelectFileSet = (HashSet<String>) serializableExtra;
		} else {
			hasSelectFileSet = new HashSet<>();
		}

		selectFileSet = new HashSet<>();

		mWord = (RelativeLayout) findViewById(R.id.tab1);
		mMedia = (RelativeLayout) findViewById(R.id.tab2);
		mPic = (RelativeLayout) findViewById(R.id.tab3);
		mZip = (RelativeLayout) findViewById(R.id.tab4);

		btnSystemFile = findViewById(R.id.btn_systemFile);
		mWord.setOnClickListener(this);
		mMedia.setOnClickListener(this);
		mZip.setOnClickListener(this);
		mPic.setOnClickListener(this);
		btnSystemFile.setOnClickListener(view -> {
			openSystemFileExplorer();

		});

		// The "type" extra must be present, as split is called on it directly; it is a semicolon
		// list of patterns such as "*.pdf;*.zip", or "*" alone.
		String[] fileTypes = type.split(";");

		// With "*" no tab is hidden, the office tab starts selected, and mType keeps its WORD
		// default.
		if (type.equals("*")) {
			mWord.setSelected(true);
			mPreSelectedView = mWord;
			addWordGroup();
		} else {
			// Each piece is matched as a substring of a fixed pattern list: "*.pdf;*.zip" gives
			// "*.pdf", which sets isWord, and "*.zip", which sets isZip. "*.mov" sets both isAudio
			// and isVideo, and an empty piece produced by ";;" matches every list.
			for (String fileType : fileTypes) {
				if ("*.doc;*.docx;*.xls;*.xlsx;*.pptx;*.ppt;*.pdf;*.txt;".contains(fileType)) {
					isWord = true;
				}

				if ("*.mp3;*.mov;".contains(fileType)) {
					isAudio = true;
				}

				if ("*.mp4;*.avi;*.mov;*.flv;*.rmvb;*.mpg;".contains(fileType)) {
					isVideo = true;
				}

				if ("*.zip;*.rar;".contains(fileType)) {
					isZip = true;
				}

				if ("*.jpg;*.jpeg;*.png;*.gif;".contains(fileType)) {
					isPic = true;
				}
			}

			// Tabs are tried in the order office, media, ZIP, picture; the first enabled one
			// becomes selected and sets mType, and any later one only stays visible.
			if (!isWord) {
				mWord.setVisibility(View.GONE);
			} else {
				// 文档加载
				addWordGroup();// 文字分组初始化数据
				mWord.setSelected(true);
				mPreSelectedView = mWord;
				mType = FileManager.FileFilter.WORD;
			}

			if (isAudio || isVideo) {
				if (mPreSelectedView == null) {
					// 媒体加载
					addMedia();// 媒体初始化数据
					mMedia.setSelected(true);
					mPreSelectedView = mMedia;
					mType = FileManager.FileFilter.MEDIA;
				}
			} else {
				mMedia.setVisibility(View.GONE);
			}


			if (!isZip) {
				mZip.setVisibility(View.GONE);
			} else {
				if (mPreSelectedView == null) {
					mZip.setSelected(true);
					mPreSelectedView = mZip;
					mType = FileManager.FileFilter.ZIP;
				}
			}


			if (!isPic) {
				mPic.setVisibility(View.GONE);
			} else {
				if (mPreSelectedView == null) {
					mPic.setSelected(true);
					mPreSelectedView = mPic;
					mType = FileManager.FileFilter.PICTURE;
				}
			}

			// If even one of the five kinds is off, the ZIP tab is shown again and becomes the
			// default when no other tab was chosen; for "*.pdf" this leaves office and ZIP
			// visible, with office selected.
			if (!isPic || !isAudio || !isVideo || !isWord || !isZip) {
				mZip.setVisibility(View.VISIBLE);
				if (mPreSelectedView == null) {
					mZip.setSelected(true);
					mPreSelectedView = mZip;
					mType = FileManager.FileFilter.ZIP;
				}
			}

		}


		// 右边exandablelistview
		mExpandListView = (ExpandableListView) findViewById(R.id.selectfile_expandableListView);
		// The expandable list serves the office and media tabs, with mGroups as its group titles
		// and mFileList as its children.
		mAdapter = new MyExpandAdapter();
		mExpandListView.setGroupIndicator(null);// 不显示分组指示应按
		mExpandListView.setAdapter(mAdapter);
		mExpandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Toggles the file at this group and child position, then redraws so its check
				// mark follows; returning true marks the click as handled.
				selectFile(mFileList.get(groupPosition).get(childPosition)
						.getFile_path());
				mAdapter.notifyDataSetChanged();
				return true;
			}
		});
		// 右边图片gridview
		mImageGridView = (GridView) findViewById(R.id.selectfile_gridview);
		mGridViewAdapter = new ImageGridViewAdapter();
		mImageGridView.setAdapter(mGridViewAdapter);
		mImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads only mFileList index 0, which queryMatched fills with images on the
				// picture tab.
				selectFile(mFileList.get(0).get(position).getFile_path());
				mGridViewAdapter.notifyDataSetChanged();
			}
		});
		// 右边zip文件ListView
		mZipListView = (ListView) findViewById(R.id.zip_listview);
		mZipListViewAdapter = new ZipListViewAdapter();
		mZipListView.setAdapter(mZipListViewAdapter);
		mZipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Reads only mFileList index 0, which queryMatched fills with archives on the ZIP
				// tab.
				selectFile(mFileList.get(0).get(position).getFile_path());
				mZipListViewAdapter.notifyDataSetChanged();
			}
		});
		// queryMatched hides this dialog after a load, or it is hidden right below when permission
		// is missing.
		showProgressDialog();
		// 加载数据
		// 检查安卓6及以上是否需要动态申请权限
		if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			loadFiles();
		} else {
			// The request uses code 11 (REQUEST_PERMISSION - 1). Below Android 6 nothing is
			// requested, so no load runs here, and the views stay empty until a tab tap calls
			// loadFiles.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION - 1);
			}
			hideProgressDialog();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Results reach the check below whatever their request code is.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 一组权限被用户拒绝
		for (int r : grantResults) {
			// A single denial stops loading, and an empty result array still loads.
			if (r == PackageManager.PERMISSION_DENIED) {
				return;
			}
		}
		loadFiles();
	}

	/**
	 * Toggles one path: a path already in selectFileSet is removed, and a new one is added only
	 * while fewer than maxCount are held, otherwise an error toast shows. With maxCount 2, tapping
	 * A, B, then C adds A and B and toasts for C, and tapping A again removes it. A path known
	 * only from hasSelectFileSet is added on its first tap.
	 */
	private void selectFile(String file_path) {

		if (selectFileSet.contains(file_path)) {
			selectFileSet.remove(file_path);
		} else if (selectFileSet.size() >= maxCount) {
			showErrorToast(R.string.select_file_count_to_many);
		} else {
			selectFileSet.add(file_path);
		}

		// The header button shows the confirm text only while this screen holds at least one pick.
		if (selectFileSet.size() > 0) {
			mHeaderView.setRightButtonText(getString(R.string.comfirm));
		} else {
			mHeaderView.setRightButtonText("");
		}

	}

	private void loadFiles() {
		// mType is copied into a local before the worker starts, so the thread and its UI callback
		// both know which tab the load was for.
		final FileManager.FileFilter type = mType;
		new Thread() {
			@Override
			public void run() {
				final List<FileInfo> fileInfoList = new ArrayList<FileInfo>();
				// mType is read when loadFiles is called. onClick sets it before calling loadFiles,
				// so each load follows the tab that was just picked.
				if(type==FileManager.FileFilter.WORD){
					// Office items come from LoadFiles plus office and archive files in the app's
					// own file directory; a null result from LoadFiles is skipped.
					List<FileInfo> temp  = LoadFiles.loadDoc(SelectFileActivity.this);
					if (temp != null) {
						fileInfoList.addAll(temp);
					}

					fileInfoList.addAll(scannerSelfDir(true));
				} else if (type == FileManager.FileFilter.MEDIA) {
					List<FileInfo> temp = LoadFiles.loadVideo(SelectFileActivity.this);
					if (temp != null) {
						fileInfoList.addAll(temp);
					}
					temp = LoadFiles.loadMP3(SelectFileActivity.this);
					if (temp != null) {
						fileInfoList.addAll(temp);
					}
				} else if (type == FileManager.FileFilter.PICTURE) {
					List<FileInfo> temp = LoadFiles.loadImages(SelectFileActivity.this);
					if (temp != null) {
						fileInfoList.addAll(temp);
					}
				} else if(type==FileManager.FileFilter.ZIP){
					List<FileInfo> temp = LoadFiles.loadOtherFile(SelectFileActivity.this);
					if (temp != null) {
						fileInfoList.addAll(temp);
					}
					// For the ZIP tab, the app directory adds only .zip and .rar files.
					fileInfoList.addAll(scannerSelfDir(false));
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Drops a result for a tab that is no longer current. If the user taps
						// Media and then Picture before the media load ends, mType is PICTURE, so
						// the media list is discarded and the picture load fills the view.
						if (type != mType) {
							return;
						}
						// The field's list is refilled in place on the UI thread from the worker's
						// finished local list, so queryMatched and the adapters only ever see a
						// complete load.
						SelectFileActivity.this.fileInfoList.clear();
						SelectFileActivity.this.fileInfoList.addAll(fileInfoList);
						queryMatched();
					}
				});
			}
		}.start();
	}

	/* 文件是否已经选中 */
	private boolean isFileSelect(String filePath) {
		// A path shows as checked if the caller passed it in or it was picked on this screen.
		return hasSelectFileSet.contains(filePath)||selectFileSet.contains(filePath);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	@Override
	public void queryFinished() {
	}

	/**
	 * Rebuilds mFileList from fileInfoList for the current mType and shows only the matching view.
	 * Each item goes into the first group whose check accepts it, and an item no check accepts is
	 * left out.
	 */
	@Override
	public void queryMatched() {
		// The sublists are added in the order addWordGroup names them, so group position 0 is
		// WORD, 1 is PPT, 2 is PDF and 3 is EXCEL.
		if (mType == FileManager.FileFilter.WORD) {
			mFileList.clear();
			List<FileInfo> word = new ArrayList<FileInfo>();
			List<FileInfo> ppt = new ArrayList<FileInfo>();
			List<FileInfo> pdf = new ArrayList<FileInfo>();
			List<FileInfo> excel = new ArrayList<FileInfo>();
			mFileList.add(word);
			mFileList.add(ppt);
			mFileList.add(pdf);
			mFileList.add(excel);
			FileInfo fileInfo;
			for (int i = 0; i < fileInfoList.size(); i++) {
				fileInfo = fileInfoList.get(i);
				if (fileInfo.isWord()) {
					word.add(fileInfo);
				} else if (fileInfo.isPpt()) {
					ppt.add(fileInfo);
				} else if (fileInfo.isPdf()) {
					pdf.add(fileInfo);
				} else if (fileInfo.isExcel()) {
					excel.add(fileInfo);
				}
			}
			mZipListView.setVisibility(View.GONE);
			mImageGridView.setVisibility(View.GONE);
			mExpandListView.setVisibility(View.VISIBLE);
		} else if (mType == FileManager.FileFilter.MEDIA) {
			// Audio comes before video here, in step with the titles set by addMedia.
			mFileList.clear();
			List<FileInfo> audio = new ArrayList<FileInfo>();
			List<FileInfo> video = new ArrayList<FileInfo>();
			mFileList.add(audio);
			mFileList.add(video);
			FileInfo fileInfo;
			for (int i = 0; i < fileInfoList.size(); i++) {
				fileInfo = fileInfoList.get(i);
				if (fileInfo.isAudio()) {
					audio.add(fileInfo);
				} else if (fileInfo.isVideo()) {
					video.add(fileInfo);
				}
			}
			mZipListView.setVisibility(View.GONE);
			mImageGridView.setVisibility(View.GONE);
			mExpandListView.setVisibility(View.VISIBLE);
		} else if (mType == FileManager.FileFilter.PICTURE) {
			mFileList.clear();
			List<FileInfo> pic = new ArrayList<FileInfo>();
			mFileList.add(pic);
			FileInfo fileInfo;
			for (int i = 0; i < fileInfoList.size(); i++) {
				fileInfo = fileInfoList.get(i);
				if (fileInfo.isImage()) {
					pic.add(fileInfo);
				}
			}
			mZipListView.setVisibility(View.GONE);
			mImageGridView.setVisibility(View.VISIBLE);
			mExpandListView.setVisibility(View.GONE);
		} else if (mType == FileManager.FileFilter.ZIP) {
			mFileList.clear();
			List<FileInfo> zip = new ArrayList<FileInfo>();
			mFileList.add(zip);
			FileInfo fileInfo;
			for (int i = 0; i < fileInfoList.size(); i++) {
				fileInfo = fileInfoList.get(i);
				if (fileInfo.isZip()) {
					zip.add(fileInfo);
				}
			}
			mZipListView.setVisibility(View.VISIBLE);
			mImageGridView.setVisibility(View.GONE);
			mExpandListView.setVisibility(View.GONE);
		}
		// Hides the dialog shown by onCreate or onClick. All three adapters are notified because
		// mFileList was rebuilt, even for views that are now hidden.
		hideProgressDialog();

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		if (mGridViewAdapter != null) {
			mGridViewAdapter.notifyDataSetChanged();
		}
		if (mZipListViewAdapter != null) {
			mZipListViewAdapter.notifyDataSetChanged();
		}
	}

	// 新建expandablelistveiw的adapter
	class MyExpandAdapter extends BaseExpandableListAdapter {

		/**
		 * Reuses the row and its ChildHolder when one is passed in, and recomputes the check mark
		 * on every bind so a recycled row never keeps the state of an earlier file.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ChildHolder holder;
			if (convertView == null) {
				convertView = ViewUtil.inflate(getBaseContext(), null,
						R.layout.selectfile_child_item);
				holder = new ChildHolder();
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.selectfile_child_textview);
				holder.rightview = (ImageView) convertView
						.findViewById(R.id.rightview);
				convertView.setTag(holder);
			} else {
				holder = (ChildHolder) convertView.getTag();
			}
			holder.tv_name.setText(mFileList.get(groupPosition)
					.get(childPosition).getFile_name());
			final boolean isSelect = isFileSelect(mFileList.get(groupPosition)
					.get(childPosition).getFile_path());
			holder.rightview
					.setImageResource(isSelect ? R.drawable.cho
							: R.drawable.uncho);

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {

			// Returns 0 for positions beyond mFileList, which happens when mGroups holds more
			// titles than there are sublists, for example the four office titles before the first
			// load ends.
			if (mFileList == null || mFileList.size() <= groupPosition
					|| mFileList.get(groupPosition) == null) {
				return 0;
			} else {
				return mFileList.get(groupPosition).size();
			}
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			// The group count follows mGroups, not mFileList, so titles can show before their
			// files are grouped.
			if (mGroups == null) {
				return 0;
			}
			return mGroups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupHolder holder = null;
			if (convertView == null) {
				convertView = ViewUtil.inflate(getBaseContext(), null,
						R.layout.message_contact_group_item);
				holder = new GroupHolder();
				holder.group_icon = (ImageView) convertView
						.findViewById(R.id.contact_group_icon);
				holder.group_name = (TextView) convertView
						.findViewById(R.id.tv_role);
				holder.foldview = (ImageView) convertView
						.findViewById(R.id.ib_unfold_per);
				convertView.setTag(holder);
			} else {
				holder = (GroupHolder) convertView.getTag();
			}
			holder.group_icon.setVisibility(View.GONE);
			// The group icon is always hidden, and the fold arrow reflects the expanded state
			// passed in.
			holder.group_name.setText(mGroups.get(groupPosition));
			if (isExpanded) {
				holder.foldview.setImageResource(R.drawable.icon_item_open);
			} else {
				holder.foldview.setImageResource(R.drawable.icon_item_close);
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}
	}

	// ZIP adapter
	class ZipListViewAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The row count is the size of sublist 0, or 0 before any grouping has run.
			if (mFileList == null || mFileList.size()==0) {
				return 0;
			}
			return mFileList.get(0).size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ChildHolder holder;
			if (convertView == null) {
				convertView = ViewUtil.inflate(getBaseContext(), null,
						R.layout.selectfile_child_item);
				holder = new ChildHolder();
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.selectfile_child_textview);
				holder.rightview = (ImageView) convertView
						.findViewById(R.id.rightview);
				convertView.setTag(holder);
			} else {
				holder = (ChildHolder) convertView.getTag();
			}
			// Rows are bound the same way as expandable-list children, with the check mark
			// recomputed on each bind.
			holder.tv_name.setText(mFileList.get(0).get(position).getFile_name());

			final boolean isSelect = isFileSelect(mFileList.get(0).get(position).getFile_path());
			holder.rightview.setImageResource(isSelect ? R.drawable.cho
					: R.drawable.uncho);

			return convertView;

		}
	}

	// GridView adapter
	class ImageGridViewAdapter extends BaseAdapter {

		/**
		 * One Glide options object is shared by this adapter: full disk caching, with the default
		 * cover shown while an image loads and when it fails.
		 */
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.default_cover)
				.error(R.drawable.default_cover);
		@Override
		public int getCount() {
			if (mFileList == null || mFileList.size()==0) {
				return 0;
			}
			return mFileList.get(0).size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageHolder holder;
			if (convertView == null) {
				convertView = ViewUtil.inflate(getBaseContext(), null,
						R.layout.selectfile_image_item);
				holder = new ImageHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.pic_imageview);
				holder.checkImageView = (ImageView) convertView
						.findViewById(R.id.select_imageview);
				convertView.setTag(holder);
			} else {
				holder = (ImageHolder) convertView.getTag();
			}
			FileInfo fileInfo = mFileList.get(0).get(position);

			// Glide loads the item's Uri into the reused ImageView, which replaces any earlier
			// request on that view.
			Glide.with(SelectFileActivity.this)
					.load(fileInfo.getUri())
					.apply(options)
					.into(holder.imageView);

			final boolean isSelect = isFileSelect(fileInfo.getFile_path());
			holder.checkImageView.setImageResource(isSelect ? R.drawable.cho
					: R.drawable.uncho);
			return convertView;
		}
	}

	/**
	 * The holders keep a row's subviews in that view's tag, so rebinding skips findViewById.
	 */
	static class GroupHolder {
		ImageView group_icon;
		TextView group_name;
		ImageView foldview;
	}

	static class ChildHolder {
		TextView tv_name;
		ImageView rightview;
	}

	static class ImageHolder {
		ImageView imageView;
		ImageView checkImageView;
	}

	/**
	 * Sets the office tab's titles before loading so they line up with the four sublists
	 * queryMatched builds.
	 */
	private void addWordGroup() {
		mGroups.clear();
		mGroups.add("WORD");
		mGroups.add("PPT");
		mGroups.add("PDF");
		mGroups.add("EXCEL");
	}

	/**
	 * Sets two titles for the media tab, the audio label first and then the video string resource,
	 * in step with queryMatched.
	 */
	private void addMedia() {
		mGroups.clear();
		mGroups.add("MP3(MP3/MOV)");
		mGroups.add(getString(R.string.video_type));
	}

	// 当绑定控件被点击时候调用
	@Override
	public void onClick(View view) {
		// Tapping the tab that is already selected does nothing, so no reload starts.
		if (mPreSelectedView != null && mPreSelectedView == view) {
			return;
		}
		if (mPreSelectedView != null) {
			mPreSelectedView.setSelected(false);
		}
		view.setSelected(true);
		mPreSelectedView = view;
		showProgressDialog();
		// Clears the old items at once, while mFileList keeps its previous grouping until
		// queryMatched runs. The ZIP and picture branches leave mGroups unchanged because their
		// views do not read it.
		fileInfoList.clear();
		if (view ==mWord) {
			mType = FileManager.FileFilter.WORD;
			addWordGroup();
		} else if (view == mMedia) {
			mType = FileManager.FileFilter.MEDIA;
			addMedia();
		} else if (view == mZip) {
			mType = FileManager.FileFilter.ZIP;
		} else if (view == mPic) {
			mType = FileManager.FileFilter.PICTURE;
		}

		loadFiles();
	}

	/**
	 * Opens the system picker for any openable file; the choice comes back to onActivityResult
	 * under REQUEST_GET_FILE.
	 */
	private void openSystemFileExplorer() {
		Intent intent;
		intent = new Intent(Intent.ACTION_GET_CONTENT);
		// 类型任意
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_GET_FILE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GET_FILE) {
			if (data != null && data.getData() != null) {
				String fileName = FileTools.getUriFileName(this, data.getData());


				// A null name ends handling with nothing returned and the screen left open.
				if (fileName == null) {
					return;
				}

				// Only the last path element is kept, and an empty name, "." or ".." is refused,
				// so the copy lands directly in the external cache directory: "docs/report.pdf"
				// becomes report.pdf in that directory.
				fileName = new File(fileName).getName();
				if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
					return;
				}

				String savePath = getExternalCacheDir() + File.separator + fileName;
				boolean isSuccess = FileTools.saveUriToFile(this, data.getData(), savePath);
				if (isSuccess) {
					// The copied path is added without the maxCount check, and the screen closes
					// at once with the whole set.
					selectFileSet.add(savePath);
					selectFileFinish();
				} else {
					// A failed copy shows a toast and keeps the screen open for another choice.
					MyToast.show(this, R.string.file_type_not_support);
				}

			}
		}
	}

	/**
	 * Returns only selectFileSet, under the same "selectFiles" key the caller uses for its earlier
	 * picks; hasSelectFileSet is not merged in.
	 */
	private void selectFileFinish() {
		Intent intent = new Intent();
		intent.putExtra("selectFiles", selectFileSet);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}


	public void scanFile() {
		String[] paths = {Environment.getExternalStorageDirectory().getAbsolutePath()};
		MediaScannerConnection.scanFile(this, paths, null, (path, uri) -> {

		});
	}

	/**
	 * Lists only the top level of the application's fileDir, skipping subdirectories, and builds
	 * each FileInfo from the file's name, absolute path, length and suffix without its leading
	 * dot. When listFiles returns null, for example for a missing directory, the result is an
	 * empty list.
	 */
	private List<FileInfo> scannerSelfDir(boolean isContainDoc) {
		List<FileInfo> fileInfoList = new ArrayList<>();
		File[] files=new File(LEIApplication.getInstance().fileDir).listFiles();
		if(files!=null) {
			for (File f : files) {
				if(f.isFile()){
					String suffix=FileTools.getFileSuffix(f);
					// The suffix includes its dot and is matched as a substring of the pattern
					// list, so ".docx" matches. With isContainDoc false, only the .zip and .rar
					// branch can add files.
					if (isContainDoc&&"*.doc;*.docx;*.xls;*.xlsx;*.pptx;*.ppt;*.pdf;*.txt;".contains(suffix)) {
						FileInfo fileInfo = new FileInfo(f.getName(),f.getAbsolutePath(),f.length(),suffix.substring(1));
						fileInfoList.add(fileInfo);
					}else if(suffix.equals(".zip")||suffix.equals(".rar")){
						FileInfo fileInfo = new FileInfo(f.getName(),f.getAbsolutePath(),f.length(),suffix.substring(1));
						fileInfoList.add(fileInfo);
					}
				}
			}
		}

		return fileInfoList;
	}
}
