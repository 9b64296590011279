/*
 * Shows a focusable popup of four rank-order choices. Tapping one posts a sticky RankOrderEvent
 * carrying that choice's order number and closes the popup. Because the event is sticky, a
 * subscriber that registers after the tap still receives the most recent order.
 */
package com.movie.vod.ui.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.movie.vod.R;
import com.movie.vod.bean.RankOrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 排行榜排序弹框：全部 / 月榜 / 周榜 / 日榜
 */
public class SortPopupWindow extends android.widget.PopupWindow {

    public SortPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_rank_sort, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        int[] ids = {R.id.sort_all, R.id.sort_month, R.id.sort_week, R.id.sort_day};
        for (int i = 0; i < ids.length; i++) {
            // The order is the button's position plus one: sort_all sends 1, sort_month 2,
            // sort_week 3 and sort_day 4. The per-iteration final copy is what each listener
            // captures.
            final int rankOrder = i + 1;
            getContentView().findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new RankOrderEvent(rankOrder));
                    dismiss();
                }
            });
        }
    }
}
