// Replacement for the image-slider library (not served here): shows the given slides one after another,
// moving on by itself every PERIOD_MS milliseconds and starting again after the last.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends ImageView {
    static final long PERIOD_MS = 1000;
    private List<SlideModel> imageList = new ArrayList<>();
    private ScaleTypes scaleType;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % imageList.size());
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        this.imageList = imageList;
        this.scaleType = scaleType;
        if (!imageList.isEmpty()) show(0);
    }

    private void show(int position) {
        current = position;
        SlideModel slide = imageList.get(position);
        ScaleTypes type = slide.scaleType != null ? slide.scaleType : scaleType;
        setScaleType(ScaleType.valueOf(type.name()));
        setImageResource(slide.imagePath);
        setContentDescription(slide.title);
        removeCallbacks(next);
        postDelayed(next, PERIOD_MS);
    }
}
