/*
 * Downloads a material file once and reports through an optional listener, which may be null. A
 * path already stored in SPUtil under the caller's key returns at once through
 * onDownMaterialHaveFile. Otherwise, when there is a save path and a network,
 * VideoMaterialDownloadProgress fetches the url and its success, failure and progress calls are
 * forwarded; success also stores the path under that key.
 */
package cn.welbenix.live;

import android.text.TextUtils;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.SPUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.widgets.utils.VideoMaterialDownloadProgress;

/**
 * describe:下载素材
 */

public class DownMaterialManager
{
    private DownMaterialManager(){}

    /**
     * Single shared instance, built when SingletonHolder loads on the first call.
     */
    public static DownMaterialManager get()
    {
        return DownMaterialManager.SingletonHolder.instance;
    }

    private static class SingletonHolder
    {
        private static DownMaterialManager instance = new DownMaterialManager();
    }

    /**
     * A non-empty value stored under dynamicPathSp means the file is already present, so no
     * download starts and the saved path is passed back.
     */
    public void downMaterial(String url, final String dynamicPathSp, final String savePath, final DownMaterialListener downMaterialListener)
    {
        if (!TextUtils.isEmpty(SPUtil.getString(dynamicPathSp)))
        {
            if (downMaterialListener != null) downMaterialListener.onDownMaterialHaveFile(SPUtil.getString(dynamicPathSp));
            return;
        }
        String saveTmplPath = savePath;
        // An empty save path ends the call silently, with no toast and no listener callback.
        if (TextUtils.isEmpty(saveTmplPath))
        {
            return;
        }

        // With no network the user sees a toast, and the listener gets no callback.
        if (!BaseConfig.isIsHaveNet())
        {
            UIUtils.toastMessage(R.string.live_err_no_net);
            return;
        }

        // When isIsWife() is false this only warns with a toast, and the download still goes
        // ahead.
        if (!BaseConfig.isIsWife())
        {
            UIUtils.toastMessage(R.string.live_warning_net_4g);
        }

        VideoMaterialDownloadProgress videoMaterialDownloadProgress = new VideoMaterialDownloadProgress(url, saveTmplPath);
        videoMaterialDownloadProgress.start(new VideoMaterialDownloadProgress.Downloadlistener()
        {
            @Override
            public void onDownloadSuccess(String path)
            {
                // The path is saved before the listener runs, so a listener that calls
                // downMaterial again with the same key gets onDownMaterialHaveFile.
                SPUtil.setString(dynamicPathSp, path);
                if (downMaterialListener != null) downMaterialListener.onDownMaterialSuccess(path);
            }

            @Override
            public void onDownloadFail(String msg)
            {
                if (downMaterialListener != null) downMaterialListener.onDownMaterialFail(msg);
            }

            @Override
            public void onDownloadProgress(int percent)
            {
                if (downMaterialListener != null) downMaterialListener.onDownProgress(percent);
            }
        });
    }


    public interface DownMaterialListener{
        //下载成功
        void onDownMaterialSuccess(String path);
        //下载失败
        void onDownMaterialFail(String msg);
        //文件本地已存在
        void onDownMaterialHaveFile(String path);
        //下载进度
        void onDownProgress(int percent);
    }

    /**
     * No-op versions of all four callbacks, so a caller can override only the ones it needs.
     */
    public static class DownMaterialAdapter implements DownMaterialListener{
        @Override
        public void onDownMaterialSuccess(String path){}
        @Override
        public void onDownMaterialFail(String msg){}
        @Override
        public void onDownMaterialHaveFile(String path){}
        @Override
        public void onDownProgress(int percent){}
    }
}
