/*
 * Holds the server addresses as static strings, each made by adding a path to the shared base
 * address. imgHeaderUrl is the base itself, and ClubAdapter puts it in front of image paths.
 */
package com.example.administrator.guojianapplication.ui.activity.contast;

/**
 * The derived fields are worked out once, when the class initializes, so assigning a new BaseUrl
 * later leaves every endpoint string pointing at the old base; each field must also be declared
 * after BaseUrl to read it.
 */
public class Contast {
    //基础路径
    public static String BaseUrl = "http://203.0.113.1:8686/Guojian/";

    //登陆接口
    public static String loginCheck = BaseUrl + "index/loginUser.do";
    //得到首页数据接口
    public static String firstAdd = BaseUrl + "index/indexView.do";

    /**
     * Points to the message-list path under the base, although the field is called newsAdd.
     */
    public static String newsAdd = BaseUrl + "index/findMsgList.do";
    //图片路径头
    public static String imgHeaderUrl = BaseUrl;
    //新闻列表页接口
    public static String newsListAdd = BaseUrl + "index/findNewsList.do";
    //查看成绩
    public static String chakanScore = BaseUrl + "index/findScoreByUser.do";

    //查看申请记录
    public static String findApplyList = BaseUrl + "index/findgApplylogList.do";
    //查看成绩申请
    public static String applySeeScore = BaseUrl + "index/applySeeScore.do";
    //申请绩点互助
    public static String applyHz = BaseUrl + "index/applyHz.do";

    //找新闻详细
    public static String newsInfo = BaseUrl + "index/findNewsInfo.do";
    //视频列表接口
    public static String videoList = BaseUrl + "index/findVideoList.do";
    //法规详细列表接口
    public static String faDetail = BaseUrl + "index/findSmallTypeInfo.do";

    //根据用户ID 和时间段查询净值列表
    public static String findNetValueList = BaseUrl + "plan/findNetValueList.do";

    //查找排位信息
    public static String findScoreList = BaseUrl + "plan/findScoreList.do";
    //查找理财计划详情
    public static String findPlanInfo = BaseUrl + "plan/findPlanInfo.do";
    //查找理财列表
    public static String findPlanList = BaseUrl + "plan/findPlanList.do";
    //查找该用户有多少理财
    public static String findUserList = BaseUrl + "index/findUserIdByUid.do";

}
