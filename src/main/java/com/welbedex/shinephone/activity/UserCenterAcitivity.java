/*
 * Shows the signed-in user's profile from the shared Cons.userBean and lets the user change the
 * avatar, email, phone and agent code, go to the password screen, or log out. The avatar flow runs
 * in order: setPhoto offers camera or album and checks permissions, with onPermissionsGranted
 * resuming after a grant. onActivityResult sends the returned image to a crop step, and the crop
 * result goes to handleCropResult. That method shows the image, saves it to the external-storage
 * file that initViews loads, and posts a PhotoEditBean on EventBus. The email, phone and agent
 * screens are started for a result, and onActivityResult writes the returned value back into the
 * matching text view.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.PhotoEditBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PhotoUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.v2.LogoutUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户信息
 */
public class UserCenterAcitivity extends DemoBase {
    @BindView(R.id.ivMore1)
    ImageView ivMore1;
    @BindView(R.id.ivMore11)
    ImageView ivMore11;
    @BindView(R.id.ivMore12)
    ImageView ivMore12;
    @BindView(R.id.ivMore13)
    ImageView ivMore13;
    @BindView(R.id.ivMore14)
    ImageView ivMore14;
    @BindView(R.id.rl_user_photo)
    RelativeLayout rlUserPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_user_name)
    AutofitTextViewThree tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.ll_user_company)
    LinearLayout llUserCompany;
    @BindView(R.id.tv_user_phone)
    AutofitTextViewThree tvUserPhone;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.tv_user_email)
    AutofitTextViewThree tvUserEmail;
    @BindView(R.id.ll_user_email)
    LinearLayout llUserEmail;
    @BindView(R.id.vDivider)
    View vDivider;
    @BindView(R.id.tv_user_agentcode)
    AutofitTextViewThree tvUserAgentcode;
    @BindView(R.id.ll_user_agent)
    LinearLayout llUserAgent;
    @BindView(R.id.ll_user_password)
    LinearLayout llUserPassword;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "Crop";
    /**
     * onActivityResult matches the literals 101 and 102 rather than these constants, so both
     * values must stay in step with those cases.
     */
    private static final int CODE_GALLERY_REQUEST = 101;
    private static final int CODE_CAMERA_REQUEST = 102;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so the annotated views exist, and before
        // initViews, which reads them.
        setContentView(R.layout.activity_user_center_layout);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(getResources().getString(R.string.fragment4_datamanage));
        // Name, company and agent code replace the layout's default text only when non-empty,
        // while phone and email always go through the masking helpers, even when empty.
        if (!TextUtils.isEmpty(Cons.userBean.getAccountName())) {
            tvUserName.setText(Cons.userBean.getAccountName());
        }
        if (!TextUtils.isEmpty(Cons.userBean.getCompany())) {
            tvUserCompany.setText(Cons.userBean.getCompany());
        }
        tvUserPhone.setText(MyUtils.hidePhoneNumber(Cons.userBean.getPhoneNum()));
        tvUserEmail.setText(MyUtils.hideEmaiAdress(Cons.userBean.getEmail()));

        if (!TextUtils.isEmpty(Cons.userBean.getAgentCode())) {
            tvUserAgentcode.setText(Cons.userBean.getAgentCode());
        }

        try {
            // This is the same file that saveBitmap overwrites after a crop, so a newly saved
            // avatar is what this loads on the next visit; on any exception the layout's own image
            // stays.
            String path = Environment.getExternalStorageDirectory() + "/" + ShineApplication.IMAGE_FILE_LOCATION;
            GlideUtils.getInstance().showImageActNoCache(this, R.drawable.demo, R.drawable.demo, path, ivPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void logout() {
        // The dialog takes 70% of the screen width. The negative button has no listener and only
        // closes the dialog; only the positive button calls LogoutUtil.logout.
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(getString(R.string.all_prompt))
                .setText(getString(R.string.user_islogout))
                .setNegative(getString(R.string.all_no), null)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogoutUtil.logout(UserCenterAcitivity.this);
                    }
                })
                .show(getSupportFragmentManager());
    }

    @OnClick({R.id.ivLeft, R.id.logout, R.id.rl_user_photo, R.id.ll_user_email, R.id.ll_user_phone, R.id.ll_user_password, R.id.ll_user_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.rl_user_photo:
                setPhoto();
                break;
            case R.id.ll_user_email:
                 editEmail();
                break;
            case R.id.ll_user_phone:
                editPhone();
                break;
            case R.id.ll_user_agent:
                // The current agent code is passed in. Request code 10000 is handled in
                // onActivityResult, which reads the "agentCode" extra back.
                Intent intent = new Intent(this, EditAgentActivity.class);
                intent.putExtra("agentCode", Cons.userBean.getAgentCode());
                startActivityForResult(intent, 10000);
                break;
            case R.id.ll_user_password:
                jumToClass(UpdatepwdActivity.class);
                break;
        }
    }

    private void editEmail() {
        // Type "2" marks the email flow. Request 103 comes back with custom result code 1 when the
        // email changed, and onActivityResult then reads the "email" extra.
        Intent intent = new Intent(this, NewEmailVerActivity.class);
        intent.putExtra("email",Cons.userBean.realmGet$email());
        intent.putExtra("PhoneNum",Cons.userBean.realmGet$phoneNum());
        intent.putExtra("type","2");
        startActivityForResult(intent, 103);
    }


    private void jumToClass(Class activity) {
        Intent intent = new Intent(this, activity);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the stack is reused
        // instead of stacking a second one; no result is expected from this start.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void editPhone() {
        // Type "1" marks the phone flow. The same request 103 returns custom result code 2 for a
        // phone change, carrying the "PhoneNum" extra.
        Intent intent = new Intent(this, NewPhoneVerActivity.class);
        intent.putExtra("PhoneNum",Cons.userBean.realmGet$phoneNum());
        intent.putExtra("email",Cons.userBean.realmGet$email());
        intent.putExtra("type","1");
        startActivityForResult(intent,  103);
    }


    //头像
    private void setPhoto() {
        // When Cons.isflag is true, only a toast is shown and no picker dialog opens.
        if (Cons.isflag) {
            T.make(R.string.all_experience, this);
        } else {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.m225请选择))
                    .setItems(new String[]{getString(R.string.all_photograph), getString(R.string.all_photo_album)}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions follow the item array order: 0 is the camera and 1 is the
                            // album. A denied check asks for the permission with request code
                            // 11001 or 11002, and onPermissionsGranted handles both codes.
                            switch (position) {
                                case 0:
                                    if (EasyPermissions.hasPermissions(UserCenterAcitivity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                        takePicture();
                                    } else {
                                        EasyPermissions.requestPermissions(UserCenterAcitivity.this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.m相机)),
                                                11001, PermissionCodeUtil.PERMISSION_CAMERA);
                                    }
                                    break;
                                case 1:
                                    //外部存储权限
                                    if (EasyPermissions.hasPermissions(UserCenterAcitivity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                        selectPicture();
                                    } else {
                                        EasyPermissions.requestPermissions(UserCenterAcitivity.this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.m存储)),
                                                11002, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                                    }
                                    break;
                            }
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }

    //相机拍照
    public void takePicture() {
        // The Uri is kept in the imageUri field because the camera result gives no image data
        // here; the 102 branch of onActivityResult crops from this Uri. That branch therefore
        // relies on takePicture having run earlier in this instance.
        imageUri = PhotoUtil.getImageUri(this, PhotoUtil.getFile());
        PhotoUtil.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
    }

    //相册选择
    public void selectPicture() {
        PhotoUtil.openPic(this, CODE_GALLERY_REQUEST);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each case checks hasPermissions again before continuing, so the picture action starts
        // only when the whole permission set is held.
        switch (requestCode) {
            case 11001:
                if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                    takePicture();
                }
                break;
            case 11002:
                if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    selectPicture();
                }
                break;
        }
    }

    /**
     * Set only by takePicture and read only by the camera branch of onActivityResult.
     */
    private Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                //相册选择返回的图片，去裁剪
                if (resultCode == RESULT_OK && data != null) {
                    PhotoUtil.startCropImageAct(this,data.getData());
                }
                break;
            case 102:
                //相机拍照返回的图片，去裁剪
                if (resultCode == RESULT_OK) {
                    // The crop output goes to a file from PhotoUtil.getFile(). The cropper then
                    // reports back under UCrop.REQUEST_CROP, which is handled below.
                    Uri destinationUri = Uri.fromFile(PhotoUtil.getFile());
                    PhotoUtil.startCrop(this,imageUri,destinationUri);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    handleCropResult(data);
                }
                break;
            case 103:
                // Each inner case calls super itself and then returns. This keeps
                // super.onActivityResult to exactly one call per result, because the call at the
                // end of the method is skipped.
                switch (resultCode) {
                    case 1:
                        toast(R.string.all_success);
                        tvUserEmail.setText(MyUtils.hideEmaiAdress(data.getStringExtra("email")));
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    case 2:
                        toast(R.string.all_success);
                        tvUserPhone.setText(MyUtils.hidePhoneNumber(data.getStringExtra("PhoneNum")));
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                }
            case 10000://代理商账号
                // The agent text is updated only on RESULT_OK with a non-empty code, so a cancel
                // or a blank value leaves it unchanged.
                if (resultCode == RESULT_OK) {
                    String agentCode = data.getStringExtra("agentCode");
                    if (!TextUtils.isEmpty(agentCode)) {
                        tvUserAgentcode.setText(agentCode);
                    }
                }
                break;
            default:
                break;
        }
        // Every case that breaks out of the switch, including unmatched request codes, reaches
        // this single super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleCropResult(@NonNull Intent result) {
        // When UCrop returns no output Uri, the user gets the failure toast and the avatar stays
        // unchanged.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            setImageToHeadView(resultUri);
        } else {
            T.make(R.string.all_failed, this);
        }
    }


    private void setImageToHeadView(Uri resultUri) {
        try {
            // The Uri is turned into a file path that is used three ways: it is shown in ivPhoto,
            // copied to the avatar file, and posted on EventBus so subscribers can refresh. An
            // exception at any step is printed, and the steps after it are skipped.
            String plantPath = ImagePathUtil.getRealPathFromUri(this, resultUri);
            GlideUtils.getInstance().showImageAct(this, R.drawable.plant_img, R.drawable.plant_img, plantPath, ivPhoto);
            saveBitmap(plantPath);
            EventBus.getDefault().post(new PhotoEditBean(plantPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveBitmap(String bitName) {
        // The decode is sized to ivPhoto's current width and height. Any existing avatar file is
        // deleted, and the bitmap is then written as JPEG at quality 100 to the path that
        // initViews reads.
        Bitmap bitm = ImagePathUtil.decodeBitmapFromResource(bitName, ivPhoto.getWidth(), ivPhoto.getHeight());
        File f = new File(Environment.getExternalStorageDirectory(),
                ShineApplication.IMAGE_FILE_LOCATION);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            bitm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * No cleanup of its own; only the base class teardown runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
