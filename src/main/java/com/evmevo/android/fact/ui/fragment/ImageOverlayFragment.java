/*
 * Displays the image of one stored post. newInstance puts the post id into the arguments. onCreate
 * looks the post up and wraps it in a PostImageModel. onCreateView inflates the layout and gives
 * the image a click listener built with this fragment. The image is loaded from the model's URL on
 * every resume and on each InvalidateImageEvent. Because onCreate runs before onCreateView, the
 * model exists before any load.
 */
package com.evmevo.android.fact.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.favlist.InvalidateImageEvent;

import com.squareup.otto.Subscribe;

import unnamed.AppController;
import unnamed.EventBus;
import unnamed.ImageOverlayClickListener;
import unnamed.ImageUtils;
import unnamed.Post;
import unnamed.PostImageModel;
import unnamed.ViewUtils;

/**
 * Shows one post's image; registers with the bus only between onResume() and onPause(), so invalidation events
 * arrive only then.
 */
public class ImageOverlayFragment extends Fragment {

    /**
     * Assigned in onCreateView; it must exist before onResume and before any bus event loads into
     * it.
     */
    ImageView imageView;

    String postId;
    Post post;

    AppController dataManager = AppController.getInstance();

    PostImageModel model;

    public static ImageOverlayFragment newInstance(String postId) {
        ImageOverlayFragment fragment = new ImageOverlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("post_id", postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used.
        View v = inflater.inflate(R.layout.fragment_image_overlay, null);
        imageView = ViewUtils.findView(v, R.id.image);
        imageView.setOnClickListener(new ImageOverlayClickListener(this));
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getArguments().getString("post_id");
        post = dataManager.getStorage().getPost(postId);
        // Built once per creation; its image URL is read again at every load.
        model = new PostImageModel(post);
    }

    @Subscribe
    public void onInvalidateImage(InvalidateImageEvent event) {
        // Events arrive only while the fragment is resumed, which is after onCreateView has set
        // imageView.
        ImageUtils.loadImage(imageView, model.getImageUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every onResume(), since invalidations sent while unregistered are missed.
        ImageUtils.loadImage(imageView, model.getImageUrl());
        EventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }
}
