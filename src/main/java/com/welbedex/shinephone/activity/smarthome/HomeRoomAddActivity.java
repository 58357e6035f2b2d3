/*
 * Collects a room name and a cover image, then posts them to create a room. The cover is either
 * one of three bundled drawables, which setImageView copies into a fixed file, or a camera or
 * gallery picture. A camera or gallery picture passes through a UCrop step, and handleCropResult
 * then stores its path. Either way, imagePath holds the file that addRoom uploads. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and a HomeRoomImgBean received
 * in between only changes the preview. A successful add posts HomeRoomStatusBean, deletes the
 * uploaded file and finishes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.constraint.Barrier;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.util.AddCQ;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.FileUtils;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PhotoUtil;
import com.welbedex.shinephone.util.ShareUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeRoomAddActivity extends DemoBase {
    /**
     * The gallery and camera request codes are passed to the picture activities and matched in
     * onActivityResult to tell the two results apart.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivRoomImgSelect)
    ImageView ivRoomImgSelect;
    @BindView(R.id.tv_defauted)
    TextView tvDefauted;
    @BindView(R.id.guideLeft15)
    Guideline guideLeft15;
    @BindView(R.id.guideRight15)
    Guideline guideRight15;
    @BindView(R.id.tvNoteSelect)
    TextView tvNoteSelect;
    @BindView(R.id.viewSelect)
    View viewSelect;
    @BindView(R.id.ivRoomImg1)
    ImageView ivRoomImg1;
    @BindView(R.id.tvNote1)
    TextView tvNote1;
    @BindView(R.id.ivRoomImg2)
    ImageView ivRoomImg2;
    @BindView(R.id.tvNote2)
    TextView tvNote2;
    @BindView(R.id.viewImg2)
    View viewImg2;
    @BindView(R.id.ivRoomImg3)
    ImageView ivRoomImg3;
    @BindView(R.id.tvNote3)
    TextView tvNote3;
    @BindView(R.id.viewImg3)
    View viewImg3;
    @BindView(R.id.viewImg4)
    View viewImg4;
    @BindView(R.id.tvNameTitle)
    TextView tvNameTitle;
    @BindView(R.id.viewName)
    View viewName;
    @BindView(R.id.etNameValue)
    EditText etNameValue;
    @BindView(R.id.barRoom)
    Barrier barRoom;

    /**
     * Path of the cover file to upload. It is null until a default cover is chosen or a crop
     * succeeds, and addRoom refuses to send while it is empty.
     */
    private String imagePath;
    /**
     * Where the camera writes its photo. takePicture sets it, and onActivityResult reads it later
     * as the crop source, so it must still hold the same value when the result arrives.
     */
    private Uri imageUri;
    /**
     * Target of the crop step, set by the gallery or camera branch of onActivityResult.
     */
    private Uri cropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_add);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister call in onDestroy, so events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.m添加房间);
        tvRight.setText(R.string.about_cache_ok);
        String note1 = getString(R.string.m289默认封面) + "1";
        tvNote1.setText(note1);
        String note2 = getString(R.string.m289默认封面) + "2";
        tvNote2.setText(note2);
        String note3 = getString(R.string.m289默认封面) + "3";
        tvNote3.setText(note3);
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, R.drawable.home_keting, R.drawable.home_keting, ivRoomImg1);
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_woshi, R.drawable.home_woshi, R.drawable.home_woshi, ivRoomImg2);
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_chufang, R.drawable.home_chufang, R.drawable.home_chufang, ivRoomImg3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomImgBean bean) {
        if (!TextUtils.isEmpty(bean.getRoomImgPath())) {
            // Only the preview image changes; imagePath is left as it was, so addRoom still needs
            // a cover chosen on this screen.
            GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, R.drawable.home_keting, bean.getRoomImgPath(), ivRoomImgSelect);
            tvDefauted.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivLeft, R.id.ivRoomImgSelect, R.id.ivRoomImg1, R.id.ivRoomImg2, R.id.ivRoomImg3, R.id.tv_defauted, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRoomImg1:
                // Tapping a default cover copies its drawable into the shared cover file and makes
                // that file the upload.
                setImageView(R.drawable.home_keting);
                break;
            case R.id.ivRoomImg2:
                setImageView(R.drawable.home_woshi);
                break;
            case R.id.ivRoomImg3:
                setImageView(R.drawable.home_chufang);
                break;
            case R.id.ivRoomImgSelect:
            case R.id.tv_defauted:
                // While Cons.isflag is set, picking a custom image is blocked with a message, but
                // the default covers stay selectable.
                if (Cons.isflag) {
                    toast(R.string.m7);
                    return;
                }
                changeImgDialog();
                break;
            case R.id.tvRight:
                addRoom();
                break;
            default:
                break;
        }
    }

    private void setImageView(int res) {
        tvDefauted.setVisibility(View.GONE);
        // openRawResource streams the resource's stored bytes, so the file receives the bundled
        // image as packaged.
        InputStream is = getResources().openRawResource(res);
        // 应用目录
        String galleryPath;
        // Uses the external storage root when ShareUtil reports a card, otherwise the data
        // directory. Images go under "<app name>/images" in either case.
        if (ShareUtil.existsSdcard()) {
            galleryPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            galleryPath = Environment.getDataDirectory().getPath();
        }
        File appDir = new File(galleryPath, getString(R.string.app_name) + "/images");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // saveBitmap uses the same file name, so each new default cover replaces the previous one.
        // Deleting first keeps no bytes from an earlier, longer file.
        File pictureFile = new File(appDir, "AddRoomDefult.jpg");
        if (pictureFile.exists()) {
            pictureFile.delete();
        }
        // imagePath becomes whatever FileUtils.fileOut returns for the written file.
        imagePath = FileUtils.fileOut(is, pictureFile);
        GlideUtils.getInstance().showImageAct(this, res, res, res, ivRoomImgSelect);
    }

    /**
     * 修改图片弹出框
     */
    private void changeImgDialog() {
        // 判断是否是访客模式
        MyUtilsV2.isGuest();
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))
                .setItems(new String[]{getString(R.string.all_photograph), getString(R.string.all_photo_album)}, (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            // 拍照
                            if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                takePicture();
                            } else {
                                EasyPermissions.requestPermissions(this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.m相机)), 11001, PermissionCodeUtil.PERMISSION_CAMERA);
                            }
                            break;
                        case 1:
                            // 相册
                            if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                selectPicture();
                            } else {
                                EasyPermissions.requestPermissions(this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.m存储)), 11002, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                            }
                            break;
                        default:
                            break;
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * 打开相册
     */
    public void selectPicture() {
        PhotoUtil.openPic(this, CODE_GALLERY_REQUEST);
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // The camera target file comes from PhotoUtil.getFile(true). onActivityResult makes the
        // same call to build the crop output.
        imageUri = PhotoUtil.getImageUri(this, PhotoUtil.getFile(true));
        PhotoUtil.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
    }

    private void addRoom() {
        // The checks run in order: cover, Cons.isflag, then name. For example, with no cover and
        // no name the user sees only the cover message.
        if (TextUtils.isEmpty(imagePath)) {
            toast(R.string.m290请添加封面图片);
            return;
        }
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        String name = String.valueOf(etNameValue.getText().toString().trim());
        if (TextUtils.isEmpty(name)) {
            toast(R.string.m请输入房间名称);
            return;
        }
        String img = String.valueOf(imagePath);
        if (TextUtils.isEmpty(img)) {
            toast(R.string.m请选择房间封面图);
            return;
        }
        Mydialog.Show(this);

        // LinkedHashMap keeps the keys in insertion order (roomName, userId, imagefile, lan).
        // AddCQ.postUp receives the local file path under "imagefile".
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomName", name);
        map.put("userId", SmartHomeUtil.getUserName());
        map.put("imagefile", img);
        map.put("lan", getLanguage());
        Mydialog.Show(this);
        AddCQ.postUp(SmartHomeUrlUtil.postSmartHomeAddRoom(), map, new GetUtil.GetListener() {
            @Override
            public void error(String json) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // On code 0 the room-status event is posted, the local copy is deleted, and
                    // the activity finishes. A non-zero or missing code leaves the screen as it
                    // is, and the error callback ignores failures.
                    if (code == 0) {
                        toast(R.string.all_success);
                        HomeRoomStatusBean roomStatusBean = new HomeRoomStatusBean();
                        EventBus.getDefault().post(roomStatusBean);
                        // For a default cover this removes the shared cover file; for a cropped
                        // picture it removes the file at the crop output path.
                        File file = new File(img);
                        file.delete();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11001:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                    takePicture();
                }
                break;
            case 11002:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    selectPicture();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a bitmap to the same cover file setImageView uses, and sets imagePath only if the
     * file exists after saving.
     */
    private void saveBitmap(Bitmap pic) {
        // 应用目录
        String galleryPath;
        if (ShareUtil.existsSdcard()) {
            galleryPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            galleryPath = Environment.getDataDirectory().getPath();
        }
        File appDir = new File(galleryPath, getString(R.string.app_name) + "/images");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File pictureFile = new File(appDir, "AddRoomDefult.jpg");
        if (pictureFile.exists()) {
            pictureFile.delete();
        }
        FileUtils.saveBitmap(pic, pictureFile.getAbsolutePath());
        if (pictureFile.exists()) {
            imagePath = pictureFile.getAbsolutePath();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, whether from the gallery, the camera or the crop, only shows a
        // message and starts nothing further.
        if (resultCode == RESULT_CANCELED) {
            T.toast(getString(R.string.Fragment4_cancel));
        } else {
            if (resultCode == RESULT_OK && requestCode == CODE_GALLERY_REQUEST) {
                if (data != null) {
                    // For a gallery pick, PhotoUtil.startCropImageAct starts cropping the chosen
                    // picture and returns the URI it keeps.
                    cropImageUri = PhotoUtil.startCropImageAct(this, data.getData());
                }
            } else if (resultCode == RESULT_OK && requestCode == CODE_CAMERA_REQUEST) {
                cropImageUri = Uri.fromFile(PhotoUtil.getFile(true));
                try {
                    // The camera photo at imageUri is cropped into cropImageUri at a fixed 710:351
                    // ratio, roughly 2.02 to 1.
                    UCrop.of(imageUri, cropImageUri).withAspectRatio(710, 351).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The crop screen reports back here with UCrop.REQUEST_CROP. These are separate ifs
            // rather than else-ifs, so they are checked after the branches above on every
            // non-cancelled result.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
            // Crop errors arrive as UCrop.RESULT_ERROR, which this check handles whatever the
            // requestCode.
            if (resultCode == UCrop.RESULT_ERROR) {
                handleCropError(data);
            }
        }
    }

    /**
     * 裁剪错误
     *
     * @param result intent
     */
    private void handleCropError(@NonNull Intent result) {
        // UCrop.getError reads the error stored in the result intent. Without one, the generic
        // failure message is shown instead.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            T.toast(cropError.getMessage());
        } else {
            T.make(R.string.all_failed, this);
        }
    }

    /**
     * Crop background image activity result.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // The content URI is resolved to a file path so that addRoom can upload and later
            // delete the file.
            imagePath = ImagePathUtil.getRealPathFromUri(this, resultUri);
            GlideUtils.getInstance().showImageAct(this, imagePath, ivRoomImgSelect);
            tvDefauted.setVisibility(View.GONE);
        } else {
            T.make(R.string.all_failed, this);
        }
    }

}
