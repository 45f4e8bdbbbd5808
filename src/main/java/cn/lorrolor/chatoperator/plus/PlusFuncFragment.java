package cn.lorrolor.chatoperator.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import cn.lorrolor.api.impl.XNSDKUICore;
import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.funcplus.FunctionSettingsBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The "+" panel: the window's functions by name. A function with a screen opens it (when the app
 * has that screen); the module's own ones go to the input bar (NSDKMsgUtils' default listener).
 * A function that can't be tapped now (evaluate, once the conversation is evaluated) does nothing.
 */
public class PlusFuncFragment extends BaseChatExtensionFragment {
    private final List<FunctionSettingsBody> functions = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(4);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(functions.get(position));
            }
        });
        updateFuncs();
        return grid;
    }

    /** Shows the functions the window has now. */
    public void updateFuncs() {
        functions.clear();
        functions.addAll(XNSDKUICore.getInstance().getAllDefaultPlusFunctions());
        if (adapter != null) {
            adapter.clear();
            for (FunctionSettingsBody body : functions) {
                adapter.add(body.functionName);
            }
        }
    }

    private void open(FunctionSettingsBody body) {
        Activity activity = getActivity();
        if (activity == null || !body.isClickable) {
            return;
        }
        if (body.functionClass != null) {
            Intent intent = new Intent(activity, body.functionClass);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        } else if (NSDKMsgUtils.getInstance()._onDefaultPlusFuncClickListener != null) {
            NSDKMsgUtils.getInstance()._onDefaultPlusFuncClickListener.onDefaultPlusFunctionClick(body.functionName);
        }
    }
}
