/*
 * A hint panel for a storage permission request, inflated through data binding, with a hint text,
 * a close control and a go-to-settings control. Taps on both controls are forwarded to one
 * optional listener, which can be set at any time after construction.
 */
package cn.mivatro.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.PermissionStoreHintLayoutBinding;
import cn.mivatro.uilib.utils.ViewUtils;

/**
 *自定义请求存储权限dialog
 *
 */
public class PermisstionStorageDialogView extends LinearLayout {

    private PermissionStoreHintLayoutBinding binding;  //自动化生成databanding的类

    private IOperationListener operationListener;

    public PermisstionStorageDialogView(Context context) {
        this(context, null);
    }

    /**
     * Uses attrs with no default style. setupView runs immediately, so setHintText works right
     * after construction.
     */
    public PermisstionStorageDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();

    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.permission_store_hint_layout, this, true);
        binding.dialogClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set later is used, and a null
                // listener makes taps do nothing.
                if (operationListener != null) {
                    operationListener.onCloseClick();
                }
            }
        });
        binding.lookSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onLookSettingClick();
                }
            }
        });
    }

    public void setHintText(String text) {
        binding.hintText.setText(text);
    }

    /**
     * Resolves the string resource first, then shows it through the String overload.
     */
    public void setHintText(int res) {
        setHintText(this.getResources().getString(res));
    }


    public void setOperationListener(IOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public interface IOperationListener {
        void onCloseClick();

        void onLookSettingClick();

    }
}
