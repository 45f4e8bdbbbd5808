/*
 * Drives the textbook activation screen. A textbook passed to the constructor switches it into
 * course mode, which shows the secondary view; otherwise the plain view is shown. search looks a
 * code up through a lazily created TextBookService. In course mode a match on the course id leads
 * straight to active, while other results go to whichever view is visible. active sends the code,
 * and a reply code of 4 broadcasts an update and closes the activity, so the context must be an
 * Activity. Both calls share one loading dialog, which is shown before each request and dismissed
 * on each reply.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityActiveTextBookBinding;
import cn.syrarel.yxy.event.my.TextBookEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.ActiveTextBookSecView;
import cn.syrarel.yxy.view.ActiveTextBookView;
import cn.syrarel.yxy.view.LoadDialog;

import java.util.List;

import services.ResponseResult;
import services.course.dto.TextBookDto;
import services.course.service.TextBookService;

public class ActiveTextBookViewModel extends BaseViewModel {
    private Context context;
    private TextBookService service;
    private LoadDialog dialog;
    private ActiveTextBookView activeTextBookView;
    private ActiveTextBookSecView activeTextBookSecView;
    /**
     * Set once in the constructor, true exactly when a non-null TextBookDto was passed; it picks
     * both the visible view and how search results are handled.
     */
    private boolean isFromCourse;
    private ActivityActiveTextBookBinding mBinding;
    private TextBookDto textBookDto;

    /**
     * initView runs last, after the context and binding are stored, because it reads mBinding; a
     * null textBookDto leaves course mode off.
     */
    public ActiveTextBookViewModel(Context context, ActivityActiveTextBookBinding activityActiveTextBookBinding, TextBookDto textBookDto) {
        this.textBookDto = textBookDto;
        if (textBookDto != null) {
            isFromCourse = true;
        }
        this.context = context;
        this.mBinding = activityActiveTextBookBinding;
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        activeTextBookView = mBinding.activeTextBookView;
        activeTextBookSecView=mBinding.activeTextBookSecView;
        // Exactly one of the two views is visible, and in course mode the secondary view is filled
        // with the constructor's textbook.
        if (isFromCourse) {
            activeTextBookView.setVisibility(View.GONE);
            activeTextBookSecView.setVisibility(View.VISIBLE);
            activeTextBookSecView.notifyData(textBookDto);
        } else {
            activeTextBookView.setVisibility(View.VISIBLE);
            activeTextBookSecView.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {

    }


    /**
     * The service is created on first use and then kept, so cancelLoad can reach whichever request
     * is still pending.
     */
    public void search(final String code) {
        if (service == null) {
            service = new TextBookService();
        }
        showDialog(ResourceUtils.getString(R.string.loading));
        service.searchTextBookByCode(code, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The dialog is hidden before any branch, so it closes on success, on failure and
                // on what values other than 0 and 1 alike.
                hideDialog();
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            if (isFromCourse) {
                                // A List reply means the code matched textbooks; any other
                                // non-null object is cast to a ResponseResult carrying the
                                // server's answer.
                                if (msg.obj instanceof List) {
                                    List list = (List) msg.obj;
                                    boolean isSame = false;
                                    // Every result is checked, and one textbook with the same
                                    // course id as the constructor's textbook is enough: results
                                    // with course ids 7 and 9 activate when the course is 9.
                                    for (TextBookDto textBookDtoTemp : (List<TextBookDto>) list) {
                                        if (textBookDtoTemp.getCourseId() == textBookDto.getCourseId()) {
                                            isSame = true;
                                        }
                                    }
                                    if (isSame) {
                                        active(code);
                                    } else {
                                        // A locally built result with code -1 and the mismatch
                                        // message goes to the secondary view together with the
                                        // found list, so the view can show what the code belongs
                                        // to.
                                        ResponseResult responseResult = new ResponseResult();
                                        responseResult.setCode(-1);
                                        responseResult.setMessage(context.getResources().getString(R.string.active_course_not_same));
                                        activeTextBookSecView.searchResult(responseResult,list);
                                    }
                                } else {
                                    ResponseResult responseResult = (ResponseResult) msg.obj;
                                    activeTextBookSecView.searchResult(responseResult,null);
                                }
                            } else {
                                if (msg.obj instanceof List) {
                                    List<TextBookDto> textBookDto = (List<TextBookDto>) msg.obj;
                                    // Outside course mode only the first textbook of the result
                                    // list is shown.
                                    activeTextBookView.notifyData(textBookDto.get(0));
                                } else {
                                    activeTextBookView.searchResult((ResponseResult) msg.obj);
                                }
                            }

                        }
                        break;
                    case 0:
                        // what 0 is the request failure; a null obj under what 1 shows nothing at
                        // all.
                        TopToast.makeText(context, context.getResources().getString(R.string.active_course_search_fail), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Called from search in course mode or directly by the screen; it reuses or creates the same
     * service and dialog as search.
     */
    public void active(String code) {
        if (service == null) {
            service = new TextBookService();
        }
        showDialog(ResourceUtils.getString(R.string.activing));
        service.activeTextBookByCode(code, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                hideDialog();
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            ResponseResult responseResult = (ResponseResult) msg.obj;
                            // A reply with an empty message shows nothing and leaves the screen
                            // open, whatever its code.
                            if (!TextUtils.isEmpty(responseResult.getMessage())) {
                                // Code 4 is handled as success: a success toast, then
                                // TextBookEvent observers are notified before the activity
                                // finishes, so lists elsewhere can refresh; any other code shows
                                // its message as an error.
                                if (responseResult.getCode() == 4) {
                                    TopToast.makeText(context, responseResult.getMessage(), Toast.LENGTH_LONG, TopToast.TYPE_SUCCESS).show();
                                    TextBookEvent.getInstance().notifyObserverUpdate();
                                    ((Activity) context).finish();
                                } else {
                                    TopToast.makeText(context, responseResult.getMessage(), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                                }
                            }
                        }
                        break;
                    case 0:
                        TopToast.makeText(context, context.getResources().getString(R.string.active_course_code_fail), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        if(this.service != null){
            this.service.cancelRequest();
        }
    }

    private void showDialog(String message) {
        // The dialog is built once from the context cast to Activity and reused for every later
        // request, each time with its own message.
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog((Activity) context);
        }
        dialog.startLoading(message);
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
