/*
 * Plays a video packaged as a raw resource as soon as the activity is created, with a
 * MediaController attached for playback controls.
 */
package com.es.triv.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.VideoScreenBinding;

public class DemoVideoActivity extends AppCompatActivity {

    private VideoScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_video);
        // The binding's views come from this second setContentView, which replaces the layout set
        // on the line above.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_demo_video);

        // Builds an android.resource URI from this app's package name and a raw resource path.
        Uri uri = Uri.parse("android.resource://" + getPackageName() +
                "//raw/2131820618");
        binding.demoVideo.setVideoURI(uri);
        binding.demoVideo.start();

        // The controller is attached after start(), so the video is already playing. The controls
        // appear when the video view is touched.
        MediaController mediaController = new MediaController(this);
        binding.demoVideo.setMediaController(mediaController);
    }
}
