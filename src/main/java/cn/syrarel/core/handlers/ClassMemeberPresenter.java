/*
 * Takes an Android context and the class member whose item was clicked.
 */
package cn.syrarel.core.handlers;

import android.content.Context;

import cn.syrarel.yxy.dto.ClassMemberDTO;

public class ClassMemeberPresenter {


    public void itemClicked(Context context, ClassMemberDTO dto) {
    }
}
