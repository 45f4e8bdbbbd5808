/*
 * Country area-code picker: the list view's adapter is bound to mAreaCodes before anything loads,
 * then loadAreaCodes fills that same list from the server and tells the adapter to redraw. A tap
 * returns the row's countryCode as the "code" extra with RESULT_OK and closes the screen. The
 * caller must start it through launch with a request code to receive that result.
 */
package cn.syrarel.yxy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.adapter.PhoneAreaCodeAdapter;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.ActivityPhoneAreaCodeBinding;
import cn.syrarel.yxy.model.api.PhoneAreaCode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Country list with area codes, loaded from the server; the chosen code goes back to the caller
 * in the "code" extra.
 */
public class PhoneAreaCodeActivity extends BaseActivity {

    private ActivityPhoneAreaCodeBinding mBinding;
    /**
     * Final and shared with the adapter, which is why loading clears and refills it in place
     * rather than assigning a new list.
     */
    private final List<PhoneAreaCode> mAreaCodes = new ArrayList<>();
    private PhoneAreaCodeAdapter mAdapter;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhoneAreaCodeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_area_code);
        mBinding.titleView.setTitle(R.string.phone_area_code);
        mBinding.titleView.showBackButton(view -> finish());
        mAdapter = new PhoneAreaCodeAdapter(this, mAreaCodes);
        mBinding.listView.setAdapter(mAdapter);
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped row's item is read from the adapter by position; while nothing has
            // loaded, the list is empty and has no rows to tap.
            setResult(RESULT_OK, new Intent().putExtra("code", mAdapter.getItem(position).countryCode));
            finish();
        });
        loadAreaCodes();
    }

    private void loadAreaCodes() {
        showProgressDialog();
        UserApi.getPhoneCountryCodeList(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                if (code == 1) {
                    // The data field is a JSON array, which Gson parses into PhoneAreaCode
                    // objects; the TypeToken keeps the element type, which erasure would otherwise
                    // lose.
                    List<PhoneAreaCode> list = new Gson().fromJson(data, new TypeToken<List<PhoneAreaCode>>() {
                    }.getType());
                    mAreaCodes.clear();
                    mAreaCodes.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On any code other than 1 the list stays as it was and only the server's
                    // message is shown.
                    showErrorToast(msg);
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showErrorToast(msg);
            }
        });
    }
}
