/*
 * Uploads a new head image from a local path through HeadImageLoader and passes the loader's
 * success or failure back to the caller's listener. Each call builds a fresh loader, while the
 * listener is held in a single field shared by all calls.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;

import cn.syrarel.yxy.loader.HeadImageLoader;

public class HeadImageManager {

    private Context context;
    private HeadImageManagerCallBack headImageManagerCallBack;

    public HeadImageManager(Context context){
        this.context=context;
    }

    public void updateHeadImage(String path, HeadImageManagerCallBack headImageManagerCallBack){

        // Overwrites the listener of any earlier call, so results still pending from that call go
        // to this one.
        this.headImageManagerCallBack=headImageManagerCallBack;

        //更新头像
        HeadImageLoader headImageLoader = new HeadImageLoader(context);
        headImageLoader.setCallBack(new HeadImageLoader.HeadImageLoaderCallBack() {
            @Override
            public void updateImageSucceed(boolean isSuccess) {
                // Reads the field rather than the argument, which is why the latest stored
                // listener receives every result.
                HeadImageManager.this.headImageManagerCallBack.updateSucceed(isSuccess);
            }

            @Override
            public void updateImageFail() {
                HeadImageManager.this.headImageManagerCallBack.updateFail();
            }
        });
        headImageLoader.sendImage(path);
    }

    public interface HeadImageManagerCallBack{
        void updateFail();

        void updateSucceed(boolean b);
    }
}
