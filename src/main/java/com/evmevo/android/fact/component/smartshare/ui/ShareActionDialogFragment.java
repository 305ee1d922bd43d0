/*
 * Dialog for sharing a post. onCreate reads a post id from the arguments, loads the post from
 * storage and wraps it in a DefaultHolderFactory. It also makes a ShareActionAdapter with a
 * visible limit of 6, which a ShareLoadTask fills on a separate thread. onCreateDialog then builds
 * an AlertDialog whose grid uses that adapter, an ItemClickListener and a ClearClickListener on
 * the more button; each of these helpers gets this fragment.
 */
package com.evmevo.android.fact.component.smartshare.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.evmevo.android.fact.R;

import unnamed.AppController;
import unnamed.ClearClickListener;
import unnamed.DefaultHolderFactory;
import unnamed.ItemClickListener;
import unnamed.Post;
import unnamed.ShareActionAdapter;
import unnamed.ShareLoadTask;

public class ShareActionDialogFragment extends DialogFragment {
    /**
     * Stays null when the fragment has no arguments.
     */
    public DefaultHolderFactory shareSession;
    String postId;
    Post post;
    private AppController appComponent = AppController.getInstance();
    private AdapterView.OnItemClickListener itemClickListener;
    private ShareActionAdapter shareTargets;
    public Button moreButton;

    public static AppController getAppController(ShareActionDialogFragment fragment) {
        return fragment.appComponent;
    }

    public static ShareActionAdapter getShareTargets(ShareActionDialogFragment fragment) {
        return fragment.shareTargets;
    }

    public DefaultHolderFactory getShareSession() {
        return shareSession;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Without arguments, no adapter or listener is made, so createContentView gives the
            // grid a null adapter and listener.
            if (getArguments() != null) {
                postId = getArguments().getString("post_id");
                post = appComponent.getStorage().getPost(postId);
                shareSession = new DefaultHolderFactory(post);

                shareTargets = new ShareActionAdapter();
                shareTargets.enableLimit();
                // The limit is turned on first, then set to 6 targets.
                shareTargets.setVisibleLimit(6);

                // Async load
                new Thread(new ShareLoadTask(this)).start();

                itemClickListener = new ItemClickListener(this);
            }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        String title = getString(R.string.title_share_dialog);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title is only set when the string is not null.
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setView(createContentView());
        dialog = builder.create();
        // Touching outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private View createContentView() {
        // Inflated with no parent, because the AlertDialog supplies the container through setView.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_custom_share, null);

        moreButton = (Button) root.findViewById(R.id.smart_share_more);
        // Kept in a public field, and its click listener also gets this fragment.
        moreButton.setOnClickListener(new ClearClickListener(this));
        GridView targets = (GridView) root.findViewById(R.id.grid);

        targets.setAdapter(shareTargets);
        targets.setOnItemClickListener(itemClickListener);
        return root;
    }
}
