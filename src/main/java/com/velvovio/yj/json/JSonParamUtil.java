/*
 * Turns the server's JSON reply strings into the app's entry beans, with one static method for
 * each reply shape. Each method parses the raw string itself. Most fill a CommEntry with the
 * top-level status and msg through paramComm before touching "data", so the result code survives
 * even when the payload is broken. Every method catches all exceptions, prints them and returns
 * the entry it has filled so far. A caller therefore always gets an object back, and must check
 * the status and the fields it needs instead of relying on an exception.
 */
package com.velvovio.yj.json;

import android.util.Log;

import com.velvovio.yj.beans.AboutEntry;
import com.velvovio.yj.beans.ApplyTeacherBean;
import com.velvovio.yj.beans.AreaCityEntry;
import com.velvovio.yj.beans.BankNameEntry;
import com.velvovio.yj.beans.BannerEntry;
import com.velvovio.yj.beans.BillDetailEntry;
import com.velvovio.yj.beans.BillEntry;
import com.velvovio.yj.beans.ClassOutLineEntry;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.CommentDetailEntry;
import com.velvovio.yj.beans.CommentEntry;
import com.velvovio.yj.beans.DisCountTeacherEntry;
import com.velvovio.yj.beans.FeedBackCateEntry;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.beans.GameTopEntry;
import com.velvovio.yj.beans.GetBankNameEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.beans.HomeEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.beans.HomeTeacherEntry;
import com.velvovio.yj.beans.HomeYiEntry;
import com.velvovio.yj.beans.LoginEntry;
import com.velvovio.yj.beans.LuckEntry;
import com.velvovio.yj.beans.MsgEntry;
import com.velvovio.yj.beans.PointEntry;
import com.velvovio.yj.beans.PromoteEntry;
import com.velvovio.yj.beans.RedPacketEntry;
import com.velvovio.yj.beans.RefundDetailEntry;
import com.velvovio.yj.beans.TeacherDetailEntry;
import com.velvovio.yj.beans.TeacherEntry;
import com.velvovio.yj.beans.TradeEntry;
import com.velvovio.yj.beans.UserEntry;
import com.velvovio.yj.beans.WithdrawEntry;
import com.velvovio.yj.beans.WithdrawalsAccountEntry;
import com.velvovio.yj.beans.fCateEntry2;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static parsers and no state, so the methods can be called in any order and from any
 * thread; none of them depends on another having run, apart from the shared use of paramComm.
 */
public class JSonParamUtil {

	/**
	 * Reads only the envelope: optInt gives 0 when "status" is missing or not numeric, and
	 * optString gives an empty string for a missing "msg". If the text is not valid JSON, the
	 * constructor throws and both fields keep whatever the new CommEntry started with.
	 */
	public static CommEntry paramComm(String json) {
		CommEntry mEntry = new CommEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * Keeps "data" and "reason" as plain strings. optString turns an object or array under "data"
	 * into its JSON text, so a caller gets the raw text rather than an error.
	 */
	public static CommEntry paramCommDataValue(String json) {
		CommEntry mEntry = new CommEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
			mEntry.dataVaule = jsonObj.optString("data");
			mEntry.dataVaule2 = jsonObj.optString("reason");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * Stores the three amounts of a goods order in the generic slots: dataVaule is total_amount,
	 * dataVaule2 is freight_amount and dataVaule3 is goods_amount. Status and msg are set before
	 * "data" is read, so a reply without "data" still carries its result code; the null object
	 * then throws and the amounts stay unset.
	 */
	public static CommEntry paramCommGoodsBill(String json) {
		CommEntry mEntry = new CommEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
			JSONObject jsonObjData = jsonObj.optJSONObject("data");
			mEntry.dataVaule = jsonObjData.optString("total_amount");
			mEntry.dataVaule2 = jsonObjData.optString("freight_amount");
			mEntry.dataVaule3 = jsonObjData.optString("goods_amount");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;

	}

	/**
	 * getString throws when "gameid" is absent, unlike optString, so dataVaule is then left
	 * unassigned rather than set to an empty string, while status and msg are already filled.
	 */
	public static CommEntry paramCommGameBill(String json) {
		CommEntry mEntry = new CommEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
			JSONObject jsonObjData = jsonObj.optJSONObject("data");
			mEntry.dataVaule = jsonObjData.getString("gameid");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * The entry's own status field is the string data.status of the refund record, separate from
	 * commEntry.status, which is the envelope code. The five getString calls run in order and the
	 * first missing key stops the rest. For example, a reply without "describe" keeps status and
	 * content but leaves describe, dispose_time and dispose_idea unset.
	 */
	public static RefundDetailEntry paramCommBillAplyMoneyStatus(String json) {
		RefundDetailEntry mEntry = new RefundDetailEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.commEntry = paramComm(json);
			JSONObject jsonData = jsonObj.optJSONObject("data");
			mEntry.status = jsonData.getString("status");
			mEntry.content = jsonData.getString("content");
			mEntry.describe = jsonData.getString("describe");
			mEntry.dispose_time = jsonData.getString("dispose_time");
			mEntry.dispose_idea = jsonData.getString("dispose_idea");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * link, qrcode and count are read with getString, so a missing one throws and skips everything
	 * after it, including title, content and url, which are optional (optString). commEntry is
	 * attached before "data" is read, so it is available even then.
	 */
	public static PromoteEntry paramCommPromote(String json) {
		CommEntry mEntry = new CommEntry();
		PromoteEntry promoteEntry = new PromoteEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
			promoteEntry.commEntry = mEntry;
			JSONObject jsonObject = jsonObj.optJSONObject("data");
			promoteEntry.link = jsonObject.getString("link");
			promoteEntry.qrcode = jsonObject.getString("qrcode");
			promoteEntry.count = jsonObject.getString("count");
			promoteEntry.title = jsonObject.optString("title");
			promoteEntry.content = jsonObject.optString("content");
			promoteEntry.url = jsonObject.optString("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return promoteEntry;
	}

	/**
	 * The envelope is attached first, so when "data" is missing the null object throws on the
	 * first field and every contact field stays unset while status and msg remain readable.
	 */
	public static AboutEntry paramAbout(String json) {
		CommEntry mEntry = new CommEntry();
		AboutEntry aboutEntry = new AboutEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
			aboutEntry.commEntry = mEntry;
			JSONObject jsonObject = jsonObj.optJSONObject("data");
			aboutEntry.app_version = jsonObject.optString("app_version");
			aboutEntry.service_email = jsonObject.optString("service_email");
			aboutEntry.service_phone = jsonObject.optString("service_phone");
			aboutEntry.service_qq = jsonObject.optString("service_qq");
			aboutEntry.site_url = jsonObject.optString("site_url");
			aboutEntry.service_im = jsonObject.optString("service_im");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return aboutEntry;
	}

	/**
	 * The uploaded image address is taken from data.img_url with getString; if either the object
	 * or the key is missing, dataVaule stays unassigned.
	 */
	public static CommEntry paramCommIMg(String json) {
		CommEntry mEntry = new CommEntry();
		try {
			JSONObject jsonObj = new JSONObject(json);

			mEntry.status = jsonObj.optInt("status");
			mEntry.msg = jsonObj.optString("msg");
			JSONObject jsonImageUrl = jsonObj.optJSONObject("data");
			mEntry.dataVaule = jsonImageUrl.getString("img_url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * paramComm parses the string on its own, so the text is parsed twice here; the second parse
	 * is the one that reads the "data" object with the session values.
	 */
	public static LoginEntry paramCommLogin(String json) {

		LoginEntry mEntry = new LoginEntry();
		try {
			mEntry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject jsonObj2 = jObj.optJSONObject("data");
			mEntry.token = jsonObj2.optString("token");
			mEntry.utype = jsonObj2.optString("utype");
			mEntry.username = jsonObj2.optString("username");
			mEntry.avatar = jsonObj2.optString("avatar");
			mEntry.uid = jsonObj2.optString("uid");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * Reuses BannerEntry both as the wrapper (commEntry and mList) and as the item type. mList is
	 * assigned only after the whole loop finishes. A missing "data" array, or any element that is
	 * not an object (optJSONObject returns null and the next call throws), therefore leaves mList
	 * unassigned rather than half filled.
	 */
	public static BannerEntry paramBanner(String json) {
		BannerEntry entry = new BannerEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray jsonArray = jObj.optJSONArray("data");
			List<BannerEntry> list = new ArrayList<BannerEntry>();
			for (int i = 0; i < jsonArray.length(); i++) {
				BannerEntry mTmp = new BannerEntry();
				JSONObject jsonObj = jsonArray.optJSONObject(i);
				mTmp.ad_name = jsonObj.optString("ad_name");
				mTmp.img_url = jsonObj.optString("img_url");
				mTmp.to_url = jsonObj.optString("to_url");
				mTmp.ad_id = jsonObj.optString("ad_id");
				mTmp.type = jsonObj.optString("type");
				mTmp.notes = jsonObj.optString("notes");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Builds one flat list of sections for a multi-type list, each HomeEntry tagged with mBType.
	 * The order in the list is 0 nav, 1 the question placeholder, 2 hot tutors only when present,
	 * 3 activities, then one type 5 entry per article group, and 4 classroom last. The tag is not
	 * the position, so code must switch on mBType. Only hottutor_data may be absent; any other
	 * missing array throws, and entry.mList is never set.
	 */
	public static HomeEntry paramHome(String json) {
		HomeEntry entry = new HomeEntry();
		try {
			List<HomeEntry> mList = new ArrayList<HomeEntry>();
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject obj = jObj.optJSONObject("data");

			// 第一个按钮菜单
			JSONArray mMenuList1JsonArray = obj.optJSONArray("nav_data");
			List<HomeMenu1Entry> mMenu1List = new ArrayList<HomeMenu1Entry>();
			for (int i = 0; i < mMenuList1JsonArray.length(); i++) {
				HomeMenu1Entry mTmp = new HomeMenu1Entry();
				JSONObject mMenuList1JsonObj = mMenuList1JsonArray
						.optJSONObject(i);
				mTmp.id = mMenuList1JsonObj.optString("toid");
				mTmp.name = mMenuList1JsonObj.optString("name");
				mTmp.pic_url = mMenuList1JsonObj.optString("pic_url");
				mMenu1List.add(mTmp);
			}

			// The nav section is added even when nav_data is an empty array, so the list always
			// starts with a type 0 entry when parsing succeeds.
			HomeEntry mMenu1Entry = new HomeEntry();
			mMenu1Entry.menuNavList = mMenu1List;
			mMenu1Entry.mBType = 0;
			mList.add(mMenu1Entry);

			// 置顶问答
			HomeEntry mTip = new HomeEntry();
			mTip.mBType = 1;
			mList.add(mTip);

			// 热门导师
			JSONArray mMenuListHotTutorJsonArray = obj
					.optJSONArray("hottutor_data");
			// The only section guarded against absence. Without this check the null array would
			// throw, the whole home list would be lost and the page would show nothing.
			if (mMenuListHotTutorJsonArray != null) {
				List<TeacherEntry> mMenuHotTutorList = new ArrayList<TeacherEntry>();
				for (int i = 0; i < mMenuListHotTutorJsonArray.length(); i++) {
					TeacherEntry mTmp = new TeacherEntry();
					JSONObject mListHotTutorJsonObj = mMenuListHotTutorJsonArray
							.optJSONObject(i);
					mTmp.uid = mListHotTutorJsonObj.optString("uid");
					mTmp.name = mListHotTutorJsonObj.optString("nickname");
					mTmp.avatar = mListHotTutorJsonObj.optString("avatar");
					mMenuHotTutorList.add(mTmp);
				}
				HomeEntry mMenuHotTutorEntry = new HomeEntry();
				mMenuHotTutorEntry.menuHotTutorList = mMenuHotTutorList;
				mMenuHotTutorEntry.mBType = 2;
				mList.add(mMenuHotTutorEntry);
			}

			// 第三个线下活动
			JSONArray mMenuListLineUpJsonArray = obj
					.optJSONArray("activity_data");
			List<ClassOutLineEntry> menuLineUpList = new ArrayList<ClassOutLineEntry>();
			for (int i = 0; i < mMenuListLineUpJsonArray.length(); i++) {
				ClassOutLineEntry mTmp = new ClassOutLineEntry();
				JSONObject mListLineUpJsonObj = mMenuListLineUpJsonArray
						.optJSONObject(i);
				mTmp.ac_id = mListLineUpJsonObj.optString("ac_id");
				mTmp.money = mListLineUpJsonObj.optString("money");
				mTmp.name = mListLineUpJsonObj.optString("name");
				mTmp.attention_num = mListLineUpJsonObj
						.optString("attention_num");
				mTmp.sign_num = mListLineUpJsonObj.optString("sign_num");
				mTmp.icon = mListLineUpJsonObj.optString("icon");
				mTmp.join_status = mListLineUpJsonObj.optString("join_status");
				menuLineUpList.add(mTmp);
			}
			HomeEntry menuLineUpEntry = new HomeEntry();
			menuLineUpEntry.menuActivityList = menuLineUpList;
			menuLineUpEntry.mBType = 3;
			mList.add(menuLineUpEntry);

			// 第四个A推荐文章
			JSONArray mMenuListAJsonArray = obj.optJSONArray("article");

			// Each element of "article" is a group that becomes its own type 5 section. For
			// example, two groups holding 3 and 4 articles add two entries with lists of 3 and 4.
			// getJSONArray throws when a group lacks article_data, which aborts the whole parse,
			// including the classroom section after it.
			for (int i = 0; i < mMenuListAJsonArray.length(); i++) {
				JSONObject mMenuAJsonObj = mMenuListAJsonArray.optJSONObject(i);
				JSONArray mMenuAlistJsonArray = mMenuAJsonObj
						.getJSONArray("article_data");
				List<HomeYiEntry> menuAList = new ArrayList<HomeYiEntry>();

				for (int j = 0; j < mMenuAlistJsonArray.length(); j++) {
					HomeYiEntry mTmp = new HomeYiEntry();
					JSONObject mListJsonObj = mMenuAlistJsonArray
							.optJSONObject(j);
					mTmp.a_id = mListJsonObj.optString("a_id");
					mTmp.title = mListJsonObj.optString("title");
					mTmp.views = mListJsonObj.optString("views");
					mTmp.top_pic = mListJsonObj.optString("top_pic");
					mTmp.addtime = mListJsonObj.optString("addtime");
					// The group's ac_id and ac_name are copied into every article so that each row
					// can know its group without a reference to the parent section.
					mTmp.ac_id = mMenuAJsonObj.optString("ac_id");
					mTmp.ac_name = mMenuAJsonObj.optString("ac_name");
					menuAList.add(mTmp);
				}

				HomeEntry menuAEntry = new HomeEntry();
				menuAEntry.menuYiList = menuAList;
				menuAEntry.mBType = 5;
				mList.add(menuAEntry);
			}

			// 第五个直播间
			JSONArray mMenuListFourJsonArray = obj
					.optJSONArray("classroom_data");
			List<ClassRoomEntry> menuFourList = new ArrayList<ClassRoomEntry>();
			for (int i = 0; i < mMenuListFourJsonArray.length(); i++) {
				ClassRoomEntry mTmp = new ClassRoomEntry();
				JSONObject mListFourJsonObj = mMenuListFourJsonArray
						.optJSONObject(i);
				mTmp.fid = mListFourJsonObj.optString("fid");
				mTmp.title = mListFourJsonObj.optString("title");
				mTmp.content = mListFourJsonObj.optString("content");
				mTmp.top_pic = mListFourJsonObj.optString("top_pic");
				mTmp.uid = mListFourJsonObj.optString("uid");
				mTmp.views = mListFourJsonObj.optString("views");
				mTmp.price = mListFourJsonObj.optString("price");
				mTmp.nickname = mListFourJsonObj.optString("nickname");
				mTmp.ftype = mListFourJsonObj.optString("ftype");
				menuFourList.add(mTmp);
			}
			HomeEntry menuFourEntry = new HomeEntry();
			menuFourEntry.menuClassRoomList = menuFourList;
			menuFourEntry.mBType = 4;
			mList.add(menuFourEntry);

			entry.mList = mList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Plain article list; mList is set only after every element parsed, so one non-object element
	 * discards the whole page of results.
	 */
	public static LuckEntry paramLuckList(String json) {
		LuckEntry entry = new LuckEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<LuckEntry> list = new ArrayList<LuckEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				LuckEntry mTmp = new LuckEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.a_id = mJsonobj.optString("a_id");
				mTmp.title = mJsonobj.optString("title");
				mTmp.views = mJsonobj.optString("views");
				mTmp.top_pic = mJsonobj.optString("top_pic");
				mTmp.addtime = mJsonobj.optString("addtime");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static LuckEntry paramLuckDetail(String json) {
		LuckEntry entry = new LuckEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject mJsonobj = new JSONObject(json);
			// data is the page's address, or an object with the address (link) and what the
			// screen shows of it.
			JSONObject data = mJsonobj.optJSONObject("data");
			entry.content = data == null ? mJsonobj.optString("data") : data.optString("link");
			if (data != null) {
				entry.title = data.optString("title");
				entry.addtime = data.optString("addtime");
				entry.views = data.optString("views");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * The item's title comes from "name" and memo from "describe", so these bean fields do not
	 * match the server keys one to one.
	 */
	public static DisCountTeacherEntry paramDiscountTeacher(String json) {
		DisCountTeacherEntry entry = new DisCountTeacherEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<DisCountTeacherEntry> list = new ArrayList<DisCountTeacherEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				DisCountTeacherEntry mTmp = new DisCountTeacherEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.id = mJsonobj.optString("id");
				mTmp.title = mJsonobj.optString("name");
				mTmp.memo = mJsonobj.optString("describe");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.fee = mJsonobj.optString("fee");
				mTmp.img_url = mJsonobj.optString("img_url");
				mTmp.status = mJsonobj.optString("status");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * data is created before the array is read, so a reply without "data" gives an empty list, not
	 * null. Items are appended one by one, so a failure midway keeps the ones already added. first
	 * is the uppercased result of PinyinUtils.converterToFirstSpell on area_name, which serves as
	 * the index letter for the city list.
	 */
	public static AreaCityEntry paramAreaCity(String json) {
		AreaCityEntry entry = new AreaCityEntry();
		try {
			entry.commEntry = paramComm(json);
			entry.data = new ArrayList<>();
			JSONObject info = new JSONObject(json);
			JSONArray array = info.optJSONArray("data");
			int length = array.length();
			for (int i = 0; i < length; i++) {
				JSONObject areaJson = array.optJSONObject(i);
				AreaCityEntry.DataBean areaBean = new AreaCityEntry.DataBean();
				areaBean.area_id = areaJson.optString("area_id");
				areaBean.parent_id = areaJson.optString("parent_id");
				areaBean.area_name = areaJson.optString("area_name");
				areaBean.first = PinyinUtils.converterToFirstSpell(areaBean.area_name).toUpperCase();
				entry.data.add(areaBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Reads a lighter set of activity fields than the home page's activity section (no
	 * attention_num or icon); the list is set only after the loop ends.
	 */
	public static ClassOutLineEntry paramClassOutLineList(String json) {
		ClassOutLineEntry entry = new ClassOutLineEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);

			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<ClassOutLineEntry> list = new ArrayList<ClassOutLineEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				ClassOutLineEntry mTmp = new ClassOutLineEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.ac_id = mJsonobj.optString("ac_id");
				mTmp.money = mJsonobj.optString("money");
				mTmp.name = mJsonobj.optString("name");
				mTmp.sign_num = mJsonobj.optString("sign_num");
				mTmp.join_status = mJsonobj.optString("join_status");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * The long description arrives under "describe" and is stored as content; the envelope stays
	 * readable if "data" is missing.
	 */
	public static ClassOutLineEntry paramClassOutLineDetail(String json) {
		ClassOutLineEntry entry = new ClassOutLineEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");
			entry.ac_id = mJsonobj.optString("ac_id");
			entry.money = mJsonobj.optString("money");
			entry.name = mJsonobj.optString("name");
			entry.sign_num = mJsonobj.optString("sign_num");
			entry.attention_num = mJsonobj.optString("attention_num");
			entry.content = mJsonobj.optString("describe");
			entry.addtime = mJsonobj.optString("addtime");
			entry.views = mJsonobj.optString("views");
			entry.join_status = mJsonobj.optString("join_status");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Only the search term in "name" is kept; every other TeacherEntry field of the items stays
	 * unset.
	 */
	public static TeacherEntry paramSerchTeacherHot(String json) {
		TeacherEntry entry = new TeacherEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<TeacherEntry> list = new ArrayList<TeacherEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				TeacherEntry mTmp = new TeacherEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.name = mJsonobj.optString("name");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static ClassRoomEntry paramClassRoom(String json) {
		ClassRoomEntry entry = new ClassRoomEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<ClassRoomEntry> list = new ArrayList<ClassRoomEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				ClassRoomEntry mTmp = new ClassRoomEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.fid = mJsonobj.optString("fid");
				mTmp.ftype = mJsonobj.optString("ftype");
				mTmp.title = mJsonobj.optString("title");
				mTmp.top_pic = mJsonobj.optString("top_pic");
				mTmp.uid = mJsonobj.optString("uid");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.views = mJsonobj.optString("views");
				mTmp.price = mJsonobj.optString("price");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * order_status goes through CommUtil.stringToInt, whereas paramBillDetail keeps it as a
	 * string. The uid of the order becomes buyerUid and business_uid becomes sellerUid. goodslist
	 * is required: optJSONArray returns null when it is absent and the length call throws, which
	 * discards the whole list. Only the first goods item is shown, and getString on it throws if
	 * any of its three keys is missing.
	 */
	public static BillEntry paramBill(String json) {
		BillEntry entry = new BillEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<BillEntry> list = new ArrayList<BillEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				BillEntry mTmp = new BillEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.order_no = mJsonobj.optString("order_no");
				mTmp.order_status = CommUtil.stringToInt(mJsonobj
						.optString("order_status"));
				mTmp.order_id = mJsonobj.optString("order_id");
				mTmp.pay_status = mJsonobj.optString("pay_status");
				mTmp.status = mJsonobj.optString("status");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.avatar = mJsonobj.optString("avatar");
				mTmp.buy_note = mJsonobj.optString("buy_note");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.buyerUid = mJsonobj.optString("uid");
				mTmp.sellerUid = mJsonobj.optString("business_uid");
				mTmp.is_refound = mJsonobj.optString("is_refound");
				mTmp.order_amount = mJsonobj.optString("order_amount");
				mTmp.total_amount = mJsonobj.optString("total_amount");
				mTmp.is_comment = mJsonobj.optString("is_comment");
				mTmp.is_comment_ds = mJsonobj.optString("is_comment_ds");

				JSONArray jsonArray = mJsonobj.optJSONArray("goodslist");
				if (jsonArray.length() > 0) {
					JSONObject jsonObj = jsonArray.getJSONObject(0);
					mTmp.goods_name = jsonObj.getString("goods_name");
					mTmp.amount = jsonObj.getString("amount");
					mTmp.describe = jsonObj.getString("describe");
				}
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Logs the full raw reply at info level under the tag "s" before parsing, including whatever
	 * user and order data it contains.
	 */
	public static BillDetailEntry paramBillDetail(String json) {
		BillDetailEntry entry = new BillDetailEntry();
		Log.i("s", "s=====" + json);
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");
			entry.order_no = mJsonobj.optString("order_no");
			entry.order_id = mJsonobj.optString("order_id");
			entry.buy_note = mJsonobj.optString("buy_note");
			entry.business_uid = mJsonobj.optString("business_uid");
			entry.order_amount = mJsonobj.optString("order_amount");
			entry.pay_status = mJsonobj.optString("pay_status");
			entry.order_status = mJsonobj.optString("order_status");
			entry.total_amount = mJsonobj.optString("total_amount");
			entry.note2 = mJsonobj.optString("note2");
			entry.note3 = mJsonobj.optString("note3");
			entry.status = mJsonobj.optString("status");
			entry.freight = mJsonobj.optString("freight");
			entry.shipping = mJsonobj.optString("shipping");
			entry.note = mJsonobj.optString("note");
			entry.sex = mJsonobj.optString("sex");
			entry.nickname = mJsonobj.optString("nickname");
			entry.is_refound = mJsonobj.optString("is_refound");
			entry.is_comment_ds = mJsonobj.optString("is_comment_ds");
			entry.is_comment = mJsonobj.optString("is_comment");

			// Runs after all order fields are set, so a missing goodslist or goods key only loses
			// img_url, goods_name and describe; the order data itself stays filled in.
			JSONArray jsonArray = mJsonobj.optJSONArray("goodslist");
			if (jsonArray.length() > 0) {
				JSONObject jsonObj = jsonArray.getJSONObject(0);
				entry.img_url = jsonObj.getString("img_url");
				entry.goods_name = jsonObj.getString("goods_name");
				entry.describe = jsonObj.getString("describe");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * optBoolean gives false when is_myself is missing, so the screen treats the viewer as not the
	 * owner unless the server says otherwise.
	 */
	public static ClassRoomEntry paramClassRoomDetail(String json) {
		ClassRoomEntry entry = new ClassRoomEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");
			entry.fid = mJsonobj.optString("fid");
			entry.fc_id = mJsonobj.optString("fc_id");
			entry.fc_name = mJsonobj.optString("fc_name");
			entry.ftype = mJsonobj.optString("ftype");
			entry.title = mJsonobj.optString("title");
			entry.top_pic = mJsonobj.optString("top_pic");
			entry.uid = mJsonobj.optString("uid");
			entry.nickname = mJsonobj.optString("nickname");
			entry.views = mJsonobj.optString("views");
			entry.price = mJsonobj.optString("price");
			entry.addtime = mJsonobj.optString("addtime");
			entry.avatar = mJsonobj.optString("avatar");
			entry.content = mJsonobj.optString("content");
			entry.free = mJsonobj.optString("free");
			entry.video = mJsonobj.optString("video");
			entry.is_myself = mJsonobj.optBoolean("is_myself");
			entry.payed = mJsonobj.optString("payed");
			entry.v_url = mJsonobj.optString("v_url");
			entry.channel_cid = mJsonobj.optString("channel_cid");
			entry.vid = mJsonobj.optString("vid");
			entry.roomid = mJsonobj.optString("roomid");
			entry.ftitle = mJsonobj.optString("ftitle");
			entry.fcontent = mJsonobj.optString("fcontent");
			entry.fimg = mJsonobj.optString("fimg");
			entry.flink = mJsonobj.optString("flink");
			Object channelValue = mJsonobj.opt("channel");
			Object chatroomValue = mJsonobj.opt("chatroom");
			// Streaming details are used only when both "channel" and "chatroom" are JSON objects;
			// absent keys or values of any other type lead to the else branch. The beans are
			// attached only after every getString and getBoolean succeeds, so a single missing key
			// leaves channel and chatroom unassigned instead of half filled.
			if (channelValue instanceof JSONObject && chatroomValue instanceof JSONObject) {
				JSONObject channel = (JSONObject) channelValue;
				JSONObject chatroom = (JSONObject) chatroomValue;
				ClassRoomEntry.ChannelBean cb = new ClassRoomEntry.ChannelBean();
				cb.setHttpPullUrl(channel.getString("httpPullUrl"));
				cb.setHlsPullUrl(channel.getString("hlsPullUrl"));
				cb.setRtmpPullUrl(channel.getString("rtmpPullUrl"));
				cb.setName(channel.getString("name"));
				cb.setPushUrl(channel.getString("pushUrl"));

				ClassRoomEntry.ChatroomBean cbb = new ClassRoomEntry.ChatroomBean();
				cbb.setRoomid(chatroom.getString("roomid"));
				cbb.setValid(chatroom.getBoolean("valid"));
				cbb.setAnnouncement(chatroom.getString("announcement"));
				cbb.setQueuelevel(chatroom.getString("queuelevel"));
				cbb.setMuted(chatroom.getBoolean("muted"));
				cbb.setName(chatroom.getString("name"));
				cbb.setBroadcasturl(chatroom.getString("broadcasturl"));
				cbb.setOnlineusercount(chatroom.getString("onlineusercount"));
				cbb.setExt(chatroom.getString("ext"));
				cbb.setCreator(chatroom.getString("creator"));
				entry.channel = cb;
				entry.chatroom = cbb;
			}else{
				entry.channel=new ClassRoomEntry.ChannelBean();
				entry.chatroom=new ClassRoomEntry.ChatroomBean();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * 提现账户
	 */
	public static WithdrawalsAccountEntry paramWithdralsAccount(String s) {
		// As in paramAreaCity, data exists before the reply is read, so callers get an empty list
		// for a reply without accounts. type is turned into an int through CommUtil.stringToInt so
		// it can be compared directly; the remaining fields stay strings.
		WithdrawalsAccountEntry entry = new WithdrawalsAccountEntry();
		try {
			entry.commEntry = paramComm(s);
			entry.data = new ArrayList<>();
			JSONObject info = new JSONObject(s);
			JSONArray array = info.optJSONArray("data");
			int length = array.length();
			for (int i = 0; i < length; i++) {
				JSONObject accountJson = array.optJSONObject(i);
				WithdrawalsAccountEntry.DataBean accountBean = new WithdrawalsAccountEntry.DataBean();
				accountBean.bankid = accountJson.optString("bankid");
				accountBean.bank_code = accountJson.optString("bank_code");
				accountBean.bank_name = accountJson.optString("bank_name");
				accountBean.user_name = accountJson.optString("user_name");
				accountBean.img_url = accountJson.optString("img_url");
				accountBean.img_url1 = accountJson.optString("img_url1");
				accountBean.color = accountJson.optString("color");
				accountBean.type = CommUtil.stringToInt(accountJson.optString("type"));
				entry.data.add(accountBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static BankNameEntry paramBankName(String json) {
		BankNameEntry mEntry = new BankNameEntry();

		try {
			mEntry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray array = jObj.optJSONArray("data");
			int length = array.length();
			// Created only after array.length() succeeds, so when "data" is missing mEntry.data
			// stays unassigned, unlike the account list above, which is always at least empty.
			mEntry.data = new ArrayList<>();
			for (int i = 0; i < length; i++) {
				JSONObject jsonObject = array.optJSONObject(i);
				BankNameEntry.DataBean data = new BankNameEntry.DataBean();
				data.banksid = jsonObject.optString("banksid");
				data.banks_name = jsonObject.optString("banks_name");
				mEntry.data.add(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mEntry;
	}

	/**
	 * The id is read from "banks_id", while the list parser reads "banksid". The bean is created
	 * before "data" is read, so a reply without data gives an empty bean rather than null.
	 */
	public static GetBankNameEntry paramGetBankName(String s) {
		GetBankNameEntry mEntry = new GetBankNameEntry();
		try {
			mEntry.commEntry = paramComm(s);
			JSONObject object = new JSONObject(s);
			mEntry.data = new GetBankNameEntry.DataBean();
			JSONObject data = object.optJSONObject("data");
			mEntry.data.banksid = data.optString("banks_id");
			mEntry.data.banks_name = data.optString("banks_name");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * The teacher's display name is stored in name from the "nickname" key, as in the other
	 * teacher lists here.
	 */
	public static TeacherEntry paramTeacher(String json) {
		TeacherEntry mEntry = new TeacherEntry();

		try {
			mEntry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<TeacherEntry> list = new ArrayList<TeacherEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				TeacherEntry mTmp = new TeacherEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.uid = mJsonobj.optString("uid");
				mTmp.name = mJsonobj.optString("nickname");
				mTmp.avatar = mJsonobj.optString("avatar");
				mTmp.work_years = mJsonobj.optString("work_years");
				mTmp.comment_percent = mJsonobj.optString("comment_percent");
				mTmp.orders_num = mJsonobj.optString("orders_num");
				mTmp.tutorcate_names = mJsonobj.optString("tutorcate_names");
				mTmp.less_fee = mJsonobj.optString("less_fee");
				mTmp.fans_num = mJsonobj.optString("fans_num");
				mTmp.comment_percent = mJsonobj.optString("comment_percent");
				list.add(mTmp);
			}
			mEntry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mEntry;
	}

	/**
	 * Same multi-type layout as paramHome: type 0 is the nav menu with the banners attached, then
	 * 1 urgent booking, 2 well-rated and 3 fan ranking. All five arrays are required; if any is
	 * missing, the parse throws and entry.mList is never assigned.
	 */
	public static HomeTeacherEntry paramHomeTeacher(String json) {
		HomeTeacherEntry entry = new HomeTeacherEntry();
		try {
			List<HomeTeacherEntry> mList = new ArrayList<HomeTeacherEntry>();
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject obj = jObj.optJSONObject("data");

			// 第一个按钮菜单
			JSONArray mMenuList1JsonArray = obj.optJSONArray("nav_data");
			List<HomeMenu1Entry> mMenu1List = new ArrayList<HomeMenu1Entry>();
			for (int i = 0; i < mMenuList1JsonArray.length(); i++) {
				HomeMenu1Entry mTmp = new HomeMenu1Entry();
				JSONObject mMenuList1JsonObj = mMenuList1JsonArray
						.optJSONObject(i);
				mTmp.id = mMenuList1JsonObj.optString("toid");
				mTmp.name = mMenuList1JsonObj.optString("name");
				mTmp.pic_url = mMenuList1JsonObj.optString("pic_url");
				mMenu1List.add(mTmp);
			}

			HomeTeacherEntry mMenu1Entry = new HomeTeacherEntry();
			mMenu1Entry.menuNavList = mMenu1List;
			mMenu1Entry.mBType = 0;
			mList.add(mMenu1Entry);

			// banner
			JSONArray adJsonArray = obj.optJSONArray("ad_data");
			List<BannerEntry> mMenu2ADList = new ArrayList<BannerEntry>();
			for (int i = 0; i < adJsonArray.length(); i++) {
				BannerEntry mTmp = new BannerEntry();
				JSONObject mOtherJsonObj = adJsonArray.optJSONObject(i);
				mTmp.img_url = mOtherJsonObj.optString("img_url");
				mTmp.ad_id = mOtherJsonObj.optString("ad_id");
				mTmp.ad_name = mOtherJsonObj.optString("ad_name");
				mTmp.type = mOtherJsonObj.optString("type");
				mTmp.to_url = mOtherJsonObj.optString("to_url");
				mTmp.notes = mOtherJsonObj.optString("notes");
				mMenu2ADList.add(mTmp);
			}
			// The banners are set on the type 0 entry after it has been added to mList. This works
			// because the list holds the same object, which keeps banners and nav in one row.
			mMenu1Entry.bannerList = mMenu2ADList;

			// 第二个紧急预约
			JSONArray mMenuListTwoJsonArray = obj.optJSONArray("order_data");
			List<TeacherEntry> menuTwoList = new ArrayList<TeacherEntry>();
			for (int i = 0; i < mMenuListTwoJsonArray.length(); i++) {
				TeacherEntry mTmp = new TeacherEntry();
				JSONObject mListTwoJsonObj = mMenuListTwoJsonArray
						.optJSONObject(i);
				mTmp.uid = mListTwoJsonObj.optString("uid");
				mTmp.name = mListTwoJsonObj.optString("nickname");
				mTmp.avatar = mListTwoJsonObj.optString("avatar");
				menuTwoList.add(mTmp);
			}
			HomeTeacherEntry menuTwoEntry = new HomeTeacherEntry();
			menuTwoEntry.menuOrderList = menuTwoList;
			menuTwoEntry.mBType = 1;
			mList.add(menuTwoEntry);

			// 第三个好评导师
			JSONArray mMenuListThreeJsonArray = obj.optJSONArray("commemt_data");
			List<TeacherEntry> menuThreeList = new ArrayList<TeacherEntry>();
			for (int i = 0; i < mMenuListThreeJsonArray.length(); i++) {
				TeacherEntry mTmp = new TeacherEntry();
				JSONObject mListTwoJsonObj = mMenuListThreeJsonArray
						.optJSONObject(i);
				mTmp.uid = mListTwoJsonObj.optString("uid");
				mTmp.name = mListTwoJsonObj.optString("nickname");
				mTmp.avatar = mListTwoJsonObj.optString("avatar");
				menuThreeList.add(mTmp);
			}
			HomeTeacherEntry menuThreeEntry = new HomeTeacherEntry();
			menuThreeEntry.menuCommList = menuThreeList;
			menuThreeEntry.mBType = 2;
			mList.add(menuThreeEntry);

			// 第四个粉丝比例排行
			JSONArray mMenuListFourJsonArray = obj.optJSONArray("fan_data");
			List<TeacherEntry> menuFourList = new ArrayList<TeacherEntry>();
			for (int i = 0; i < mMenuListFourJsonArray.length(); i++) {
				TeacherEntry mTmp = new TeacherEntry();
				JSONObject mListFourJsonObj = mMenuListFourJsonArray
						.optJSONObject(i);
				mTmp.uid = mListFourJsonObj.optString("uid");
				mTmp.name = mListFourJsonObj.optString("nickname");
				mTmp.avatar = mListFourJsonObj.optString("avatar");
				menuFourList.add(mTmp);
			}
			HomeTeacherEntry menuFourEntry = new HomeTeacherEntry();
			menuFourEntry.menuFanList = menuFourList;
			menuFourEntry.mBType = 3;
			mList.add(menuFourEntry);

			entry.mList = mList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Everything lives under data.userinfo, including the service menu "menu_arr". A missing
	 * userinfo or menu_arr throws, which leaves homeMenuList unassigned while the profile fields
	 * read before it remain set.
	 */
	public static TeacherDetailEntry paramTeacherDetail(String json) {
		TeacherDetailEntry entry = new TeacherDetailEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONObject user = jObj.optJSONObject("data");
			JSONObject obj = user.optJSONObject("userinfo");
			entry.uid = obj.optString("uid");
			entry.comment_percent = obj.optString("comment_percent");
			entry.nickname = obj.optString("nickname");
			entry.avatar = obj.optString("avatar");
			entry.fans_num = obj.optString("fans_num");
			entry.orders_num = obj.optString("orders_num");
			entry.work_years = obj.optString("work_years");
			entry.attention_status = obj.optString("attention_status");
			entry.intro = obj.optString("intro");
			entry.comment_counts = obj.optString("comment_counts");
			entry.can_order = obj.optString("can_order");
			entry.can_order_msg = obj.optString("can_order_msg");

			JSONArray mCommentJsonArray = obj.optJSONArray("menu_arr");
			List<HomeMenu1Entry> list = new ArrayList<HomeMenu1Entry>();
			for (int i = 0; i < mCommentJsonArray.length(); i++) {
				JSONObject mJsonObj = mCommentJsonArray.optJSONObject(i);
				HomeMenu1Entry mHomeMenu1 = new HomeMenu1Entry();
				mHomeMenu1.pic_url = mJsonObj.optString("img_url");
				mHomeMenu1.price = mJsonObj.optString("price");
				// isSelect is true only when is_check reads as "1"; any other value, including a
				// missing key (empty string), gives false.
				mHomeMenu1.isSelect = "1".equals(mJsonObj
						.optString("is_check")) ? true : false;
				mHomeMenu1.name = mJsonObj.optString("name");
				mHomeMenu1.id = mJsonObj.optString("toid");
				mHomeMenu1.describe = mJsonObj.optString("describe");
				mHomeMenu1.is_buy = mJsonObj.optBoolean("is_buy");
				mHomeMenu1.is_buy_error = mJsonObj.optString("is_buy_error");
				list.add(mHomeMenu1);
			}
			entry.homeMenuList = list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Each comment may carry a reply; the result list is set only once all comments are parsed.
	 */
	public static CommentEntry paramTeacherComment(String json) {
		CommentEntry entry = new CommentEntry();

		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<CommentEntry> list = new ArrayList<CommentEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				CommentEntry mTmp = new CommentEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.comment_id = mJsonobj.optString("comment_id");
				mTmp.uid = mJsonobj.optString("uid");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.content = mJsonobj.optString("content");
				mTmp.avatar = mJsonobj.optString("avatar");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.goods_name = mJsonobj.optString("goods_name");
				mTmp.order_id = mJsonobj.optString("order_id");
				mTmp.is_comment_ds = mJsonobj.optString("is_comment_ds");

				// The inner catch swallows the null object thrown when reply_data is absent. A
				// comment without a reply is still added, with the reply fields unset, instead of
				// failing the whole list.
				try {// 回复
					JSONObject replyObject = mJsonobj.optJSONObject("reply_data");
					mTmp.reply_data_nickname = replyObject.optString("nickname");
					mTmp.reply_data_content = replyObject.optString("content");
				} catch (Exception e) {
				}

				list.add(mTmp);

			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Fills only the counters and identity shown on the profile page; the same UserEntry type
	 * serves paramUserInfo and paramWallet with different fields set.
	 */
	public static UserEntry paramUserHomeMe(String json) {
		UserEntry entry = new UserEntry();

		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");

			entry.game_num = mJsonobj.optString("game_num");
			entry.attention_num = mJsonobj.optString("attention_num");
			entry.fate_num = mJsonobj.optString("fate_num");
			entry.coupon_num = mJsonobj.optString("coupon_num");

			entry.avatar = mJsonobj.optString("avatar");
			entry.nickname = mJsonobj.optString("nickname");

			entry.utype = mJsonobj.optString("utype");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static UserEntry paramUserInfo(String json) {
		UserEntry entry = new UserEntry();

		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");

			entry.sex = mJsonobj.optString("sex");
			// The key "birdthday" is read exactly as the server spells it, and the value lands in
			// the field of the same name.
			entry.birdthday = mJsonobj.optString("birdthday");
			entry.province_id = mJsonobj.optString("province_id");
			entry.city_id = mJsonobj.optString("city_id");
			entry.area_id = mJsonobj.optString("area_id");
			entry.province_name = mJsonobj.optString("province_name");
			entry.city_name = mJsonobj.optString("city_name");
			entry.area_name = mJsonobj.optString("area_name");
			entry.avatar = mJsonobj.optString("avatar");
			entry.nickname = mJsonobj.optString("nickname");
			entry.phone = mJsonobj.optString("phone");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static UserEntry paramWallet(String json) {
		UserEntry entry = new UserEntry();

		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");

			entry.money = mJsonobj.optString("money");
			entry.point = mJsonobj.optString("point");
			entry.coupon_num = mJsonobj.optString("coupon_num");
			entry.tip = mJsonobj.optString("tip");
			// optDouble gives NaN when "percent" is missing or not numeric, so the code showing it
			// has to cope with NaN rather than 0.
			entry.percent = mJsonobj.optDouble("percent");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static TeacherEntry paramAttentionList(String json) {
		TeacherEntry entry = new TeacherEntry();

		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<TeacherEntry> list = new ArrayList<TeacherEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				TeacherEntry mTmp = new TeacherEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.uid = mJsonobj.optString("uid");
				mTmp.name = mJsonobj.optString("nickname");
				mTmp.avatar = mJsonobj.optString("avatar");
				list.add(mTmp);

			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Ranking rows: win_uid and total give the winner and their total, and the list order follows
	 * the server's order.
	 */
	public static GameTopEntry paramGameTop(String json) {
		GameTopEntry entry = new GameTopEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<GameTopEntry> list = new ArrayList<GameTopEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				GameTopEntry mTmp = new GameTopEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.win_uid = mJsonobj.optString("win_uid");
				mTmp.total = mJsonobj.optString("total");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.avatar = mJsonobj.optString("avatar");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * A whole page is dropped if any element is not an object, because mList is assigned only
	 * after the loop.
	 */
	public static GameEntry paramGameList(String json) {
		GameEntry entry = new GameEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<GameEntry> list = new ArrayList<GameEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				GameEntry mTmp = new GameEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.gameid = mJsonobj.optString("gameid");
				mTmp.uid = mJsonobj.optString("uid");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.avatar = mJsonobj.optString("avatar");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.endtime = mJsonobj.optString("endtime");
				mTmp.total_money = mJsonobj.optString("total_money");
				mTmp.num = mJsonobj.optString("num");
				mTmp.rep_num = mJsonobj.optString("rep_num");
				mTmp.status = mJsonobj.optString("status");
				mTmp.order_id = mJsonobj.optString("order_id");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static GameDetailEntry paramGameDetailBottomList(String json) {
		GameDetailEntry entry = new GameDetailEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<GameDetailEntry> list = new ArrayList<GameDetailEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				GameDetailEntry mTmp = new GameDetailEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.id = mJsonobj.optString("id");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.content = mJsonobj.optString("content");
				mTmp.avatar = mJsonobj.optString("avatar");
				mTmp.uid = mJsonobj.optString("uid");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.win = mJsonobj.optString("win");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * The game summary goes into mGameTopEntry before "gamedetail" is read. getJSONArray throws
	 * when that array is absent, which leaves mList unassigned but keeps the summary.
	 */
	public static GameEntry paramGameDetail(String json) {
		GameEntry entry = new GameEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONObject mJsonobj = jObj.optJSONObject("data");

			GameEntry mGameEntry = new GameEntry();
			JSONObject listJsonObj = mJsonobj.optJSONObject("game");
			mGameEntry.gameid = listJsonObj.optString("gameid");
			mGameEntry.uid = listJsonObj.optString("uid");
			mGameEntry.win_uid = listJsonObj.optString("win_uid");
			mGameEntry.addtime = listJsonObj.optString("addtime");
			mGameEntry.total_money = listJsonObj.optString("total_money");
			mGameEntry.money = listJsonObj.optString("money");
			mGameEntry.num = listJsonObj.optString("num");
			mGameEntry.rep_num = listJsonObj.optString("rep_num");
			mGameEntry.status = listJsonObj.optString("status");
			mGameEntry.endtime = listJsonObj.optString("endtime");
			entry.mGameTopEntry = mGameEntry;

			// Participants carry only uid, nickname and avatar; the other GameEntry fields of
			// these items stay unset.
			JSONArray mListJsonArray = mJsonobj.getJSONArray("gamedetail");
			List<GameEntry> list = new ArrayList<GameEntry>();
			for (int i = 0; i < mListJsonArray.length(); i++) {
				GameEntry mTmp = new GameEntry();
				JSONObject mListJsonobj = mListJsonArray.optJSONObject(i);
				mTmp.uid = mListJsonobj.optString("uid");
				mTmp.nickname = mListJsonobj.optString("nickname");
				mTmp.avatar = mListJsonobj.optString("avatar");
				list.add(mTmp);
			}

			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Coupon rows: discount and fullmoney stay strings, so any arithmetic on them is left to the
	 * caller.
	 */
	public static RedPacketEntry paramRedPacket(String json) {
		RedPacketEntry entry = new RedPacketEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<RedPacketEntry> list = new ArrayList<RedPacketEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				RedPacketEntry mTmp = new RedPacketEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.id = mJsonobj.optString("id");
				mTmp.coupon_name = mJsonobj.optString("coupon_name");
				mTmp.discount = mJsonobj.optString("discount");
				mTmp.fullmoney = mJsonobj.optString("fullmoney");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.use_time = mJsonobj.optString("use_time");
				mTmp.exp_time = mJsonobj.optString("exp_time");
				mTmp.is_use = mJsonobj.optString("is_use");
				mTmp.tutorcate_id = mJsonobj.optString("tutorcate_id");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * amount_show is kept alongside money so the screen can show the server-formatted amount
	 * without computing it here.
	 */
	public static TradeEntry paramTradeDetail(String json) {
		TradeEntry entry = new TradeEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<TradeEntry> list = new ArrayList<TradeEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				TradeEntry mTmp = new TradeEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.money = mJsonobj.optString("money");
				mTmp.type = mJsonobj.optString("type");
				mTmp.note = mJsonobj.optString("note");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.amount_show = mJsonobj.optString("amount_show");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	/**
	 * Withdrawal records keep status as the raw server string; the list is set only when every
	 * record parsed.
	 */
	public static WithdrawEntry paramWithdrawDetail(String json) {
		WithdrawEntry entry = new WithdrawEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<WithdrawEntry> list = new ArrayList<WithdrawEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				WithdrawEntry mTmp = new WithdrawEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.take_money = mJsonobj.optString("take_money");
				mTmp.info = mJsonobj.optString("info");
				mTmp.status = mJsonobj.optString("status");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.bankid = mJsonobj.optString("bankid");
				mTmp.bank_info = mJsonobj.optString("bank_info");
				mTmp.img_url = mJsonobj.optString("img_url");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

	public static PointEntry paramPointDetail(String json) {
		PointEntry entry = new PointEntry();
		try {
			entry.commEntry = paramComm(json);

			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<PointEntry> list = new ArrayList<PointEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				PointEntry mTmp = new PointEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.type = mJsonobj.optString("type");
				mTmp.show_value = mJsonobj.optString("show_value");
				mTmp.note = mJsonobj.optString("note");
				mTmp.addtime = mJsonobj.optString("addtime");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Same article fields as paramLuckList, but the items are HomeYiEntry and carry no group id or
	 * name, unlike the home page articles.
	 */
	public static HomeYiEntry paramYiList(String json) {
		HomeYiEntry entry = new HomeYiEntry();

		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<HomeYiEntry> list = new ArrayList<HomeYiEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				HomeYiEntry mTmp = new HomeYiEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.a_id = mJsonobj.optString("a_id");
				mTmp.title = mJsonobj.optString("title");
				mTmp.views = mJsonobj.optString("views");
				mTmp.top_pic = mJsonobj.optString("top_pic");
				mTmp.addtime = mJsonobj.optString("addtime");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	public static MsgEntry paramMsgList(String json) {
		MsgEntry entry = new MsgEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<MsgEntry> list = new ArrayList<MsgEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				MsgEntry mTmp = new MsgEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.title = mJsonobj.optString("title");
				mTmp.content = mJsonobj.optString("content");
				mTmp.addtime = mJsonobj.optString("addtime");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Builds a two-level category tree. data exists from the start and each top category is
	 * appended once its children are read, so a failure keeps the categories before it.
	 * getJSONArray throws when "child" is missing. For example, a reply where the second of three
	 * categories has no child array returns only the first category.
	 */
	public static fCateEntry2 paramFCate(String json) {
		fCateEntry2 entry = new fCateEntry2();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray cateJsonArray = jObj.optJSONArray("data");
			entry.data =new ArrayList<fCateEntry2.Cate>();
			for (int i = 0; i < cateJsonArray.length(); i++) {
				JSONObject object1 = cateJsonArray.getJSONObject(i);
				fCateEntry2.Cate cate = new fCateEntry2.Cate();
				cate.fc_id = object1.optString("fc_id");
				cate.fc_name = object1.optString("fc_name");
				cate.parent_id = object1.optString("parent_id");
				cate.child = new ArrayList<>();
				JSONArray childJsonArray = object1.getJSONArray("child");
				for (int j = 0; j < childJsonArray.length(); j++) {
					JSONObject object2 = childJsonArray.getJSONObject(j);
					fCateEntry2.Cate.Child child = new fCateEntry2.Cate.Child();
					child.fc_id = object2.optString("fc_id");
					child.fc_name = object2.optString("fc_name");
					child.parent_id = object2.optString("parent_id");
					cate.child.add(child);
				}
				entry.data.add(cate);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Same amounts as paramCommGoodsBill plus describe, but stored in named fields of a typed
	 * entry instead of the generic dataVaule slots.
	 */
	public static GoodsprepareEntry paramCommGoodsBillNew(String json) {
		GoodsprepareEntry mEntry = new GoodsprepareEntry();
		try {
			mEntry.commEntry = paramComm(json);
			JSONObject jsonObj = new JSONObject(json);
			JSONObject jsonObjData = jsonObj.optJSONObject("data");
			mEntry.total_amount = jsonObjData.optString("total_amount");
			mEntry.freight_amount = jsonObjData.optString("freight_amount");
			mEntry.goods_amount = jsonObjData.optString("goods_amount");
			mEntry.describe = jsonObjData.optString("describe");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;

	}

	/**
	 * Reads the stored teacher application; the entry's status and reason are those of the
	 * application, separate from commEntry. All keys use optString, so missing values become empty
	 * strings and nothing after them is skipped.
	 */
	public static ApplyTeacherBean paramTeacherDetailStatus(String json) {
		ApplyTeacherBean mEntry = new ApplyTeacherBean();
		try {
			mEntry.commEntry = paramComm(json);
			JSONObject jsonObj = new JSONObject(json);
			JSONObject jsonObjData = jsonObj.optJSONObject("data");
			mEntry.id = jsonObjData.optString("id");
			mEntry.uid = jsonObjData.optString("uid");
			mEntry.id = jsonObjData.optString("id");
			mEntry.dotime = jsonObjData.optString("dotime");
			mEntry.status = jsonObjData.optString("status");
			mEntry.reason = jsonObjData.optString("reason");
			mEntry.identity_f = jsonObjData.optString("identity_f");
			mEntry.identity_z = jsonObjData.optString("identity_z");
			mEntry.name = jsonObjData.optString("name");
			mEntry.sex = jsonObjData.optString("sex");
			mEntry.birthday = jsonObjData.optString("birthday");
			mEntry.city = jsonObjData.optString("city");
			mEntry.area = jsonObjData.optString("area");
			mEntry.province = jsonObjData.optString("province");
			mEntry.skill = jsonObjData.optString("skill");
			mEntry.pro_id = jsonObjData.optString("pro_id");
			mEntry.city_id = jsonObjData.optString("city_id");
			mEntry.area_id = jsonObjData.optString("area_id");
			mEntry.work_years = jsonObjData.optString("work_years");
			mEntry.experience = jsonObjData.optString("experience");
			mEntry.intro = jsonObjData.optString("intro");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * getJSONObject throws on an element that is not an object. list is created before the loop
	 * and filled in place, so the categories before it remain.
	 */
	public static FeedBackCateEntry paramFeedBackCate(String json) {
		FeedBackCateEntry mEntry = new FeedBackCateEntry();
		try {
			mEntry.commEntry = paramComm(json);
			JSONObject jsonObj = new JSONObject(json);
			JSONArray mJsonArray = jsonObj.optJSONArray("data");
			mEntry.list = new ArrayList<>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				JSONObject jsonObject = mJsonArray.getJSONObject(i);
				FeedBackCateEntry feed = new FeedBackCateEntry();
				feed.fbc_id = jsonObject.optString("fbc_id");
				feed.name = jsonObject.optString("name");
				mEntry.list.add(feed);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * order_data is nested inside "data" and read last. If it is missing, the null object throws
	 * after all comment fields are set, so only the order fields stay unset.
	 */
	public static CommentDetailEntry paramCommentDetail(String json) {
		CommentDetailEntry mEntry = new CommentDetailEntry();
		try {
			mEntry.commEntry = paramComm(json);
			JSONObject jsonObj = new JSONObject(json);
			JSONObject jsonObjData = jsonObj.optJSONObject("data");
			mEntry.comment_id = jsonObjData.optString("comment_id");
			mEntry.uid = jsonObjData.optString("uid");
			mEntry.username = jsonObjData.optString("username");
			mEntry.avatar = jsonObjData.optString("avatar");
			mEntry.fromid = jsonObjData.optString("fromid");
			mEntry.id_value = jsonObjData.optString("id_value");
			mEntry.content = jsonObjData.optString("content");
			mEntry.comment_rank = jsonObjData.optString("comment_rank");
			mEntry.skill_rank = jsonObjData.optString("skill_rank");
			mEntry.addtime = jsonObjData.optString("addtime");
			mEntry.status = jsonObjData.optString("status");
			JSONObject jsonObjectDetail=jsonObjData.optJSONObject("order_data");
			mEntry.order_no=jsonObjectDetail.optString("order_no");
			mEntry.order_amount=jsonObjectDetail.optString("order_amount");
			mEntry.goods_name=jsonObjectDetail.optString("goods_name");
			mEntry.nickname=jsonObjectDetail.optString("nickname");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEntry;
	}

	/**
	 * Reuses ClassRoomEntry for recorded sessions, adding duration and income_amount to the usual
	 * classroom fields; the list is assigned only after every element parsed.
	 */
	public static ClassRoomEntry paramShipingRecord(String json) {
		ClassRoomEntry entry = new ClassRoomEntry();
		try {
			entry.commEntry = paramComm(json);
			JSONObject jObj = new JSONObject(json);
			JSONArray mJsonArray = jObj.optJSONArray("data");
			List<ClassRoomEntry> list = new ArrayList<ClassRoomEntry>();
			for (int i = 0; i < mJsonArray.length(); i++) {
				ClassRoomEntry mTmp = new ClassRoomEntry();
				JSONObject mJsonobj = mJsonArray.optJSONObject(i);
				mTmp.fid = mJsonobj.optString("fid");
				mTmp.title = mJsonobj.optString("title");
				mTmp.top_pic = mJsonobj.optString("top_pic");
				mTmp.addtime = mJsonobj.optString("addtime");
				mTmp.nickname = mJsonobj.optString("nickname");
				mTmp.views = mJsonobj.optString("views");
				mTmp.price = mJsonobj.optString("price");
				mTmp.duration = mJsonobj.optString("duration");
				mTmp.income_amount = mJsonobj.optString("income_amount");
				list.add(mTmp);
			}
			entry.mList = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entry;
	}

}
