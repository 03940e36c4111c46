/*
 * Stores the running Application in a static field during onCreate so any code can fetch it later.
 */
package com.telnenia.oil;

import android.app.Application;

// 项目中的application配置
public class FaceApplication extends Application{
    private static FaceApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
    }

    /**
     * 获取app application
     */
    public static FaceApplication getInstance() {
        // Null until onCreate has run.
        return mInstance;
    }
}
