/*
 * Static HTTP helper built on one OkHttpClient. get sends a query-string GET and returns the body
 * text, uploadFile posts a multipart form, and downloadFile saves a response into a folder through
 * FileDownloadCallback. Every request is enqueued so OkHttp runs it off the main thread, and every
 * result that reaches a callback is posted to a Handler on the main looper. init must run first,
 * because the client and that handler stay null until it does. Callbacks may be null, in which
 * case outcomes are dropped.
 */
package com.telvivik.maintenance.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * Each init call builds a new client and replaces this one.
     */
    private static OkHttpClient mClient;
    /**
     * Package-private so FileDownloadCallback can post its reports through it too.
     */
    static Handler mHandler; //由于UI线程不能执行耗时操作，所以在子线程执行完任务之后，需要使用Handler来通知UI线程，使Handler和UI线程处于同一个线程

    //初始化
    public static void init(Context context) {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();

        mHandler = new Handler(Looper.getMainLooper());//获取主线程的Handler
    }

    /**
     * get请求
     */
    public static void get(String url, Map<String, String> params, final UICallback callback) {

        //将请求参数拼接到url
        if (params != null && params.size() > 0) {
            StringBuilder sb = new StringBuilder(url);//创建一个内容可以修改的字符串(与String对应)
            sb.append("?");//拼接?
            Set<String> key = params.keySet();
            for (String k : key) {
                sb.append(k)
                        .append("=")
                        .append(encodeParam(String.valueOf(params.get(k))))//拼接参数
                        .append("&");
            }
            url = sb.toString();//生成完整地址
            url = url.substring(0, url.length() - 1);//去掉最后的&
        }

        //创建请求
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        //发送请求,创建Call对象
        Call call = mClient.newCall(request);
        // Both outcomes are posted to the main thread, and the null check sits inside the
        // Runnable, so a null callback simply drops them.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(e);//使Handler和UI线程处于同一个线程，异常由UI线程回调
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String str;
                try {
                    // Any status code, whether 200 or 500, reaches onSuccess with the body text;
                    // only transport or read failures go to onFailure.
                    str = response.body().string();//获取响应数据
                } catch (final IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(e);
                            }
                        }
                    });
                    // Returning here keeps a failed read from also posting a success.
                    return;
                }

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //处理请求返回的响应
                        if (callback != null) {
                            // An exception thrown by the caller's onSuccess is caught and passed
                            // to its onFailure, so one request can report both.
                            try {
                                callback.onSuccess(str);//使Handler和UI线程处于同一个线程，响应由UI线程回调
                            } catch (Exception e) {
                                callback.onFailure(e);
                            }
                        }
                    }
                });
            }
        });
    }

    public static void downloadFile(String url, String fileSrc, final ProgressUICallback callback) {
        try {
            //1.检测目标文件夹是否存在，如果不存在，那么创建文件夹
            File fileDir = new File(fileSrc);
            // If the folder can't be made, the failure surfaces later when FileOutputStream opens
            // the file, and it is reported through onError.
            if (!fileDir.exists())
                fileDir.mkdirs();
            //2.准备下载存放的目标文件对象
            File destFile = new File(fileSrc, getFileNameFromUrl(url));
            // The old file is deleted up front, so after a failed request no earlier copy remains
            // under that name.
            if (destFile.exists())//如果这个文件事先存在,那么删除这个文件
                destFile.delete();
            //3.创建并且准备请求实现的对象
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            //3.1发送请求获取到响应
            Call call = mClient.newCall(request);
            call.enqueue(new FileDownloadCallback(callback, destFile));


        } catch (Exception e) {
            // Errors while preparing the request, such as a malformed URL rejected by
            // Request.Builder, are posted to onError like download failures.
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            }
        }

    }

    /**
     * 这个方法进行文件的上传操作
     *
     * @param param    文本参数或文件
     */
    public static void uploadFile(String url, Map<String, Object> param, final UICallback callback) {
        try {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);//模拟表单进行操作的
            //1.拿到key,进行编历
            if (param != null && param.size() > 0) {
                Set<String> keys = param.keySet();
                for (String key : keys) {//1.key是普通参数  2.key是文件
                    Object fileOrValue = param.get(key);
                    // File values become file parts named after the file, with no media type.
                    // Anything else is sent as its toString text, and a null value throws into the
                    // outer catch.
                    if (fileOrValue instanceof File) {
                        File file = (File) fileOrValue;
                        multipartBodyBuilder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                    } else {//普通参数
                        multipartBodyBuilder.addFormDataPart(key, fileOrValue.toString());
                    }
                }
                RequestBody body = multipartBodyBuilder.build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                Call call = mClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        if (callback != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(e);
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Unlike get, upload checks the status: a non-2xx response posts onFailure
                        // with the reason phrase from response.message().
                        final boolean isSuccess = response.isSuccessful();
                        final String contentStr;
                        try {
                            contentStr = response.body().string();
                        } catch (final IOException e) {
                            // Reuses this callback's onFailure, so a body-read error is posted the
                            // same way as a network failure.
                            onFailure(call, e);
                            return;
                        }
                        final String message = response.message();
                        if (callback != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (isSuccess) {
                                            callback.onSuccess(contentStr);
                                        } else {
                                            callback.onFailure(new Exception(message));
                                        }
                                    } catch (Exception e) {
                                        // As in get, an exception from onSuccess is forwarded to
                                        // onFailure.
                                        callback.onFailure(e);
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new Exception("upload must contain a file"));
                        }
                    });
                }
            }
        } catch (final Exception e) {
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        }
    }


    /**
     * UTF-8 is a charset every JVM must support, so the fallback to the raw value is not expected
     * to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    //通过一个url name.zip截取name
    private static String getFileNameFromUrl(String url) {
        if (url != null && url.length() > 0) {
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            if (fileName.contains(".zip")) {
                fileName = fileName.split("\\.zip")[0];
                fileName = fileName + ".zip";
            }
            return fileName;
        }
        // Null or empty URLs fall back to this fixed name.
        return "unKnow";
    }

}
