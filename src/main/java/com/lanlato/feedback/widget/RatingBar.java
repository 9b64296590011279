/*
 * Draws a horizontal row of star ImageViews and lets taps set a whole or half rating. The
 * constructor reads styled attributes and builds one child per star. Each child gets a click
 * listener that turns the tapped child's index into a rating, passes it to setStar to repaint the
 * row and then reports it to the OnRatingChangeListener. setStar is public, so code can also set
 * the rating directly, and setStarCount grows or trims the children while reusing the stored click
 * listener. The size, padding and drawable setters only change fields, so they affect stars
 * created or repainted afterwards, not the ones already shown.
 */
package com.lanlato.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlato.feedback.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {

    /**
     * Drawable for a star with a fractional part; setStar paints it on the child just after the
     * whole stars.
     */
    private Drawable starHalfDrawable;

    private Drawable starEmptyDrawable;

    private Drawable starFillDrawable;
    /**
     * 图片默认大小
     */
    private float starImageSize;
    /**
     * 图片宽
     */
    private float starImageWidth;
    /**
     * 图片高
     */
    private float starImageHeight;
    /**
     * 图片间距
     */
    private float starImagePadding;
    /**
     * 总数
     */
    private int starCount;
    /**
     * 选择数
     */
    private int filledStarCount;
    /**
     * 是否可以点击
     */
    private boolean clickable;
    /**
     * 是否可以选中半星
     */
    private boolean halfStart;
    /**
     * Optional; after each accepted tap it receives the same value that was passed to setStar.
     */
    private OnRatingChangeListener listener;
    /**
     * Holds the listener of the last star the constructor created, and setStarCount attaches it to
     * the stars it adds. All the constructor's listeners behave alike because each finds the
     * star's position with indexOfChild.
     */
    private OnClickListener starClickListener;
    /**
     * 半星模式下的点击计数，奇数为半星，偶数为整星
     */
    private int clickCount = 1;
    /**
     * Passed to createStarView by setStarCount and never changed, so stars added there always
     * start empty whatever the current rating is.
     */
    private boolean initialEmpty = true;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starHalfDrawable = typedArray.getDrawable(R.styleable.RatingBar_starHalf);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.RatingBar_starFill);
        starImageSize = typedArray.getDimension(R.styleable.RatingBar_starImageSize, 120.0F);
        starImageWidth = typedArray.getDimension(R.styleable.RatingBar_starImageWidth, 60.0F);
        starImageHeight = typedArray.getDimension(R.styleable.RatingBar_starImageHeight, 120.0F);
        starImagePadding = typedArray.getDimension(R.styleable.RatingBar_starImagePadding, 15.0F);
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        filledStarCount = typedArray.getInteger(R.styleable.RatingBar_starNum, 0);
        clickable = typedArray.getBoolean(R.styleable.RatingBar_clickable, true);
        halfStart = typedArray.getBoolean(R.styleable.RatingBar_halfstart, false);
        typedArray.recycle();

        for (int i = 0; i < starCount; i++) {

            // Children at or past starNum start empty, so starNum 3 with 5 stars paints indices 0
            // to 2 filled and indices 3 and 4 empty.
            ImageView imageView = createStarView(context, i >= filledStarCount);
            imageView.setOnClickListener(starClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable){
                        if (halfStart){
                            // clickCount starts at 1 and rises on every tap, whichever star is
                            // tapped, so taps alternate between half and whole: a first tap on
                            // index 2 gives 2.5, and a second tap on index 2 gives 3.
                            if (clickCount %2 == 0){
                                setStar(indexOfChild(v)+1);
                            }else {
                                setStar(indexOfChild(v)+0.5f);
                            }
                            if (listener != null){
                                if (clickCount %2 == 0){
                                    listener.onRatingChanged(indexOfChild(v)+1);
                                }else {
                                    listener.onRatingChanged(indexOfChild(v)+0.5f);
                                }

                            }
                            clickCount++;
                        }else {
                            // Without half mode, a tap on index i always rates i + 1.
                            setStar(indexOfChild(v)+1);
                            if (listener != null){
                                listener.onRatingChanged(indexOfChild(v)+1);
                            }
                        }
                    }
                }
            });
            addView(imageView);
        }

    }

    private ImageView createStarView(Context context, boolean initialEmpty) {
        ImageView imageView = new ImageView(context);

        // Width and height are rounded to whole pixels. The right padding lies inside that width,
        // so it shrinks the drawn star rather than adding space outside it.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Math.round(starImageWidth), Math.round(starImageHeight));
        imageView.setLayoutParams(layoutParams);

        imageView.setPadding(0, 0, Math.round(starImagePadding), 0);
        if (initialEmpty) {
            imageView.setImageDrawable(starEmptyDrawable);
        } else {
            imageView.setImageDrawable(starFillDrawable);
        }
        return imageView;
    }

    public void setHalfStart(boolean halfstart) {
        this.halfStart = halfstart;
    }

    public void setImagePadding(float padding) {
        this.starImagePadding = padding;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 赋值几星
     */
    public void setStar(final float star) {
        int wholeStars = (int) star;
        // The fraction is taken from the decimal strings through BigDecimal, so 2.7f yields 0.7
        // instead of a float subtraction residue.
        BigDecimal b1 = new BigDecimal(Float.toString(star));
        BigDecimal b2 = new BigDecimal(Integer.toString(wholeStars));
        final float yushu = b1.subtract(b2).floatValue();
        // Whole stars are clamped to the range 0 to starCount. A negative rating such as -0.5
        // truncates to 0 with a fraction of -0.5, so no half star is drawn and every star is
        // emptied.
        float cappedStars = wholeStars >starCount?starCount:wholeStars;
        float filledStars = cappedStars <=0?0:cappedStars;
        int i=0;
        for (; i < filledStars; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }

        // Example with 5 stars and a rating of 2.5: indices 0 and 1 fill, index 2 takes the half
        // drawable, and the loop below empties indices 4 down to 3, stopping before the half star.
        if (yushu>0){
            ImageView imageView = (ImageView) getChildAt(wholeStars);
            imageView.setImageDrawable(starHalfDrawable);

            int count = starCount -1;
            for (; count >= filledStars+1; count--) {
                ImageView starView = (ImageView) getChildAt(count);
                starView.setImageDrawable(starEmptyDrawable);
            }
        }else {
            int count = starCount -1;
            // With no fraction, everything from the last star down to index filledStars is
            // cleared; for example, a rating of 3 out of 5 empties indices 4 and 3.
            for (; count >= filledStars; count--) {
                ImageView starView = (ImageView) getChildAt(count);
                starView.setImageDrawable(starEmptyDrawable);
            }
        }
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        // Shrinking removes children from the end. Growing appends empty stars, so the current
        // rating is not repainted onto the new ones.
        if (getChildCount() > starCount) {
            removeViews(starCount, getChildCount() - starCount);
        }
        for (int i = getChildCount(); i < starCount; i++) {
            ImageView imageView = createStarView(getContext(), initialEmpty);
            imageView.setOnClickListener(starClickListener);
            addView(imageView);
        }
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarImageHeight(float starImageHeight) {
        this.starImageHeight = starImageHeight;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStarImageWidth(float starImageWidth) {
        this.starImageWidth = starImageWidth;
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float ratingCount);
    }
}
