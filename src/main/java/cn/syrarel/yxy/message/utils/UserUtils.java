/*
 * Static helpers that pick avatar images and display labels for users, groups and system notices.
 * Avatars that have a URL load through Glide with full disk caching, a circle crop, and the
 * default head as both placeholder and error image. Every other case sets a fixed drawable
 * resource directly on the ImageView.
 */
package cn.syrarel.yxy.message.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.im.business.ProfileSummary;
import com.tencent.im.business.UserProfileSummary;

import services.core.UserInfo;

public class UserUtils {

    public static void setUserAvatar(Context context, int role, int sex, ImageView avatarImg, String url) {
        // A null or empty URL skips Glide and shows the default head at once.
        if (url == null || "".equals(url)) {
            avatarImg.setImageResource(R.drawable.wo_nohead);
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // getErrorDrawable returns the default head for any role and sex, so the placeholder and
        // error image match the no-URL case.
        requestOptions.placeholder(getErrorDrawable(role, sex));
        requestOptions.error(getErrorDrawable(role, sex));

        Glide
                .with(context)
                .load(url)
                .apply(requestOptions.transform(new CircleCrop()))
                .into(avatarImg);
    }

    public static void setAvatar(Context context, ProfileSummary profile, ImageView avatar) {
        // instanceof is false for null, so a null profile also gets the group icon.
        if (profile instanceof UserProfileSummary) {
            UserProfileSummary userProfileSummary = (UserProfileSummary) profile;
            // Sex is remapped here: a stored 2 becomes 0 and any other value becomes 1, which
            // matches getSex, where 0 gives the madam label.
            setUserAvatar(context, userProfileSummary.getRole(),
                    userProfileSummary.getUserSex() == 2 ? 0 : 1, avatar,
                    userProfileSummary.getAvatarUrl());
        } else {
            avatar.setImageResource(R.drawable.group_icon);
        }
    }

    public static int getErrorDrawable(int role, int sex) {
        int roleImg = R.drawable.wo_nohead;
        return roleImg;
    }

    public static void setGroupAvatar(String role, ImageView avatar) {
        // role is compared against the localized manager and teacher strings, so callers must pass
        // the displayed label rather than a numeric code.
        if (ResourceUtils.getString(R.string.manager).equals(role)) {
            avatar.setImageResource(R.drawable.contact_manager);
        } else if (ResourceUtils.getString(R.string.teacher).equals(role)) {
            avatar.setImageResource(R.drawable.contact_tea);
        } else {
            avatar.setImageResource(R.drawable.group_icon);
        }
    }

    /**
     * Every name, whether it matches a case or not, gets the sys_msg drawable.
     */
    public static void setSysNoticeAvatar(String name, ImageView avatar) {
        if ("考试通知".equals(name)){
            avatar.setImageResource(R.drawable.sys_msg);
        }else if ("作业通知".equals(name)){
            avatar.setImageResource(R.drawable.sys_msg);
        }else {
            avatar.setImageResource(R.drawable.sys_msg);
        }
    }

    public static String getSex(int sex) {
        if (sex == 0) {
            return ResourceUtils.getString(R.string.sex_madam);
        } else {
            return ResourceUtils.getString(R.string.sex_male);
        }
    }

    /**
     * Any role other than teacher or student, including unknown values, gets the manager label.
     */
    public static String getRole(int role) {
        if (role == UserInfo.ROLE_TEA) {
            return ResourceUtils.getString(R.string.teacher);
        } else if (role == UserInfo.ROLE_STU) {
            return ResourceUtils.getString(R.string.student_number);
        } else {
            return ResourceUtils.getString(R.string.manager);
        }
    }

}
