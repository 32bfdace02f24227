/*
 * Edits a post made of text boxes and image rows stacked inside publish_img_ll, each mirrored by a
 * PublicEntry in mList. A "detail" ClassRoomEntry switches it to edit mode, where the stored JSON
 * content is rebuilt into rows and submission goes to the edit call with the post's fid. Images
 * pass through a permission check, the photo picker, compression and upload, and the returned path
 * becomes a new image row. Closing an image only flags it; checkDelList hides flagged rows and
 * rebuilds up_mList, which the publish button turns into a JSON array of type/value objects. The
 * category comes from a two-level picker filled by the "getCate" request.
 */
package com.velvovio.yj.ui.me.classroompublish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.ClassRoomEntry;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.PublicEntry;
import com.velvovio.yj.beans.fCateEntry2;
import com.velvovio.yj.interactor.CommInteractor;
import com.velvovio.yj.json.JSonParamUtil;
import com.velvovio.yj.listeners.BaseLoadedListener;
import com.velvovio.yj.presenter.UpLoadImgPresenter;
import com.velvovio.yj.presenter.me.publish.PublishPresenter;
import com.velvovio.yj.ui.base.Base2Activity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.view.IUpLoadImgView;
import com.velvovio.yj.ui.view.me.IPublishView;
import com.velvovio.yj.utils.BmpUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.lling.photopicker.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishImgActivity extends Base2Activity implements IUpLoadImgView, IPublishView ,BaseLoadedListener{
	/**
	 * Request code that onActivityResult matches to recognise the picker's reply.
	 */
	private static final int PICK_PHOTO = 101;
	UpLoadImgPresenter upLoadImgPresenter;
	PublishPresenter publishPresenter;
	
	@Bind(R.id.publish_img_ll)
	public LinearLayout publish_img_ll;
	
	@Bind(R.id.publish_title)
	public EditText publish_title;	
	@Bind(R.id.select_cate)
	TextView select_cate;
	
	
	private String mTempPath;
	/**
	 * Every insert uses the same index in publish_img_ll and in mList, and deleted rows are only
	 * hidden, so an entry's position here matches its view's child position.
	 */
	private List<PublicEntry> mList = new ArrayList<PublicEntry>();//每种元素集合(文字or图文)
	private List<PublicEntry> up_mList = new ArrayList<PublicEntry>();//要上传的元素集合
	/**
	 * Category id sent with the post; taken from the edited entry or from the picker selection.
	 */
	private String fc_id;

	private String fc_name;
	ClassRoomEntry classRoomEntry;
	@Override
	protected void getBundleExtras(Bundle extras) {
		// Null when the screen is opened for a new post; every later publish-versus-edit choice
		// tests this field.
		classRoomEntry=(ClassRoomEntry) extras.getSerializable("detail");
		
	}
	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarRightTv.setText("发布");
		upLoadImgPresenter = new UpLoadImgPresenter(this, this);		
		publishPresenter = new PublishPresenter(this, this);
		if(classRoomEntry!=null){
			mTopbarTitleTv.setText("编辑图文");	
			publish_title.setText(classRoomEntry.title);
			fc_id=classRoomEntry.fc_id;
			fc_name=classRoomEntry.fc_name;
			select_cate.setText(fc_name);
			initEdit();
		}else{
			mTopbarTitleTv.setText("发布图文");
			initPublishView("txt", null,-1);//打开即创建一个文字输入框	
		}
	}
	/**
	 * 编辑时加载数据
	 */
	private void initEdit() {
		// Only ftype "1" with non-empty content is parsed; in any other case edit mode starts with
		// no rows at all, not even a text box.
		if("1".equals(classRoomEntry.ftype)&&!TextUtils.isEmpty(classRoomEntry.content)){
			try {
				 // The content is a JSON array of objects holding "type" ("txt" or "img") and
				 // "value" (text or image path).
				 JSONArray jsonArray=new JSONArray(classRoomEntry.content);
				 for(int i=0;i<jsonArray.length();i++){
					JSONObject job=jsonArray.optJSONObject(i);
					String type=job.optString("type");
					String value=job.optString("value");
					if("txt".equals(type)){
						// Index i is a valid insert position as long as each earlier element added
						// exactly one row.
						initEditPublishView(type,null,i,value);
					}else if("img".equals(type)){
						initEditPublishView(type,value,i,null);
						if(i==jsonArray.length()-1){
							initPublishView("txt", null,jsonArray.length());//最后一条为图片时追加一个文字输入框
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// From here up_mList and mList are the same list object until checkDelList assigns a
			// fresh one.
			up_mList=mList;
		}
	}
	@OnClick({R.id.publish_img_ll,R.id.bottom_iv,R.id.topbar_right_text,R.id.select_cate})
	public void onclick(View view){
		switch (view.getId()) {
		case R.id.select_cate:
			getCate();
			break;
		case R.id.topbar_right_text:
			try {
				// The title is checked first; nothing else is validated until it is non-empty.
				String title=publish_title.getText().toString();
				if(TextUtils.isEmpty(title)){
					showToast("请输入标题");
				}else {
					JSONArray jsonArray=new JSONArray();
					String zhaiyaoUrl=null;
					// Empty text boxes and images without a URL are left out, and the first image
					// becomes the summary URL. Example: rows [txt "", img a, txt "hi", img b] give
					// [{img a}, {txt hi}, {img b}] with summary a.
					for(int i=0;i<up_mList.size();i++){
						PublicEntry entry=up_mList.get(i);
						if("txt".equals(up_mList.get(i).type)){
							String content = entry.editText.getText().toString();
							if(!TextUtils.isEmpty(content)){
								JSONObject job=new JSONObject();
								job.put("value", content);
								job.put("type","txt");
								jsonArray.put(job);
							}
						}else if("img".equals(up_mList.get(i).type)){
							if(!TextUtils.isEmpty(entry.imgUrl)){
								if(TextUtils.isEmpty(zhaiyaoUrl)){
									zhaiyaoUrl=entry.imgUrl;
								}
								JSONObject job=new JSONObject();
								job.put("value", entry.imgUrl);
								job.put("type","img");
								jsonArray.put(job);
							}
						}
					}
					// The category check runs only once content exists, and it tests the label's
					// text rather than fc_id.
					if(jsonArray.length()>0){
						if(TextUtils.isEmpty(select_cate.getText().toString())){
							showToast("请先选择话题分类");
						}else{	
							if(classRoomEntry!=null){
								// Edit mode also passes the existing post's fid.
								publishPresenter.postPublishImgEdit(title,jsonArray.toString(),zhaiyaoUrl, fc_id,classRoomEntry.fid);								
							}else{
								publishPresenter.postPublishImg(title,jsonArray.toString(),zhaiyaoUrl, fc_id);									
							}
						}
					}else{
						showToast("请输入内容");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.bottom_iv:
			checkPermission();
			break;
		case R.id.publish_img_ll:
			// Tapping the container focuses the first text row in list order, hidden or not.
			if (!mList.isEmpty()) {
				for (int i=0;i<mList.size();i++) {
					if (mList.get(i).type.equals("txt")) {
						mList.get(i).editText.requestFocus();
						break;
					}
				}
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * 选择分类
	 */
	private void getCate(){
		// The interactor reports back to this activity, and the "getCate" tag is what onSuccess
		// matches on to build the picker.
		CommInteractor interactor = new CommInteractor(this);
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("ismine", "1");
		interactor.post("getCate",BaseApi.URL_GET_CATE, paramsMap);
	}
   /**
    * 最后获取焦点的文字输入框
    */
	EditText mLastGetFacusEt;
	/**
	 * 添加文字输入框或图片(图片后追加一个文字输入框)
	 */
	private void initPublishView(String type,String url,int index){
		if("txt".equals(type)){
			EditText editText=new EditText(mContext);
			editText.setMinLines(2);
			editText.setTextColor(Color.parseColor("#000000"));
			editText.setTextSize(13);
			editText.setBackground(null);
			editText.setOnFocusChangeListener(onFocusChangeListener);
			PublicEntry publicEntry1 = new PublicEntry();
			publicEntry1.type=type;
			publicEntry1.editText = editText;
			if(index!=-1){
				publish_img_ll.addView(editText, index);
				mList.add(index,publicEntry1);
			}else{
				publish_img_ll.addView(editText);
				mList.add(publicEntry1);
			}
		}else{
			//布局
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_publisthimg, null);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
			//展示图片
			GlideApp.with(mContext).load(BaseApi.ROOT_IMG+url).fitCenter().dontAnimate().into(iv);
			final PublicEntry publicEntry = new PublicEntry();
			publicEntry.type=type;
			publicEntry.imageView = iv;
			publicEntry.linearLayout = view;
			publicEntry.imgUrl=url;
			// Closing does not remove the entry from mList, which keeps later insert indices
			// aligned with the still-present hidden view.
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					publicEntry.isDel = true;
					checkDelList();
				}
			});
			// If the last focused box has its cursor at 0, the image goes before that box;
			// otherwise it goes after it, followed by a new text box. Example: with mList [txt,
			// img, txt] and the cursor at 3 in the third box, index1 is 2, the image lands at 3
			// and the text box at 4. With the cursor at 0, index1 is 1, the image lands at 2 and
			// the text box at 3.
			// In the first box with the cursor at 0, index1 is -1 and the image lands at 0; -2
			// means the box was not found.
			if (mLastGetFacusEt != null) {
				int index1 = -2;
				for (int i=0;i<mList.size();i++) {
					if (mLastGetFacusEt.equals(mList.get(i).editText)) {
						if (mLastGetFacusEt.getSelectionStart() == 0) {
							index1 = i-1;
						}else {
							index1 = i;
						}
						break;
					}
				}

				// 最后一次获取焦点在 图片前一条
				if (index1 != -2) {
					publish_img_ll.addView(view, index1+1);
					mList.add(index1+1, publicEntry);
					initPublishView("txt",null,index1+1+1);//图片后追加一个文字输入框
				}
				// 否则追加最后一条
				else {
					publish_img_ll.addView(view);
					mList.add(publicEntry);
					initPublishView("txt",null,-1);//图片后追加一个文字输入框
				}

			}else {				
				publish_img_ll.addView(view);
				mList.add(publicEntry);
				initPublishView("txt",null,-1);//图片后追加一个文字输入框
			}
		
		}	
		// Rebuilds up_mList from mList so the submit loop sees the new rows and no deleted ones.
		checkDelList();
	}
	/**
	 * Same row building as initPublishView, except text boxes start grey with the given content
	 * and an image gets no trailing text box. It is used both to rebuild an edited post and to add
	 * uploads in edit mode.
	 */
	private void initEditPublishView(String type,String url,int index,String content){
		if("txt".equals(type)){
			EditText editText=new EditText(mContext);
			editText.setMinLines(2);
			editText.setTextColor(Color.parseColor("#cccccc"));
			editText.setTextSize(13);
			editText.setBackground(null);
			editText.setOnFocusChangeListener(onFocusChangeListener);
			editText.setText(content);
			PublicEntry publicEntry1 = new PublicEntry();
			publicEntry1.type=type;
			publicEntry1.editText = editText;
			if(index!=-1){
				publish_img_ll.addView(editText, index);
				mList.add(index,publicEntry1);
			}else{
				publish_img_ll.addView(editText);
				mList.add(publicEntry1);
			}
		}else{
			//布局
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_publisthimg, null);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
			//展示图片
			GlideApp.with(mContext).load(BaseApi.ROOT_IMG+url).fitCenter().dontAnimate().into(iv);
			final PublicEntry publicEntry = new PublicEntry();
			publicEntry.type=type;
			publicEntry.imageView = iv;
			publicEntry.linearLayout = view;
			publicEntry.imgUrl=url;
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					publicEntry.isDel = true;
					checkDelList();
				}
			});
			// Placement follows the same last-focused-box rule as initPublishView, but only the
			// image row is inserted.
			if (mLastGetFacusEt != null) {
				int index1 = -2;
				for (int i=0;i<mList.size();i++) {
					if (mLastGetFacusEt.equals(mList.get(i).editText)) {
						if (mLastGetFacusEt.getSelectionStart() == 0) {
							index1 = i-1;
						}else {
							index1 = i;
						}
						break;
					}
				}

				// 最后一次获取焦点在 图片前一条
				if (index1 != -2) {
					publish_img_ll.addView(view, index1+1);
					mList.add(index1+1, publicEntry);
				}
				// 否则追加最后一条
				else {
					publish_img_ll.addView(view);
					mList.add(publicEntry);
				}

			}else {				
				publish_img_ll.addView(view);
				mList.add(publicEntry);
			}
		
		}				
		checkDelList();
	}
	 /**
     * 获取焦点监听
     */
	View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			// Losing focus is ignored, so the reference keeps pointing at the last box that had
			// focus.
			if (hasFocus) {
				mLastGetFacusEt = (EditText) view;
			}
		}
	};
	
	/**
	 * Replaces up_mList with a new list of the unflagged entries and hides the flagged ones. Only
	 * image rows can be flagged, and only they have linearLayout set, so the hide call always has
	 * a view. Hiding an already hidden row again does nothing.
	 */
	private void checkDelList() {
		up_mList = new ArrayList<>();
		for (int i=0;i<mList.size();i++) {
			PublicEntry entry = mList.get(i);
			if (entry.isDel) {
				entry.linearLayout.setVisibility(View.GONE);
			}else {
				up_mList.add(entry);
			}
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_publishimg;
	}

	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType currentNetType) {
		
	}

	@Override
	protected void onNetworkDisConnected() {
		
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {
		
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	private void checkPermission() {
		// Request code 1 sent here is the one onRequestPermissionsResult handles.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			getPhoto();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1:
				// An empty result array, as when the request is interrupted, is treated as a
				// denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getPhoto();
				} else {
					showToast("权限获取失败");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 打开图库
	 */
	private void getPhoto() {
		Intent intent = new Intent(this, PhotoPickerActivity.class);
		// The picker is set to single selection with at most one photo and a camera option.
		intent.putExtra("is_show_camera", true);
		intent.putExtra("select_mode", 1);
		intent.putExtra("max_num", 1);
		startActivityForResult(intent, PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or any other request code is ignored.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK){
			ArrayList<String> photos =
					data.getStringArrayListExtra("picker_result");
			// Index 0 is the only photo because max_num is 1; the compressed copy is what gets
			// uploaded.
			mTempPath = BmpUtil.compressByScale(photos.get(0));
			upLoadImgPresenter.uploadImg(new File(mTempPath));
		}
	}
	@Override
	public void upLoadImgSuccess(CommEntry commEntry) {
		// Both branches do the same thing; doUploadResult checks the status itself.
		if(commEntry.status==1){
			doUploadResult(commEntry);	
		}else {			
			doUploadResult(commEntry);
		}
	}
	@Override
	public void upLoadImgFail() {
		// A failure is turned into a status-0 entry so doUploadResult shows its message like any
		// server error.
		CommEntry commEntry=new CommEntry();
		commEntry.status=0;
		commEntry.msg="上传失败";
		doUploadResult(commEntry);
	}

	private void doUploadResult(final CommEntry commEntry) {
		// Posting through the title view runs the result on the main thread; if that view is null
		// the result is dropped.
		if(mTopbarTitleTv!=null){
			mTopbarTitleTv.post(new Runnable() {
				@Override
				public void run() {
					hideLoadingDialog();
					if(commEntry.status==1){
						// In edit mode the upload is added through initEditPublishView, so no text
						// box follows the new image.
						if(classRoomEntry!=null){
							initEditPublishView("img", commEntry.dataVaule,-1,null);
						}else{
							initPublishView("img", commEntry.dataVaule,-1);							
						}						
					}else {			
						showToast(commEntry.msg);
					}
				}
			});
		}
	}
	@Override
	public void showPublishIMgSuccess(CommEntry commEntry) {
		// On success the caller gets RESULT_OK and the screen closes; otherwise the server's
		// message is shown and the editor stays open.
		if(commEntry.status==1){
			if(classRoomEntry!=null){
				showToast("修改成功,请耐心等待审核!");
			}else{
				showToast("发布成功,请耐心等待审核!");
			}		
			setResult(RESULT_OK);
			finish();
		}else {			
			showToast(commEntry.msg);
		}
	}
	@Override
	public void onException(String commEntry) {
		showToast(commEntry);
	}
	@Override
	public void onSuccess(String method, Object result) {
		if("getCate".equals(method)){
			try {		
				// Top-level names fill the first column and each parent's child names fill its
				// second-column list.
				final java.util.ArrayList<fCateEntry2.Cate> cate = JSonParamUtil.paramFCate(result.toString()).data;
				java.util.List<String> ListString = new ArrayList<>();
				java.util.List<java.util.List<String>> ListListString = new ArrayList<>();
				for (int i = 0; i < cate.size(); i++) {
					ListString.add(cate.get(i).fc_name);
					java.util.List<String> ListCost2 = new ArrayList<>();
					for (int j = 0; j < cate.get(i).child.size(); j++) {
						ListCost2.add(cate.get(i).child.get(j).fc_name);
					}
					// A parent with no children gets a single "" entry, so every first-column item
					// has a second column.
					if (ListCost2.size() <= 0) {
						ListCost2.add("");
					}
					ListListString.add(ListCost2);
				}
				OptionsPickerView pvOptions = new OptionsPickerView(this);
				pvOptions.setPicker(ListString, ListListString, true);
				pvOptions.setCyclic(false);
				if (!pvOptions.isShowing()) {
					pvOptions.show();
				}
				pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3) {
						// When the parent has children the chosen child is used; otherwise option2
						// points at the "" entry and the parent's own id and name are taken.
						// Example: a parent without children gives that parent's fc_id.
						if (cate.get(options1).child.size() > 0) {
							fc_id = cate.get(options1).child.get(option2).fc_id;
							fc_name = cate.get(options1).child.get(option2).fc_name;
							select_cate.setText(fc_name);
						} else {
							fc_id = cate.get(options1).fc_id;
							fc_name = cate.get(options1).fc_name;
							select_cate.setText(fc_name);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
}
