/*
 * One pack 3 page. newInstance stores a picture's drawable id and a text's string id in the
 * fragment arguments. onCreateView inflates the exercises layout and fills its image and text from
 * those ids.
 */
package com.zennovia.eyeexercises.eye3;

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

/** A page of pack 3: one exercise's picture and instructions, as Eye1Fragment1 shows pack 1's. */
public class Eye3Fragment extends Fragment {
    private static final String IMAGE = "image";
    private static final String TEXT = "text";

    /**
     * The ids go in the arguments rather than fields because the framework re-creates fragments
     * through the no-argument constructor and restores only their arguments.
     */
    static Eye3Fragment newInstance(int image, int text) {
        Bundle arguments = new Bundle();
        arguments.putInt(IMAGE, image);
        arguments.putInt(TEXT, text);
        Eye3Fragment fragment = new Eye3Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false because the pager attaches the page view itself.
        View view = inflater.inflate(R.layout.exercises, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        // requireArguments() throws if the fragment was built without newInstance.
        imageView.setImageResource(requireArguments().getInt(IMAGE));

        TextView textView = view.findViewById(R.id.textView);
        textView.setText(requireArguments().getInt(TEXT));

        return view;
    }
}
