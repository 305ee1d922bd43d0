package com.google.android.youtube.player;
import android.support.v4.app.Fragment;
/* SKELETON(issue 7) */
public class YouTubePlayerSupportFragment extends Fragment {
    public void a(String key, Object listener) { }
}
