/*
 * Drives a film grid headed by one filter panel. Position 0 is always the container holding the
 * horizontal filter rows built by setGroups, and every later position maps to index position - 1
 * in vods, which is why getItemCount adds one. The nested GridLayoutManager gives position 0 all
 * three spans so the panel fills the width. Each filter row gets its own MultiTypeAdapter and
 * FilterItemBinder, and a tap on a chip updates its group, scrolls to it and posts a sticky
 * RefreshEvent on EventBus.
 */
package com.movie.vod.ui.screen;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.news.imageloader.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.RefreshEvent;
import com.movie.vod.bean.VodBean;
import com.movie.vod.card.CenterLayoutManager;
import com.movie.vod.ui.home.Vod;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.utils.CommonUtils;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import com.movie.vod.listener.ItemListener;
import com.movie.vod.callback.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class MainRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_FILM = 1;
    /**
     * Type 0 is the header panel; TYPE_FILM marks every film cell.
     */
    private static final int TYPE_CONTAINER = 0;
    private static final int TYPE_FILM_ALT = 1;
    /**
     * The poster width in onBindViewHolder divides by a literal 3, not by this constant, so
     * changing this value alone leaves posters sized for three columns.
     */
    private static final int SPAN_COUNT = 3;

    private RecyclerView recyclerView;

    private ItemListener itemListener;

    private Activity activity;
    /**
     * Created once in the constructor and reused as the only header view; setGroups clears it and
     * fills it again.
     */
    private FrameLayout container;


    private List<VodBean> vods;

    public RecyclerView rvFirst;
    public RecyclerView rvSecond;
    public RecyclerView rvThird;
    public RecyclerView rvFourth;
    public RecyclerView rvExtra;
    public FilterGroup firstGroup;
    public FilterGroup secondGroup;
    public FilterGroup thirdGroup;
    public FilterGroup extraGroup;
    public boolean selectable = false;

    public FilterGroup fourthGroup;

    public MainRecyclerViewAdapter(Activity activity,
                                   RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        initContainer();
    }

    private void initContainer() {
        container = new FrameLayout(activity);
        ViewGroup.LayoutParams cp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(cp);

    }

    /**
     * A missing or empty group hides its row instead of leaving a blank strip. Each call builds a
     * new layout manager, adapter and binder, so calling setGroups again replaces any earlier row
     * state.
     */
    private void bindGroup(RecyclerView recyclerView, FilterGroup filterGroup) {
        if (filterGroup == null || filterGroup.getItems() == null || filterGroup.getItems().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        CenterLayoutManager layoutManager = new CenterLayoutManager(App.getInstance(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        FilterItemBinder binder = new FilterItemBinder();
        binder.setFilterGroup(filterGroup);
        binder.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The position indexes straight into the group's items, matching the order set on
                // the adapter below.
                filterGroup.selectItem(filterGroup.getItems().get(position));
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                adapter.notifyDataSetChanged();
                // Only rvThird carries a tag, set in setGroups, so taps in that row post their
                // position and taps in the others post -1; for example, tapping the third chip of
                // rvThird posts RefreshEvent(2).
                if(recyclerView.getTag() != null) {
                    // A sticky post keeps the latest event, so a subscriber that registers later
                    // still receives it.
                    EventBus.getDefault().postSticky(new RefreshEvent(position));
                } else {
                    EventBus.getDefault().postSticky(new RefreshEvent(-1));
                }

            }
        });
        adapter.register(FilterItem.class, binder);
        adapter.setItems(filterGroup.getItems());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // Scrolls to the group's stored index so that a preselected chip is in view when the row
        // first appears.
        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), filterGroup.getSelectedIndex());
        adapter.notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * Stores the reference and redraws every cell; null leaves only the header.
     */
    public void setVods(List<VodBean> vods) {
        this.vods = vods;
        notifyDataSetChanged();
    }

    /**
     * Any group may be null; bindGroup then hides the matching row.
     */
    public void setGroups(FilterGroup firstGroup,
                          FilterGroup secondGroup,
                          FilterGroup thirdGroup,
                          FilterGroup fourthGroup) {
        //横向滚动筛选
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;

        if (container == null) {
            return;
        }
        // Clearing the container first stops repeated calls from stacking several panels.
        container.removeAllViews();

        View rows = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_four_rv, null);
        rvFirst = rows.findViewById(R.id.rv_1);
        rvSecond = rows.findViewById(R.id.rv_2);
        rvThird = rows.findViewById(R.id.rv_3);
        rvFourth = rows.findViewById(R.id.rv_4);
        // This tag marks the row whose taps report their position in RefreshEvent.
        rvThird.setTag(true);
        bindGroup(rvFirst, firstGroup);
        bindGroup(rvSecond, secondGroup);
        bindGroup(rvThird, thirdGroup);
        bindGroup(rvFourth, fourthGroup);
        container.addView(rows);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        // The header counts as one item even when vods is null.
        return vods == null ? 1 : vods.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header's content is built in setGroups, so there is nothing to bind here.
        if (position == 0) {
            return;
        }
        FilmViewHolder filmViewHolder = (FilmViewHolder) holder;
        VodBean vod = vods.get(position - 1);
        holder.itemView.setTag(R.id.itemData, vod);
        holder.itemView.setOnClickListener(this);
        FilmViewHolder.getTitleView(filmViewHolder).setText(vod.getVodName());
        // For the 电影 type, the remark is filled with the score in bold and then hidden; other
        // types show their remarks in normal weight. Both branches set the weight and the
        // visibility because the holders are recycled.
        if(vod.getType() != null && vod.getType().getTypeName().equals("电影")) {
            FilmViewHolder.getRemarkView(filmViewHolder).getPaint().setFakeBoldText(true);
            FilmViewHolder.getRemarkView(filmViewHolder).setText(vod.getVod_score());
            FilmViewHolder.getRemarkView(filmViewHolder).setVisibility(View.GONE);
        } else {
            FilmViewHolder.getRemarkView(filmViewHolder).getPaint().setFakeBoldText(false);
            FilmViewHolder.getRemarkView(filmViewHolder).setText(vod.getVodRemarks());
            FilmViewHolder.getRemarkView(filmViewHolder).setVisibility(View.VISIBLE);
        }
        String filmCoverUrl = vod.getVodPic();
        // Three equal columns after three 16dp gaps: on a 1080px screen where 16dp is 48px, (1080
        // - 144) / 3 = 312px wide and 312 * 1.3 = 405.6, cast to 405px tall.
        int width = (CommonUtils.getScreenWidth(holder.itemView.getContext()) - CommonUtils.dpToPx(App.getInstance(), 16.0f) * 3) / 3;
        ConstraintLayout.LayoutParams posterParams = new ConstraintLayout.LayoutParams(width, (int) (width * 1.3F));
        FilmViewHolder.getPoster(filmViewHolder).setLayoutParams(posterParams);

        // A null or empty URL shows the error drawable at once, without a load request.
        if (!TextUtils.isEmpty(filmCoverUrl)) {
            ImageLoader.getInstance().load(filmCoverUrl).placeholder(R.drawable.place_holder_normal)
                    .error(R.drawable.place_holder_error)
                    .into(FilmViewHolder.getPoster(filmViewHolder))
                    .radius(10.0F).start(filmViewHolder.itemView.getContext());
        } else {
            FilmViewHolder.getPoster(filmViewHolder).setImageResource(R.drawable.place_holder_error);
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag(R.id.itemData);
        // The tag is the item stored in onBindViewHolder; only a Vod starts playback.
        if (tag != null && tag instanceof Vod) {
            Vod v = (Vod) tag;
            Intent intent = new Intent(App.getWeakInstance(), NewPlayActivity.class);
            intent.putExtra("KEY_VOD", v);
            // Opens the player with a slide-in from the right while the current screen stays in
            // place.
            ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the shared container instead of inflating a layout.
        if (viewType == TYPE_CONTAINER) return new ContainerViewHolder(container);
        return new FilmViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_list, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_CONTAINER;
        return TYPE_FILM;
    }

    public static class ContainerViewHolder extends RecyclerView.ViewHolder {
        public ContainerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class FilmViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private TextView titleView;
        @NonNull
        private TextView remarkView;
        @NonNull
        private ImageView poster;

        public FilmViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.item_iv_card_child_icon);
            remarkView = view.findViewById(R.id.item_tv_card_child_up_title);
            titleView = view.findViewById(R.id.item_tv_card_child_title);
        }

        public static TextView getTitleView(FilmViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getRemarkView(FilmViewHolder holder) {
            return holder.remarkView;
        }

        public static ImageView getPoster(FilmViewHolder holder) {
            return holder.poster;
        }
    }

    /**
     * A three-column grid in which position 0 takes all three spans and each film takes one,
     * matching the layout of getItemViewType.
     */
    public static class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

        public GridLayoutManager(Context context) {
            super(context, SPAN_COUNT);

            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    if (position == 0) {
                        spanSize = SPAN_COUNT;
                    } else {
                        spanSize = 1;
                    }
                    return spanSize;
                }
            });
        }
    }
}
