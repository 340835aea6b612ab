/*
 * Static bridge from the game's script layer to native services. Ad requests go to IronSourceAd,
 * banner visibility to BannerUtil on the main thread, analytics events to Statistics, and pause
 * and resume to the ad SDK. doInit must run first, once AppConfig holds the activity, because it
 * starts the ad SDK and picks the engine platform. The overloads that take no callback use that
 * platform to report results back to script. The payment, native-ad and string-callback methods
 * only log or do nothing.
 */
package com.quavoto.plugins;

import android.app.Activity;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.platform.CocosSDK;
import com.quavoto.plugins.platform.LayaBoxSDK;
import com.quavoto.plugins.platform.PlatformBase;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.GlobalHandler;
import com.quavoto.plugins.utils.LogHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口类，javascript层接口,外部调用请不要直接调用这里的，请调用 cocos/laya层的SDK接口，不要直接调用该类的接口
 */

public class PluginAPI {
    // 当前使用的渠道
    private static PlatformBase enginePlatform;
    private static int bannerIsTop = 0;
    /**
     * Casts the stored context to Activity, so AppConfig must hold an Activity before this runs;
     * ad SDK setup finishes later on its async task, while the platform is chosen at once.
     */
    public static void doInit() {
        IronSourceAd.startIronSourceInitTask((Activity) AppConfig.getContext());
        initPlatform();
    }

    /**
     * Picks the engine by probing for each bridge class. Laya is checked second, so if both
     * classes exist Laya wins. A failed lookup is swallowed and keeps any earlier choice.
     */
    private static void initPlatform() {
        try {
            Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
            enginePlatform = new CocosSDK();
        } catch (Exception e) {
        }
        try {
            Class.forName("layaair.game.browser.ConchJNI");
            enginePlatform = new LayaBoxSDK();
        } catch (Exception e) {
        }
        // 均没找到引擎,即原生模式,无JS事件
        if (enginePlatform == null) {
            // Keeps enginePlatform non-null for the callback overloads below.
            enginePlatform = new PlatformBase();
        }
    }

    //==============================================================================
    //============================广告相关接口======================================
    //==============================================================================

    /**
     * 播放Banner
     */
    public static void playBanner(final BooleanResultCB callback) {
        LogHelper.printI("播放Banner");
        // Posted to the main thread because BannerUtil changes views; this method returns before
        // the banner is shown.
        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                BannerUtil.show();
            }
        });
    }

    /**
     * 隐藏Banner
     */
    public static void hideBanner() {
        // Also posted to the main thread, so hiding happens after this call returns.
        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                BannerUtil.hide();
            }
        });
    }

    /**
     * 显示Banner
     */
    public static void showBanner() {
        playBanner();
    }

    /**
     * 播放Banner
     */
    public static void playBanner() {
        playBanner(null);
    }


    /**
     * 在x,y处播放原生广告
     */
    public static void playNative(int position, int x_left, int y_bottom, int width, int height) {
        // Routes the result to the current engine platform's adCallback; enginePlatform must
        // already be set by doInit.
        playNative(position, x_left, y_bottom, width, height, new BooleanResultCB() {
            @Override
            public void OnResult(boolean ret) {
                PluginAPI.enginePlatform.adCallback(ret);
            }
        });
    }

    public static void playNative(int position, int x_left, int y_bottom, int width, int height, final BooleanResultCB callback) {
    }

    /**
     * 播放视频或者插屏广告
     * 激励视频定义为负数
     * 插屏广告定义为非负数
     */
    public static void playScreenOrVideo(int position) {
        // Reports the ad result through enginePlatform.adCallback; if doInit has not run,
        // enginePlatform is null and the result cannot be delivered.
        playScreenOrVideo(position, new BooleanResultCB() {
            @Override
            public void OnResult(boolean ret) {
                PluginAPI.enginePlatform.adCallback(ret);
            }
        });
    }

    public static void playScreenOrVideo(int position, final BooleanResultCB callback) {
        LogHelper.printI("位置:" + position + " 请求播放广告");
        // The sign picks the ad kind: position -3 asks for a rewarded video, while 0 or 5 load an
        // interstitial that is shown once ready. The callback fires later from the IronSource
        // listeners, or at once with false when no rewarded video is available.
        if (position < 0) {
            // 激励视频
            IronSourceAd.showRewardedVideo(callback);
        } else {
            // 非激励
            IronSourceAd.showInterstitial(callback);
        }
    }

    /**
     * Only logs the position and the success callback name.
     */
    public static void playScreenOrVideo(int position, final String successCallback, final String failCallback) {
        LogHelper.printI("playScreenOrVideo," + position + "," + successCallback);
    }

    /**
     * 隐藏原生广告
     */
    public static void hideNative() {
    }
    //==============================================================================
    //============================JS系统接口======================================
    //==============================================================================

    /**
     * 游戏被切换到后台时调用
     */
    public static void onGamePause() {
        // Forwards to the ad SDK's pause hook; the stored context must be an Activity.
        IronSourceAd.onPause((Activity) AppConfig.getContext());
    }

    /**
     * 游戏被切换到前台时调用
     */
    public static void onGameResume() {
        IronSourceAd.onResume((Activity) AppConfig.getContext());
    }

    /**
     * 客户端退出
     */
    public static void exitGame() {
        // Kills the current process at once, without finishing the activity first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    //==============================================================================
    //============================SDK相关接口======================================
    //==============================================================================

    /**
     * 获取频道号
     */
    public static String getChannel() {
        // Returns a fixed channel string, whatever the configuration says.
        return "gp";
    }

    public static void login() {
        // Script-facing login, which hands the result to the engine platform's loginCallback.
        login(new BooleanResultCB() {
            @Override
            public void OnResult(boolean ret) {
                PluginAPI.enginePlatform.loginCallback(ret);
            }
        });
    }

    /**
     * 登录
     *
     * @param callback
     */
    public static void login(BooleanResultCB callback) {
        // 这里直接调用回调
        callback.OnResult(true);
    }

    /**
     * 发送统计事件
     */
    public static void sendEvent(final String eventName, String eventJson) {
        // Copies each top-level JSON key into a string map: {"lvl":3,"ok":true} gives lvl="3" and
        // ok="true", and nested values become their JSON text. Malformed JSON is logged, and an
        // empty map is still sent.
        final HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(eventJson);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = json.optString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent on the main thread; the map is not changed after it is posted.
        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                Statistics.sendEvent(eventName, map);
            }
        });
    }

    public static void sendEvent(String eventName) {
        // Sends the placeholder pair key=value as the event data.
        sendEvent(eventName, "{\"key\":\"value\"}");
    }

    /**
     * 发起支付请求(目前仅记录日志)
     *
     * @param paymentId ID为数据表中的ID
     */
    public static void pay(int paymentId, BooleanResultCB callback) {
        // Only logs the payment id.
        LogHelper.printI("pay," + paymentId);

    }

    /**
     * 发起支付请求(回调, 目前仅记录日志)
     *
     * @param paymentId ID为数据表中的ID
     * @param callback  回调函数名称
     */
    public static void pay(int paymentId, String callback) {
        // Only logs the id and the callback name.
        LogHelper.printI("pay," + paymentId + "," + callback);

    }

    /**
     * 获取支付信息
     *
     * @param paymentId 支付方式ID
     * @return 返回 JSON格式 支付信息 { "paymentName":"支付商品", "paymentInfo":"支付说明", "paymentPrice":1000 }
     */
    public static String getPaymentInfo(int paymentId) {
        LogHelper.printI("getPaymentInfo," + paymentId);
        // Returns the same test data for every id: name test0 and price 100.
        return "{\"paymentName\":\"test0\",\"paymentInfo\":\"testInfo\",\"paymentPrice\":100}";
    }

}
