/*
 * Builds the eye-press page: it inflates the shared exercises layout, then sets the image and the
 * instruction string for this exercise.
 */
package com.zennovia.eyeexercises.eye1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennovia.eyeexercises.R;

public class Eye1Fragment4 extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is inflated on every call, so the pager can destroy and recreate this page's
        // view without any state carried over.
        View view = inflater.inflate(R.layout.exercises, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.the_eye_press);

        TextView textView = view.findViewById(R.id.textView);
        textView.setText(R.string.the_eye_press_t);

        return view;
    }
}
