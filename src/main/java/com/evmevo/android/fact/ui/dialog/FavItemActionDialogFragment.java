/*
 * Shows a two-entry list dialog for one favourited post and turns the chosen entry into a share or
 * remove event on the bus. onCreate reads "post_id" from the fragment arguments and loads the post
 * from the app storage. onCreateDialog builds the list with this fragment as its click handler.
 * onClick then posts an event carrying that loaded post. The arguments must therefore hold
 * "post_id" before the fragment is created.
 */
package com.evmevo.android.fact.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.favlist.ItemRemoveAction;
import com.evmevo.android.fact.otto.favlist.ItemShareAction;

import java.util.ArrayList;

import unnamed.AppController;
import unnamed.EventBus;
import unnamed.Post;

public class FavItemActionDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    String postId;
    Post post;

    AppController dataManager = AppController.getInstance();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getArguments().getString("post_id");
        // The post is looked up once per creation, and every later click posts this same object.
        post = dataManager.getStorage().getPost(postId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ArrayList<String> labels = new ArrayList<String>();
        labels.add(getString(R.string.fav_action_share));
        labels.add(getString(R.string.fav_action_remove));
        builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, labels), this);
        AlertDialog dialog = builder.create();
        // An outside touch closes the dialog without any click, so neither event is posted.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positions mirror the order the labels were added in onCreateDialog(); any other position
        // posts nothing.
        if (which == 0) {
            EventBus.post(new ItemShareAction(post));
        } else if (which == 1) {
            EventBus.post(new ItemRemoveAction(post));
        }
    }
}
