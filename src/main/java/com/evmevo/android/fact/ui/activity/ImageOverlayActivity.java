/*
 * Full-screen viewer for one post's image. onCreate reads the "post_id" extra, fetches that post
 * from storage and wraps it in PostImageModel to get its URL; the image is loaded in onResume, and
 * tapping it is handled by CloseClickListener.
 */
package com.evmevo.android.fact.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.evmevo.android.fact.R;

import unnamed.AppController;
import unnamed.ImageUtils;
import unnamed.Post;
import unnamed.CloseClickListener;
import unnamed.PostImageModel;

public class ImageOverlayActivity extends FullScreenActivity {

    AppController app = AppController.getInstance();

    String mPostId;

    Post mPost;

    PostImageModel mWrapper;

    ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_overlay);
        
        mPostId = getIntent().getStringExtra("post_id");
        mPost = app.getStorage().getPost(mPostId);
        
        mWrapper = new PostImageModel(mPost);

        mImageView = (ImageView) findViewById(R.id.image);
        mImageView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreate reloads the image each time the screen returns to
        // the foreground.
        ImageUtils.loadImage(mImageView, mWrapper.getImageUrl());
    }

}
