/*
 * Shows a two-panel dialog: a star picker whose labels, emoji and button follow the chosen star
 * count, and a free-text feedback form. Five stars sends the user to the app's store page, and
 * fewer stars switch to the form. Submitting the form posts the message, app, version and device
 * details from DeviceUtils to feedbackUrl through HttpManager. The store route and a submission
 * both set the praise flag in FeedbackPrefs, call the matching RateListener method and cancel the
 * dialog; the close buttons call onCancel instead. The rating field carries the star count from
 * the picker to the click handler.
 */
package com.lanlato.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlato.feedback.widget.RatingBar;
import com.lanlato.netlibrary.Callbacks;
import com.lanlato.netlibrary.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class RateDialog extends Dialog implements View.OnClickListener {

    public TextView rateButton;
    public ImageView closeButton;
    public RatingBar ratingBar;
    public TextView descText;
    public TextView titleText;
    public ImageView emojiIcon;
    public ConstraintLayout starLayout;
    public ConstraintLayout feedbackLayout;
    public ImageView closeFeedbackButton;
    public EditText feedbackEdit;
    public TextView submitButton;
    public Activity activity;
    /**
     * Last star count from the rating bar, truncated to an int. It stays 0 until the user picks
     * stars.
     */
    public int rating = 0;
    public boolean showRate;
    public String feedbackUrl;
    /**
     * Sent as extra_msg with each submission and read when submit is tapped, so set it before
     * then.
     */
    public String extraMsg;
    private RateListener listener;

    /**
     * Only stores the arguments. Views are looked up in onCreate, so the view fields stay null
     * until the dialog is first shown.
     */
    public RateDialog(Activity activity, String feedbackUrl, boolean showRate, RateListener listener) {
        super(activity, R.style.FeedbackDialogStyle);
        this.listener = listener;
        this.activity = activity;
        this.showRate = showRate;
        this.feedbackUrl = feedbackUrl;
    }

    /**
     * Does the same panel switch as the rate button below five stars, and needs onCreate to have
     * bound the layouts first.
     */
    public void showFeedbackPage() {
        starLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.VISIBLE);
    }

    public void fitDialogWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 80 / 100 = 864 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 80 / 100;
        getWindow().setAttributes(params);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.closeFb:
                if (listener != null) {
                    listener.onCancel();
                }
                cancel();
                break;
            case R.id.tv_rate:
                // Only a full five-star rating goes to the store. One to four stars switch to the
                // written feedback panel and leave the dialog open.
                if (rating == 5) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationInfo().packageName);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        // Restricting the intent to the store app's package makes startActivity
                        // throw if that app is absent, which drops into the fallback below.
                        intent.setPackage("com.android.vending");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Without the package restriction the link may open in any handler,
                        // offered through a chooser when one resolves. If nothing resolves, the
                        // launch is still attempted and its ActivityNotFoundException is ignored.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(Intent.createChooser(intent, ""));
                        } else {
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    }
                    // The flag is set once this branch is reached, whether or not any page
                    // actually opened.
                    FeedbackPrefs.setPraise(activity, true);
                    if (listener != null) {
                        listener.onRateOnStore();
                    }
                    cancel();
                } else {
                    starLayout.setVisibility(View.GONE);
                    feedbackLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.submit:
                // Builds the form fields; the header map is empty. star is the integer rating,
                // which is 0 when the dialog opened straight on the feedback panel and no star was
                // picked.
                HashMap<String, String> header = new HashMap<>();
                Map<String, String> map = new HashMap<>();
                map.put("message", feedbackEdit.getText().toString().trim());
                map.put("app", activity.getApplication().getPackageName());
                map.put("star", rating + "");
                map.put("version", DeviceUtils.getVersionName(getContext()));
                map.put("versioncode", DeviceUtils.getVersionCode(getContext()) + "");
                map.put("device", DeviceUtils.getDeviceInfo(getContext()));
                map.put("extra_msg", extraMsg);
                // The request is queued asynchronously, and the callbacks do nothing beyond
                // printing errors. So the toast, praise flag and listener call below run at once,
                // whether or not the server accepted the feedback.
                HttpManager.getInstance().method(1).setUrl(feedbackUrl).setParams(map).setHeaders(header).setOnResponseString(new Callbacks.ResponseStringCallback() {
                    @Override
                    public void onResult(String response) {

                    }
                }).setOnException(new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(Exception e, int code, String response) {
                        e.printStackTrace();
                    }
                }).enqueue();
                Toast.makeText(activity, activity.getString(R.string.feedback_fb_success), Toast.LENGTH_SHORT).show();
                FeedbackPrefs.setPraise(activity, true);
                if (listener != null) {
                    listener.onFeedbackSubmitted();
                }
                cancel();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_dialog_rate);
        // Tapping outside the dialog leaves it open.
        setCanceledOnTouchOutside(false);

        closeButton = findViewById(R.id.close);
        rateButton = findViewById(R.id.tv_rate);
        ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setStarEmptyDrawable(getContext().getDrawable(R.drawable.feedback_star_nor));
        ratingBar.setStarFillDrawable(getContext().getDrawable(R.drawable.feedback_star_sel));
        // The change listener is attached only further down, so this reset runs with no listener
        // set. Title, text and emoji keep their layout values until the user first changes the
        // stars.
        ratingBar.setStar(0);
        descText = findViewById(R.id.desc);
        titleText = findViewById(R.id.title);
        emojiIcon = findViewById(R.id.icon);

        starLayout = findViewById(R.id.layoutStar);
        feedbackLayout = findViewById(R.id.layoutFeedBack);
        closeFeedbackButton = findViewById(R.id.closeFb);
        feedbackEdit = findViewById(R.id.editText);
        submitButton = findViewById(R.id.submit);

        closeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        closeFeedbackButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // showRate picks the starting panel: the star picker, or the feedback form directly.
        if (showRate) {
            starLayout.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.GONE);
        } else {
            starLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                // The float count is truncated, so a half-star value such as 4.5 is handled as 4.
                // Values outside 0 to 5 match no case and leave the views unchanged.
                rating = (int) ratingCount;
                switch (rating) {
                    // Zero stars disables the rate button, so it cannot be tapped without a
                    // choice.
                    case 0:
                        descText.setText(getContext().getString(R.string.feedback_rate_desc));
                        titleText.setText(getContext().getString(R.string.feedback_rate_title));
                        emojiIcon.setImageResource(R.drawable.feedback_star_5);
                        rateButton.setText(getContext().getString(R.string.feedback_rate));
                        rateButton.setEnabled(false);
                        break;
                    case 1:
                        descText.setText(getContext().getString(R.string.feedback_rate_star));
                        titleText.setText(getContext().getString(R.string.feedback_rate_star_title));
                        emojiIcon.setImageResource(R.drawable.feedback_ic_insaver_emoji_rate_1);
                        rateButton.setText(getContext().getString(R.string.feedback_rate));
                        rateButton.setEnabled(true);
                        break;
                    case 2:
                        descText.setText(getContext().getString(R.string.feedback_rate_star));
                        titleText.setText(getContext().getString(R.string.feedback_rate_star_title));
                        emojiIcon.setImageResource(R.drawable.feedback_ic_insaver_emoji_rate_2);
                        rateButton.setText(getContext().getString(R.string.feedback_rate));
                        rateButton.setEnabled(true);
                        break;
                    case 3:
                        descText.setText(getContext().getString(R.string.feedback_rate_star));
                        titleText.setText(getContext().getString(R.string.feedback_rate_star_title));
                        emojiIcon.setImageResource(R.drawable.feedback_ic_insaver_emoji_rate_3);
                        rateButton.setText(getContext().getString(R.string.feedback_rate));
                        rateButton.setEnabled(true);
                        break;
                    case 4:
                        descText.setText(getContext().getString(R.string.feedback_rate_star));
                        titleText.setText(getContext().getString(R.string.feedback_rate_star_title_4));
                        emojiIcon.setImageResource(R.drawable.feedback_ic_insaver_emoji_rate_4);
                        rateButton.setText(getContext().getString(R.string.feedback_rate));
                        rateButton.setEnabled(true);
                        break;
                    // Only five stars changes the button text, matching the store branch in
                    // onClick.
                    case 5:
                        descText.setText(getContext().getString(R.string.feedback_rate_star));
                        titleText.setText(getContext().getString(R.string.feedback_rate_star_title_4));
                        emojiIcon.setImageResource(R.drawable.feedback_star_5);
                        rateButton.setText(getContext().getString(R.string.feedback_rate_start_5));
                        rateButton.setEnabled(true);
                        break;
                }
            }
        });

        feedbackEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Submit is enabled only while the trimmed text is non-empty, so input made only
                // of spaces cannot be sent.
                submitButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The 80% width is computed from the screen width at creation time.
        fitDialogWidth();
    }

    /**
     * Callbacks for the three ways the dialog ends. Each is invoked just before cancel(), and the
     * listener may be null, in which case none is called.
     */
    public interface RateListener {
        void onFeedbackSubmitted();

        void onRateOnStore();

        void onCancel();
    }
}
