package cn.syrarel.yxytea.viewmodel;

/**
 * Told when the server has taken the new class name or class code.
 */
public interface ModifyInfoViewModelCallBack {
    /**
     * input is the text that was sent to the server and accepted.
     */
    void onUpdateClassNameSuccessed(String input);

    void onUpdateClassCodeSuccessed(String input);
}
