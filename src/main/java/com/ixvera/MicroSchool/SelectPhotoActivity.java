/*
 * Shows two buttons that each open a photo-picking popup. onCreate sets the layout, wires the
 * buttons in initView, then builds both PopSelectPhoto instances in initPop. Because of that
 * order, both popups exist before any click can reach selectPhoto or selectAvatar. The two popups
 * differ only in their second constructor argument: 9 for general images, 1 for the avatar.
 */
package com.ixvera.MicroSchool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.select_photo.pop.PopSelectPhoto;

import java.io.File;
import java.util.List;

public class SelectPhotoActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private PopSelectPhoto selectImagePop;
    private PopSelectPhoto selectAvatarPop;
    private Button btn1;
    private Button btn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        activity = this;
        initView();
        initPop();
    }

    private void initPop() {
        // The count argument 9 and the flag are handed straight to PopSelectPhoto, which decides
        // what they mean.
        selectImagePop = new PopSelectPhoto(activity, 9, false, new PopSelectPhoto.SelectPhotoListener() {

            @Override
            public void selectPhoto(List<File> selectImages) {


            }
        });

        selectAvatarPop = new PopSelectPhoto(activity, 1, false, new PopSelectPhoto.SelectPhotoListener() {

            @Override
            public void selectPhoto(List<File> selectImages) {


            }
        });
    }

    private void initView() {
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    /**
     * Starts this screen from any Context, so callers don't build the Intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Depends on initPop having run in onCreate; before that the field is null and show() would
     * throw a NullPointerException.
     */
    public void selectPhoto() {
        selectImagePop.show();
    }

    public void selectAvatar() {
        selectAvatarPop.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; clicks from any view other than the two buttons fall through and
        // do nothing.
        switch (v.getId()) {
            case R.id.btn1:
                selectPhoto();
                break;
            case R.id.btn2:
                selectAvatar();
                break;
        }
    }
}
