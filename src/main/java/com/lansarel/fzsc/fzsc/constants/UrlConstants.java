/*
 * Builds every server endpoint as a static final string by joining DOMAIN, PREFIX and a path that
 * starts with a slash, so DOMAIN and PREFIX must not end with one. All URLs are fixed once, when
 * the class loads, and changing DOMAIN or PREFIX moves every endpoint together.
 */
package com.lansarel.fzsc.fzsc.constants;

import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.util.Kits;

/**
 * 域名常量
 *  规范域名结尾不加"/"
 *
 */
public class UrlConstants {

    public static final String CLIENT = "android";

    // 请求地址
     public static final String DOMAIN =

             "https://news.example";

    //项目名称
    public static final String PREFIX = "";

    /**
     * Read from the installed package through App.getContext() during class initialization, so an
     * exception here surfaces as an initialization error the first time UrlConstants is used.
     */
    public static final String VERSION = Kits.Package.getVersionName(App.getContext());

    //首页
    public static final String INDEX = DOMAIN + PREFIX + "/mobile/articleList";

    //平台
    public static final String PLATFORM = DOMAIN + PREFIX + "/mobile/platform";

    //频道列表
    public static final String MENU_LIST = DOMAIN + PREFIX + "/mobile/menuList";

    //关注平台
    public static final String FOCUS = DOMAIN + PREFIX + "/mobile/focus";

    //我收藏的文章
    public static final String MY_COLLECT = DOMAIN + PREFIX + "/mobile/collectList";

    //我关注的平台
    public static final String MY_FOCUS = DOMAIN + PREFIX + "/mobile/focusList";

    //广告
    public static final String AD_INFO = DOMAIN + PREFIX + "/mobile/startAdv";

    //推荐好友
    public static final String APP_RECOMMEND_FRIEND_URL = DOMAIN + PREFIX + "/appShare";

    //公告列表
    public static final String APP_NOTICE_URL = DOMAIN + PREFIX + "/appNoticeList";

    //服务条款
    public static final String APP_SERVICE_URL = DOMAIN + PREFIX + "/appService";

    //关于
    public static final String APP_ABOUT_URL = DOMAIN + PREFIX + "/appAbout";

    //app_logo
    public static final String APP_LOGO_URL = DOMAIN + PREFIX + "/images/app_logo.jpg";



}
