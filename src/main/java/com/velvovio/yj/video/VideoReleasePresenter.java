/*
 * Publishes a video in three server steps around a cloud upload: fetch an upload token, push the
 * file to NOS storage, then post the release details and start transcoding. Each server reply
 * arrives in onSuccess, keyed by the request name, and that switch starts the next step. The token
 * reply configures the uploader and runs uploadInit, whose callback posts a message to mHandler,
 * which then runs httpUpload on a new thread. A successful upload stores vId and tells the view;
 * releaseVideo and videoTransCoding send nothing until vId is set. The path, the NOS token,
 * bucket, object and executor are kept in fields shared across these steps, so getVDToken must
 * come first.
 */
package com.velvovio.yj.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.GetVdTokenBean;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.FastJsonUtils;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.netease.vcloudnosupload.AcceleratorConfig;
import com.velvovio.yj.netease.vcloudnosupload.NOSUpload;
import com.velvovio.yj.netease.vcloudnosupload.NOSUploadHandler;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.MLog;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * description：视频发布逻辑处理类
 */
public class VideoReleasePresenter implements BaseLoadedListener<Object> {
    private static final String TAG = VideoReleasePresenter.class.getSimpleName();

    /**
     * 接口
     */
    private static final String GET_VD_TOKEN = "getVDToken"; //获取视频上传token
    /**
     * Each of these names is passed as the request key to interactor.post and comes back as the
     * url argument of onSuccess, which switches on it to choose the next step.
     */
    private static final String RELEASE_VIDEO = "releaseVideo"; //发布视频
    private static final String VIDEO_TRANSCODING = "videoTransCoding"; //视频转码开始


    private Context context;
    private IVideoReleaseView iView;
    private CommInteractor interactor;

    /**
     * Message codes that uploadInit's callbacks send to mHandler; only the failure code carries an
     * error code in arg1 and text in obj.
     */
    private static class HandleMsg {
        public static final int MSG_INIT_SUCCESS = 0;
        public static final int MSG_INIT_FAIL = 1;
    }

    /**
     * Reused across uploads; loadDefaultAcceleratorConf writes the same settings into it each time
     * nosUploadVideo runs.
     */
    private AcceleratorConfig acceleratorConf = new AcceleratorConfig();

    public VideoReleasePresenter(Context context, IVideoReleaseView iView) {
        this.context = context;
        this.iView = iView;
        // The uploader is obtained once here and reused by every later upload step.
        nosUpload = NOSUpload.getInstace(context);
        // Passing this presenter as the listener routes every reply back to onSuccess or
        // onException.
        interactor = new CommInteractor(this);
    }

    /**
     * 获取视频上传token
     *
     * @param videoPath 选择上传的视频地址
     */
    public void getVDToken(@NonNull String videoPath) {
        // The path is kept because the upload starts later, from the token reply in onSuccess, not
        // from this call.
        selectVideoPath = videoPath;
        // The token request sends no parameters.
        Map<String, String> params = new WeakHashMap<>();
        interactor.post(GET_VD_TOKEN, BaseApi.VIDEO_RELEASE_GET_VD_TOKEN, params);
    }

    /**
     * 使用网易云nos上传视频
     *
     * @param vDToken 服务端获取的视频上传token
     */

    private void nosUploadVideo(String vDToken) {
        // Resets the chunk, retry, timeout and monitoring settings before each upload.
        loadDefaultAcceleratorConf();
        if (nosUpload != null) {
            NOSUpload.Config config = new NOSUpload.Config();
            // The config ties the upload to the app key, the account ID and the token just
            // returned by the server.
            config.appKey = YJApplication.getWangYiAppKey();
            config.accid = YJApplication.ID;
            config.token = vDToken;
            nosUpload.setConfig(config);
        }
        // The File is rebuilt from the path stored by getVDToken, then uploadInit asks for a
        // bucket and object for it.
        videoFile = new File(selectVideoPath);
        uploadInit();
    }

    /**
     * 发布视频
     *
     * @param title   视频标题
     * @param price   视频价格
     * @param content 视频描述
     */
    public void releaseVideo(String title, String price, String content) {
        // Nothing is sent, and a toast says why, if a field is empty, the price is invalid, or no
        // upload has set vId yet.
        if (isRelease(title, price, content, vId)) {
            iView.showLoadingDialog("正在发布视频");
            Map<String, String> params = new WeakHashMap<>();
            params.put("title", title);
            params.put("vid", vId);
            params.put("price", price);
            params.put("content", content);
            // A successful reply reaches onSuccess, which then starts transcoding for the same
            // vId.
            interactor.post(RELEASE_VIDEO, BaseApi.VIDEO_RELEASE_RELEASE_VIDEO, params);
        }
    }

    /**
     * 视频转码开始
     */
    private void videoTransCoding() {
        // vId is checked again because this runs from the release reply rather than from the form.
        if (isVid(vId)) {
            Map<String, String> params = new WeakHashMap<>();
            params.put("vid", vId);
            interactor.post(VIDEO_TRANSCODING, BaseApi.VIDEO_RELEASE_VIDEO_TRANS_CODING, params);
        }
    }

    @Override
    public void onSuccess(String url, Object response) {
        // The dialog is hidden for every reply, before the switch picks the next step.
        iView.hideLoadingDialog();
        switch (url) {
            case GET_VD_TOKEN: //获取视频上传token
                // The reply is parsed as JSON into GetVdTokenBean, and its data.vdtoken value is
                // the token that configures the upload.
                String vdToken = FastJsonUtils.parseObject(response.toString(), GetVdTokenBean.class).getData().getVdtoken();
                nosUploadVideo(vdToken);
                break;
            case RELEASE_VIDEO: //发布视频
                // Releasing is followed directly by the transcoding request.
                videoTransCoding();
                break;
            case VIDEO_TRANSCODING: //视频转码开始
                // The view is told the whole release is done only after transcoding has started.
                iView.onVideoReleaseSucceed();
                break;
        }
    }

    @Override
    public void onException(String errorMsg) {
        // A failure at any step ends the same way: dialog hidden and the message shown.
        iView.hideLoadingDialog();
        iView.showToast(errorMsg);
    }


    private void loadDefaultAcceleratorConf() {

        // The chunk size is 32 * 1024 = 32768. A setter that rejects its value throws; the
        // exception is only printed, and the settings after it are skipped.
        try {
            // 设置文件块大小
            acceleratorConf.setChunkSize(32 * 1024);
            // 设置单个文件块上传重试次数
            acceleratorConf.setChunkRetryCount(2);
            // 设置连接超时时间
            acceleratorConf.setConnectionTimeout(10000);
            // 设置socket超时时间
            acceleratorConf.setSoTimeout(30000);
            // 设置从负载均衡服务器上获取上传服务地址的http连接超时
            acceleratorConf.setLbsConnectionTimeout(10000);
            // 设置从负载均衡服务器上获取上传服务地址的http数据接收超时
            acceleratorConf.setLbsSoTimeout(10000);
            // 设置定时获取上传服务地址的时间间隔
            acceleratorConf.setRefreshInterval(2 * 60 * 60);
            // 设置监控上传速度监控的时间间隔
            acceleratorConf.setMonitorInterval(120000);
            // 设置是否开启监控上传速度的功能
            acceleratorConf.setMonitorThread(true);
        } catch (InvalidChunkSizeException e1) {
            e1.printStackTrace();
        } catch (InvalidParameterException e1) {
            e1.printStackTrace();
        }
    }

    private NOSUpload nosUpload;
    private File videoFile;
    /**
     * Set by getVDToken and read again when the upload starts and when it succeeds.
     */
    private String selectVideoPath;

    /**
     * mNosToken, mBucket and mObject come from uploadInit's success callback and are used by
     * httpUpload.
     */
    private String mNosToken;
    private String mBucket;
    private String mObject;
    /**
     * Upload ID from the upload's success reply; releaseVideo and videoTransCoding require it.
     */
    private String vId;

    /**
     * Created without an explicit Looper, so it runs on the thread that built the presenter. Init
     * success starts httpUpload; init failure only shows a toast and logs the code.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandleMsg.MSG_INIT_SUCCESS:
                    MLog.e("handleMessage: 视频上传器初始化成功");
                    httpUpload();// 上传文件
                    break;
                case HandleMsg.MSG_INIT_FAIL:
                    int errCode = msg.arg1;
                    String errMsg = (String) msg.obj;
                    iView.showToast("视频上传器初始化失败");
                    MLog.e("handleMessage: init fail, code: " + errCode + ", msg: " + errMsg);
                    break;

                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private void uploadInit() {
        if (videoFile == null) {
            MLog.e("uploadInit: please select file first!");
        }
        String filename = videoFile.getName();
        // The success callback stores the returned token, bucket and object before posting
        // MSG_INIT_SUCCESS, so httpUpload finds them already set.
        nosUpload.fileUploadInit(filename, null, -1, -1, null, null, -1,
                null, new NOSUploadHandler.UploadInitCallback() {

                    @Override
                    public void onSuccess(String nosToken, String bucketName, String objectName) {
                        mNosToken = nosToken;
                        mBucket = bucketName;
                        mObject = objectName;
                        Message msg = Message.obtain(mHandler, HandleMsg.MSG_INIT_SUCCESS);
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        Message message = Message.obtain(mHandler,
                                HandleMsg.MSG_INIT_FAIL);
                        // The error code and text travel in arg1 and obj, and the handler reads
                        // them back from there.
                        message.arg1 = errCode;
                        message.obj = msg;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Holds the running upload so cancelUpload can stop it; each end callback sets it back to
     * null.
     */
    private NOSUpload.UploadExecutor executor = null;

    private void httpUpload() {
        if (videoFile == null) {
            MLog.e("httpUpload: please select file first!");
        }

        // Hidden again by the success or failure callback.
        iView.showLoadingDialog("正在上传视频,请勿关闭");

        new Thread(new Runnable() {

            @Override
            public void run() {
                // A context saved for this file by an earlier attempt is passed to putFileByHttp;
                // an empty string counts as none and becomes null.
                String fileContext = nosUpload.getUploadContext(videoFile);
                if (fileContext == null || fileContext.equals("")) {
                    fileContext = null;
                }
                try {
                    executor = nosUpload.putFileByHttp(videoFile, fileContext, mBucket,
                            mObject, mNosToken, new NOSUploadHandler.UploadCallback() {

                                @Override
                                public void onUploadContextCreate(String requestId,
                                                                  String fileContext) {
                                    // Saving the context for each file lets a later httpUpload
                                    // pass it back through getUploadContext.
                                    nosUpload.setUploadContext(videoFile, fileContext);
                                }

                                @Override
                                public void onProcess(long current, long total) {
                                    // For example, current 512 of total 2048 gives 512 / 2048 *
                                    // 100 = 25, logged as 25%.
                                    MLog.e("onProcess: 进度-> " + (int) (1.0f * current / total * 100) + "%");
                                }

                                @Override
                                public void onSuccess(CallRet ret) {
                                    executor = null;
                                    // Clearing the saved context means a later upload of the same
                                    // file starts without one.
                                    nosUpload.setUploadContext(videoFile, "");
                                    MLog.e("onSuccess: " + ret.getCallbackRetMsg());
                                    NOSUploadSucceedBean uploadSucceedBean = FastJsonUtils.parseObject(ret.getCallbackRetMsg(), NOSUploadSucceedBean.class);
                                    iView.showToast("上传成功");
                                    iView.hideLoadingDialog();
                                    // The vid from the callback JSON is turned into a string;
                                    // after this, releaseVideo accepts the form.
                                    vId = "" + uploadSucceedBean.getRet().getVid();
                                    iView.onNosUploadSucceed(selectVideoPath);
                                }

                                @Override
                                public void onFailure(CallRet ret) {
                                    executor = null;
                                    iView.hideLoadingDialog();
                                    iView.showToast("上传失败");
                                }

                                @Override
                                public void onCanceled(CallRet ret) {
                                    executor = null;
                                    iView.showToast("取消视频上传");
                                }
                            });
                    // join blocks this worker thread until the upload ends; any exception here or
                    // from putFileByHttp becomes the generic error toast.
                    executor.join();
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.showToast("上传视频出错");
                }
            }
        }).start();
    }

    /**
     * 取消视频上传
     */
    public void cancelUpload() {
        // Does nothing when no upload is running, because executor is null until putFileByHttp
        // returns and again after any end callback.
        if (executor != null) {
            executor.cancel();
        }
    }

    /**
     * 判断视频发布所需要的数据信息（标题，价格，描述，视频Id）
     */
    private boolean isRelease(String title, String price, String content, String vid) {
        // Checks run in order and stop at the first failure, so each attempt shows only one toast.
        if (title.isEmpty()) {
            iView.showToast("请输入视频标题");
            return false;
        }
        if (price.isEmpty()) {
            iView.showToast("请输入视频单价");
            return false;
        }
        // Zero is accepted; negatives and text that is not a number are rejected.
        if (CommUtil.stringToDouble(price, -1) < 0) {
            iView.showToast("请输入正确的视频单价");
            return false;
        }
        if (content.isEmpty()) {
            iView.showToast("请输入视频描述");
            return false;
        }

        // The vId check comes last, after every form field has passed.
        return isVid(vid);
    }

    private boolean isVid(String vid) {
        // vid stays null until an upload has succeeded
        if (vid == null || vid.isEmpty()) {
            iView.showToast("未获取到上传视频Id");
            return false;
        }
        return true;
    }

}
