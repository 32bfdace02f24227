/*
 * Lets the user set up a game from a player count, an amount and one uploaded picture, then
 * creates it and moves on to payment. Two text watchers keep the payable and total labels in step
 * with the inputs. Tapping the picture checks storage permission, opens a single-photo picker,
 * compresses the chosen file and uploads it, and the path the upload returns is kept in mTruePath.
 * Confirming validates the three inputs and asks GamePresenter to create the game. Its callback
 * starts a checkout through PayPresenter, whose own callback opens PayActivity and closes this
 * screen.
 */
package com.velvovio.yj.ui.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.beans.CommEntry;
import com.velvovio.yj.beans.GameDetailEntry;
import com.velvovio.yj.beans.GameEntry;
import com.velvovio.yj.beans.GameTopEntry;
import com.velvovio.yj.beans.GoodsprepareEntry;
import com.velvovio.yj.presenter.UpLoadImgPresenter;
import com.velvovio.yj.presenter.game.GamePresenter;
import com.velvovio.yj.presenter.teacher.PayPresenter;
import com.velvovio.yj.ui.base.BaseActivity;
import com.velvovio.yj.ui.base.BaseAppCompatActivity2;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.view.IGameView;
import com.velvovio.yj.ui.view.IUpLoadImgView;
import com.velvovio.yj.ui.view.teacher.IPayView;
import com.velvovio.yj.utils.BmpUtil;
import com.velvovio.yj.utils.CommUtil;
import com.velvovio.yj.utils.glide.GlideApp;
import com.lling.photopicker.PhotoPickerActivity;
import com.zy.util.code.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class GamePublicActivity extends BaseActivity implements IGameView,IUpLoadImgView,IPayView{
	GamePresenter mPresenter;
	
	UpLoadImgPresenter upLoadImgPresenter;
	PayPresenter payPresenter;

	@Bind(R.id.game_num_et)EditText game_num_et;//人数
	@Bind(R.id.game_money_et)EditText game_money_et;//金额
	
	@Bind(R.id.game_totalmoney_tv)TextView game_totalmoney_tv;//总价
	@Bind(R.id.game_paymoney_tv)TextView game_paymoney_tv;//支付金额

	@Bind(R.id.game_publish_iv_note)TextView game_publish_iv_note;//图片提示
	@Bind(R.id.game_publish_iv)ImageView game_publish_iv;//发布
	
	/**
	 * Id from a successful create; it is passed only to the checkout request.
	 */
	String gameid;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_gamepublic;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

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
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}
	
	@Override
	public void refreshOver() {

	}
	@Override
	protected BaseAppCompatActivity2.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		initTopBar();
		mTopbarTitleTv.setText("发起游戏");
		
		// Each presenter is given this activity, which implements the matching view interface.
		mPresenter = new GamePresenter(this, mContext);

		upLoadImgPresenter = new UpLoadImgPresenter(this, this);

		payPresenter = new PayPresenter(this, this);
		
		game_money_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Echoes the raw typed amount, so typing 2.5 shows ¥2.5 and clearing the field
				// leaves only the currency sign. The total is then recomputed.
				game_paymoney_tv.setText("¥"+s);
				initTotalMoney();
			}
		});
		
		game_num_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// A change in player count affects only the total, not the payable label.
				initTotalMoney();
			}
		});
		
	}
	
	/**
	 * The total is amount times player count, recomputed from both fields on every edit. For
	 * example, amount 2.5 and count 4 give 10.0, which StringUtils.floatTo2 formats after the
	 * currency sign.
	 */
	private void initTotalMoney() {
		String num = game_num_et.getText().toString();
		String money = game_money_et.getText().toString();
		float fl = CommUtil.stringToFloat(money)*(CommUtil.stringToInt(num));
                      
		game_totalmoney_tv.setText("¥"+ StringUtils.floatTo2(fl));
		
	}

	@OnClick({R.id.ok_tv,R.id.game_publish_iv})
	public void onclick(View view) {
		
		switch (view.getId()) {
		// Picking an image goes through the permission check first, and the upload starts only
		// after a photo comes back.
		case R.id.game_publish_iv:
			checkPermission();
			break;
		case R.id.ok_tv:
			
			String num = game_num_et.getText().toString();
			String money = game_money_et.getText().toString();
			
			// Checks run in the order count, amount, image, and the first one that is missing
			// stops the submission with a toast.
			if (TextUtils.isEmpty(num)) {
				showToast("请输入人数");
				return;
			}
			
			if (TextUtils.isEmpty(money)) {
				showToast("请输入金额");
				return;
			}
			
			// mTruePath is set only after an upload succeeds, so this blocks submitting with an
			// image that was picked but not yet uploaded.
			if (TextUtils.isEmpty(mTruePath)) {
				showToast("请先选择图片");
				return;
			}
			
			// The created game's result arrives in showGameCreateSuccess.
			mPresenter.postGameCreate(num,money, mTruePath);
			
			break;
		}
		
	}

	@Override
	public void showGoodsPrepareOrSuccess(CommEntry commEntry) {
		
	}


	@Override
	public void showGoodsCheckOutSuccess(CommEntry commEntry) {
		// Status 1 means the checkout order was made, and its id in dataVaule becomes toid for
		// PayActivity. If the status differs or mTopbarTitleTv is null, the server message is
		// shown instead.
		if (commEntry.status == 1 && mTopbarTitleTv != null) {
			String money = game_money_et.getText().toString();
			Bundle b = new Bundle();
			b.putString("toid", commEntry.dataVaule);
			b.putString("total_amount", money);
			b.putString("freight_amount", "");
			b.putString("type", "game");
			readyGo(PayActivity.class, b);
			// finish removes this screen, so going back from payment does not return to the
			// filled-in form.
			finish();
		}else {
			showToast(commEntry.msg);
		}
	
	}

	@Override
	public void showPaySubmitSuccess(CommEntry commEntry) {
		
		
	}

	@Override
	public void showPayPrepareSuccess(CommEntry commEntry) {
		
	}

	@Override
	public void showGoodsPrepareOrSuccess(GoodsprepareEntry commEntry) {
		
	}


	@Override
	public void showGameListSuccess(GameEntry commEntry) {
		
	}

	/**
	 * mTempPath is the compressed local file; mTruePath is the path the upload returns, and the
	 * path used to create the game.
	 */
	private String mTempPath;
	private String mTruePath;
	
	/**
	 * Request code matched in onActivityResult to recognise the picker's reply.
	 */
	private static final  int PICK_PHOTO = 101;
	
	private void checkPermission(){
		// If read access is already granted the picker opens at once. Otherwise the system dialog
		// is shown, and its answer arrives in onRequestPermissionsResult under request code 1.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			//有 则 做 操作
			getPhoto();
		}else {
			
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		if (requestCode == 1) {
			// grantResults can be empty when the request is interrupted, so the length is checked
			// before reading the first entry.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				
				getPhoto();
			}else {
				//失败 
				showToast("权限获取失败");
			}
		}

	}
	
	private void getPhoto(){
		
		Intent intent = new Intent(GamePublicActivity.this, PhotoPickerActivity.class);
		// The picker is set up for a single selection with a camera option, and picker_result in
		// its reply holds the chosen paths.
		intent.putExtra("is_show_camera", true);//是否显示相机
		intent.putExtra("select_mode", 1);
		intent.putExtra("max_num", 1);//最大 选择个数
		startActivityForResult(intent, PICK_PHOTO);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick does nothing.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {

			ArrayList<String> mList = data.getStringArrayListExtra("picker_result");

			// The first picked file is scaled down and the compressed file is what gets uploaded.
			// mTruePath keeps its old value until this upload succeeds, so a failed upload keeps
			// any earlier image.
			mTempPath = BmpUtil.compressByScale(mList.get(0));

			upLoadImgPresenter.uploadImg(new File(mTempPath));

		}
	}

	@Override
	public void upLoadImgSuccess(CommEntry commEntry) {
		if (commEntry.status == 1) {
			doUploadResult(commEntry);
		} else {
			doUploadResult(commEntry);
		}
	}

	@Override
	public void upLoadImgFail() {
		// A failed request becomes a status-0 entry, so success and failure go through the same
		// path in doUploadResult.
		CommEntry commEntry = new CommEntry();
		commEntry.status = 0;
		commEntry.msg = "上传失败";
		doUploadResult(commEntry);
	}
	

	private void doUploadResult(final CommEntry commEntry) {
		
		// The UI work is posted to the title view so it runs on the main thread, whichever thread
		// reports the result. If the title view is null nothing happens, not even hiding the
		// loading dialog.
		if (mTopbarTitleTv != null) {
			mTopbarTitleTv.post(new Runnable() {
				@Override
				public void run() {
					hideLoadingDialog();
					if (commEntry.status == 1) {
						// Only a successful upload replaces mTruePath. The preview is loaded from
						// BaseApi.ROOT_IMG plus that path, and the hint label is hidden.
						mTruePath = commEntry.dataVaule;
						GlideApp.with(mContext)
								.load(BaseApi.ROOT_IMG + mTruePath).dontAnimate().into(game_publish_iv);
						game_publish_iv_note.setVisibility(View.GONE);
					}else {
						showToast(commEntry.msg);
					}
				}
			});
		}

	}

	@Override
	public void showGameCreateSuccess(CommEntry commEntry) {

		if (commEntry.status == 1 && mTopbarTitleTv != null) {
			// Creating the game and paying for it are two steps. The new id is checked out as a
			// game order, and that result comes back in showGoodsCheckOutSuccess.
			gameid = commEntry.dataVaule;
			
			payPresenter.postGoodsCheckOut("game", gameid, null, null, null, null);
			
		}else {
			showToast(commEntry.msg);
		}
	
	}

	@Override
	public void showGameDetailSuccess(GameEntry commEntry) {
		
	}

	@Override
	public void showGameCommentSuccess(CommEntry commEntry) {
		
	}

	@Override
	public void showGameDetailBottomListSuccess(GameDetailEntry commEntry) {
		
	}
	@Override
	public void showGameJoinSuccess(CommEntry commEntry) {
		
	}

	@Override
	public void showGameTopSuccess(GameTopEntry commEntry) {
		
	}
	
	@Override
	public void showGameSetWinSuccess(CommEntry commEntry) {
		
	}
}
