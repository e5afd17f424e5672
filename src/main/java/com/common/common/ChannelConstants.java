/*
 * Holds fixed channel tables and two mutable global settings. marketPackages and marketShortNames
 * each have 32 entries in matching order, so index i of one belongs with index i of the other;
 * adding or removing an entry in only one of them misaligns every later pair. sdkChannels and
 * huaweiChannels carry index comments (0 to 16 and 0 to 7), so an entry inserted mid-list shifts
 * the index of everything after it. The arrays are final but their elements are not, so code
 * holding them can still overwrite an entry.
 */
package com.common.common;

public class ChannelConstants {

    /**
     * Public, static and not final, so any code can switch it at run time; it starts false.
     */
    public static boolean debugEnabled = false;

    // 应用市场包名列表
    public static final String[] marketPackages = new String[]{
            "app.aligame.cn",//阿里游戏
            "cn.goapk.market",//安智
            "com.baidu.appsearch",//百度
            "com.aspire.mm",//中国移动
            "com.egame",//中国电信
            "com.infinit.wostore.ui",//中国联通
            "com.gionee.aora.market",//金立
            "com.android.vending",//谷歌
            "com.hiapk.marketpho",//安卓
            "com.huawei.appmarket",//华为
            "com.qiyi.video",
            "com.lenovo.leos.appstore",//联想
            "com.letv.app.appstore",//乐视
            "com.market2345",//2345
            "com.qihoo.appstore",//360
            "com.m4399.gamecenter", //4399
            "com.meizu.store",//魅族
            "com.mumayi.market.ui",//木蚂蚁
            "cn.ninegame.gamemanager.yz",//玖游
            "com.oppo.market",//OPPO
            "com.sec.android.app.samsungapps",// 三星
            "com.sogou.androidtool",// 搜狗
            "com.tencent.android.qqdownloader",//腾讯
            "com.bbk.appstore",// VIVO
            "com.wandoujia.phoenix2", // 豌豆荚
            "com.xiaomi.market", // 小米
            "com.yingyonghui.market", // 应用汇
            "com.joinme.maindaemon", // zte
            "com.amazon.venezia", // 亚马逊
            "com.xmcy.hykb", // 好游快爆
            "com.taptap", // taptap
            "com.hihonor.appmarket"}; // honor

    // 应用市场名称列表
    public static final String[] marketShortNames = new String[]{
            "ali",
            "anzhi",
            "baidu",
            "yidong",
            "tianyi",
            "liantong",
            "jinli",
            "google",
            "anzhuo",
            "huawei",
            "iqiyi",
            "lianxiang",
            "letv",
            "2345",
            "360",
            "4399",
            "meizu",
            "mumayi",
            "jiuyou",
            "oppo",
            "samsung",
            "sougou",
            "tencent",
            "vivo",
            "wandoujia",// 豌豆荚
            "xiaomi",
            "yingyonghui",// 应用汇
            "zte",
            "amazon",// 亚马逊
            "hykb",// 好游快爆
            "tap",// taptap
            "honor"}; // honor

    // sdk支持的渠道列表
    public static final String[] sdkChannels = new String[]{
            "oppo",// 0
            "vivo",//1
            "xiaomi",//2
            "360",//3
            "ali",//4
            "9you",//5
            "uc",//6
            "wandoujia", // 7 豌豆荚
            "youku",//8
            "meizu",//9
            "4399",//10
            "amazon",//11 亚马逊
            "bilibili",//12 bilibili
            "honor",//13 华为荣耀
            "tencent",//14 应用宝
            "gdt", //15
            "tencent_pay"}; //16

    // 华为平台子渠道列表
    public static final String[] huaweiChannels = new String[]{
            "huawei",//0
            "huaweicar",//1
            "huaweicarbm",//2
            "huaweicy",//3
            "hwt", // 4
            "hwdt",//5
            "hwpps", //6
            "huawei_foreign"}; //7

    /**
     * Also a mutable static, starting at C_GAME_APP; every reader sees the last value assigned.
     */
    public static AppType appType = AppType.C_GAME_APP;
}
