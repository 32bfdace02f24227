/*
 * Central table of user-facing status texts, paging sizes, server roots and endpoint URLs. Each
 * endpoint constant is built by appending a path to ROOT_URL when the class is first initialized,
 * so the endpoint strings are fixed from then on. The external storage folder path is also
 * resolved once at that moment through the Android Environment API. Nothing here sends requests.
 * Other code reads these constants and passes them to its own HTTP calls.
 */
package com.velvovio.yj.api;

import android.os.Environment;

/**
 * 网络接口<br>
 */
public class BaseApi {

	/**
	 * These message texts are plain static fields, not final, so any code can reassign them, and
	 * every later reader then sees the new text.
	 */
	public static String LOADING = "加载中";
	public static String UPLOADING = "上传中";
	public static String NO_DATA = "暂无数据";
	public static String NETWORK_ERROR = "网络异常，请稍后再试";
	/**
	 * Page sizes exist both as strings and as ints. PAGE_SIZE and PAGE_SIZE_INT are independent
	 * fields, so changing one leaves the other at 12.
	 */
	public static String PAGE_SIZE = "12";
	public static String PAGE_SIZE_24 = "24";
	public static int PAGE_SIZE_INT_10 = 10;
	/**
	 * PAGE_SIZE_INT_10 is an extra int size of 10 with no string twin here.
	 */
	public static int PAGE_SIZE_INT = 12;
	/**
	 * ROOT_URL is not final, but the final URL constants below copy its value during class
	 * initialization. Reassigning it later only affects code that reads ROOT_URL itself, not the
	 * endpoints already built. For example, URL_LOGIN stays fixed as the initial ROOT_URL followed
	 * by account/login.html.
	 */
	public static String ROOT_URL = "http://apitest.appserver.example/";
	/**
	 * ROOT_IMG is a separate host root, and none of the constants in this class are built from it.
	 */
	public static String ROOT_IMG = "http://itest.appserver.example/";
	/**
	 * A literal-initialized static final String is a compile-time constant, so unlike the fields
	 * above it is inlined into callers and cannot be reassigned.
	 */
	public static final String CHATCHANGETYPE = "&cx&";

	/**
	 * The endpoint URLs are final but not compile-time constants, because they depend on the
	 * non-final ROOT_URL. They are evaluated in declaration order at class load, and ROOT_URL is
	 * declared above them, so it already has its value. If ROOT_URL were moved below them, these
	 * would read null and become strings like "nullaccount/login.html".
	 */
	public static final String URL_LOGIN = ROOT_URL + "account/login.html";// 登录
	public static final String URL_REG = ROOT_URL + "account/reg.html";// 注册
	public static final String URL_AD_BANNERLIST = ROOT_URL + "ad/bannerlist.html";// 公共广告banner
	public static final String URL_MAIN_HOME = ROOT_URL + "main/home.html";// 首页
	public static final String URL_MAIN_ZODIACLIST = ROOT_URL + "main/zodiaclist.html";//生肖年列表
	public static final String URL_MAIN_ZODIACDETAILNEW = ROOT_URL + "main/newestzodiacdetail.html";//最新生肖详情
	public static final String URL_MAIN_ZODIACDETAIL = ROOT_URL + "main/Zodiacdetaillink.html"; //生肖详情界面  根据  url  link
	public static final String ACCOUNT_SENDVCODE = ROOT_URL + "account/sendvcode.html";// 获取短信验证码
	public static final String URL_MAIN_PACKAGELIST = ROOT_URL + "main/packagelist.html";// 我的课程列表
	public static final String URL_TUTOR_LIST = ROOT_URL + "tutor/list.html";// 老师列表
	public static final String URL_TUTOR_APPLY = ROOT_URL + "tutor/apply.html";// 申请导师
	public static final String URL_AREA_GET = ROOT_URL + "area/get.html";// 区域列表
	public static final String URL_MAIN_ACTIVITYLIST = ROOT_URL + "main/activitylist.html";// 易学开课列表
	public static final String URL_MAIN_SERCHHOT = ROOT_URL + "main/searchhot.html";// 热门搜索
	public static final String URL_FORUM_LIST = ROOT_URL + "forum/list.html";// 论坛列表
	public static final String URL_WITHDRAW_BANKSLISTS = ROOT_URL + "withdraw/bankslists.html";// 银行卡列表
	public static final String URL_WITHDRAW_CARD = ROOT_URL + "/withdraw/card.html";// 输入银行卡
	public static final String URL_WITHDRAW_BANKSDEL = ROOT_URL + "withdraw/carddel.html";// 删除银行卡
	public static final String URL_WITHDRAW_BINDCARD = ROOT_URL + "withdraw/bindcard.html";// 绑定银行卡
	public static final String URL_WITHDRAW_CARDTOBANK = ROOT_URL + "withdraw/cardtobank.html";// 提现（银行卡）
	public static final String URL_USER_IARTLIST = ROOT_URL + "user/iartlist.html";// 易问
	public static final String URL_USER_VARTLIST = ROOT_URL + "user/vartlist.html";// 见解
	public static final String URL_USER_LIVELIST = ROOT_URL ;// 直播
	public static final String URL_UPIMG = ROOT_URL + "user/uploadfile.html";// 上传文件
	public static final String URL_USER_TUTORDETAIL = ROOT_URL + "user/tutordetail.html";// 导师详情
	public static final String URL_TUTOR_HOME = ROOT_URL + "tutor/home.html";// 导师首页
	public static final String URL_TUTOR_APPLAYSTATUS = ROOT_URL + "tutor/applystatus.html";// 导师认证状态详情
	public static final String URL_USER_TUTORCOMMENT = ROOT_URL + "user/tutorcomment.html";// 导师评论列表
	public static final String URL_USER_MYINDEX = ROOT_URL + "user/myindex.html";// 我的首页
	public static final String URL_USER_ADDIART = ROOT_URL + "user/addiart.html";// 发布文章
	public static final String URL_FORUM_DETAIL = ROOT_URL + "forum/detail.html";// 一个文章的详情
	public static final String URL_USER_ATTENTIONDO = ROOT_URL + "user/attentiondo.html";// 关注
	public static final String URL_USER_ATTENTIONLIST = ROOT_URL + "user/attentionlist.html";// 关注列表
	public static final String URL_ORDER_GOODSCHECKOUT = ROOT_URL + "order/goodscheckout.html";// 提交产品订单
	public static final String URL_USER_MYORDERDETAIL_MY = ROOT_URL + "user/myOrderDetail.html";// 我的订单详情
	public static final String URL_USER_MYORDERDETAIL_SALE = ROOT_URL + "user/mySaleOrderDetail.html";// 卖出态的订单详情
	public static final String URL_USER_MYORDER = ROOT_URL + "user/myOrder.html";// 我的订单列表
	public static final String URL_MAIN_ACTIVITYDETAIL = ROOT_URL + "main/activitydetail.html";// 活动详情(开课详情)
	public static final String URL_USER_UPDATEPAYPWD = ROOT_URL + "user/updatepaypwd.html";// 修改支付密码
	public static final String URL_MAIN_ACTIVITYJOIN = ROOT_URL + "main/activityjoin.html";// 参加开课活动
	public static final String URL_GAME_TOP = ROOT_URL + "game/top.html";// 合租金榜排行榜
	public static final String URL_GAME_LIST = ROOT_URL + "game/glist.html";// 进行中合租
	public static final String URL_GAME_GDETAIL = ROOT_URL + "game/gdetail.html";// 合租详情
	public static final String URL_GAME_MYGLIST = ROOT_URL + "game/myglist.html";// 我的合租列表
	public static final String URL_GAME_CREATE = ROOT_URL + "game/create.html";// 发布合租
	public static final String URL_GAME_JOIN = ROOT_URL + "game/join.html";// 参与合租
	public static final String URL_USER_MYCOUPON = ROOT_URL + "user/mycoupon.html";// 我的优惠券
	public static final String URL_ORDER_ORDERCOUPON = ROOT_URL + "order/ordercoupon.html";// 查找可用的优惠券列表
	public static final String URL_USER_MYFATE = ROOT_URL + "user/Myfate.html";// 我的缘分
	public static final String URL_USER_MYEDIT = ROOT_URL + "user/myedit.html";// 修改个人信息
	public static final String URL_USER_MYDETAIL = ROOT_URL + "user/mydetail.html";// 个人信息
	public static final String URL_ZJMX_LIST = ROOT_URL + "user/moneylist.html";// 钱包明细
	public static final String URL_USER_MYWALLET = ROOT_URL + "user/mywallet.html";// 我的钱包
	public static final String URL_USER_PAYPWDCHECK = ROOT_URL + "user/paypwdcheck.html";// 校验支付密码
	public static final String URL_WITHDRAW_APPLY = ROOT_URL + "withdraw/apply.html";// 提现申请

	public static final String URL_GAME_COMMENTS = ROOT_URL + "game/comments.html";// 合租评论列表
	public static final String URL_GAME_SETWIN = ROOT_URL + "game/setwin.html";// 设置结果
	public static final String URL_GAME_ADDCOMENT = ROOT_URL + "game/addcomment.html";// 提交回复
	public static final String URL_WITHDRAW_LOG = ROOT_URL + "withdraw/log.html";// 提现申请记录
	public static final String URL_USER_POINTLOG = ROOT_URL + "user/pointlog.html";// 积分明细
	public static final String URL_USER_MYFANS = ROOT_URL + "user/myfans.html";// 我的粉丝列表
	public static final String URL_USER_MYSYSMSG = ROOT_URL + "user/mysysmsg.html";// 系统消息
	public static final String URL_ACCOUNT_UPDATE = ROOT_URL + "account/update.html";// 修改密码
	public static final String URL_ACCOUNT_FORGET = ROOT_URL + "account/forget.html";// 忘记密码
	public static final String URL_ORDER_GOODSPREPARE = ROOT_URL + "order/goodsprepare.html";// 将要預生成訂單
	public static final String URL_PAY_GOODSPREPARE = ROOT_URL + "pay/paysubmit.html";//提交支付
	public static final String URL_PAY_PAYPREPARE = ROOT_URL + "pay/payprepare.html";// 支付预处理
	public static final String URL_USER_YI = ROOT_URL + "main/ArticleList.html";// 文章列表
	public static final String URL_IM_GETTOKEN = ROOT_URL + "nim/getimtoken.html";// 获取IM token
	public static final String URL_USER_SPREAD = ROOT_URL + "user/spread.html";// 分享APP
	public static final String URL_SITE_ADDFEEDBACK =  ROOT_URL +"site/addfeedback.html";//提交意见反馈
	public static final String URL_SITE_FEEBACKCATE = ROOT_URL + "site/feebackcate.html";// 意见反馈类型
	public static final String URL_USER_EDITMYORDERSTATUS = ROOT_URL + "user/editmyorderstatus.html";// 修改订单状态
	public static final String URL_USER_EDITMYORDERSTATUSDS = ROOT_URL + "user/editmyorderstatusds.html";// 修改卖出订单状态
	public static final String URL_SITE_ABOUT =  ROOT_URL +"site/about.html";//关于我们
	public static final String URL_USER_MYORDERCOMMENT = ROOT_URL +"user/MyOrderComment.html";//我的订单评论列表
	public static final String URL_USER_ORDERCOMMENT = ROOT_URL +"user/Ordercomment.html";//提交订单评论
	public static final String URL_USER_REFUNDAPPLY = ROOT_URL +"user/RefundApply.html";//提交退款申请
	public static final String URL_USER_REFUNDDETAIL = ROOT_URL +"user/RefundDetail.html";//退款详情
	public static final String URL_USER_GETTIME = ROOT_URL +"user/myworktime.html";//获取接课时间
	public static final String URL_USER_EDITTIME = ROOT_URL +"user/editworktime.html";//修改接课时间
	public static final String URL_GET_CATE = ROOT_URL +"forum/fcates.html";//获取论坛分类
	public static final String URL_MAIN_APPVERSION = ROOT_URL +"main/appversion.html";//获取更新
	public static final String URL_TUTOR_APPLEDETAIL = ROOT_URL +"tutor/appledetail.html";//导师申请详情
	public static final String URL_USER_MYUNREADMESGCOUNT = ROOT_URL +"user/myunreadmesgcount.html";//我的未读消息
	public static final String URL_NIM_DELETECHANNEL = ROOT_URL +"nim/deletechannel.html";//删除直播频道
	public static final String URL_NIM_TOGGLECLOSESTATCHATROOM =  ROOT_URL +"nim/toggleclosestatchatroom.html";//关闭or启动聊天室
	/** 文件存储路径目录 */
	public static final String FILEPATH =  Environment.getExternalStorageDirectory() +"/大觉易学";
	public static final String VIDEO_RELEASE_GET_VD_TOKEN = ROOT_URL + "nim/getvdtoken.html";
	public static final String VIDEO_RELEASE_RELEASE_VIDEO = ROOT_URL + "user/addvart.html";
	public static final String VIDEO_RELEASE_VIDEO_TRANS_CODING = ROOT_URL + "nim/vdtranscode.html";

	public static final String LIVE_RELEASE_LIVE = ROOT_URL + "user/addlive.html";//发布直播
	public static final String LIVE_CREATION_LIVE_ROOM = ROOT_URL + "nim/getchannel.html";
	public static final String LIVE_GET_CHAT_ROOM_INFO = ROOT_URL + "nim/getchatroomaddr.html";

	/**
	 * A float constant that no URL depends on; as a compile-time constant it is inlined wherever
	 * it is read.
	 */
	public static final float MAPSIZE = 18;
}
