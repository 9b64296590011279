/*
 * Shows one ranked list of videos for the rank type id found in the fragment's arguments, with
 * pull-to-refresh and a sort order that can be changed. onViewCreated registers for EventBus and
 * calls loadData, which asks the ViewModel for the list. The vods LiveData, watched in
 * observeData, then refills mItems, inserts the ad, rebinds the adapter and passes each poster to
 * AppCacheUtils. A sticky RankOrderEvent changes the order and reloads. Every assignment to mPage
 * here sets it to 1, so each result replaces the list rather than appending to it.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RankChildBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.MopubBean;
import com.movie.vod.bean.RankOrderEvent;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.CustomItemAnimator;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankChildFragment extends BaseFragment {
    public RankChildBinding mBinding;
    public int mPosition;
    public MopubBean mAd;
    /**
     * Sort clause sent to loadRankList. It defaults to all-time hits and toOrderString replaces
     * it.
     */
    private String mOrder = "vod_hits desc";
    public com.movie.vod.viewmodel.RankListViewModel mViewModel;
    private MultiTypeAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<Object> mItems = new ArrayList<>();
    /**
     * The observer clears mItems only when this is 1.
     */
    private int mPage = 1;

    public static RankChildFragment newInstance(int position){
        Bundle arguments = new Bundle();
        arguments.putInt("position_key",position);
        RankChildFragment fragment = new RankChildFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView()
    {
        // The ViewModel is scoped to this fragment, and loadData uses it, so it must exist before
        // the first load.
        mViewModel = ViewModelProviders.of(this).get(com.movie.vod.viewmodel.RankListViewModel.class);
        mBinding.srlRankChild.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the refreshed result replace the list.
                mPage = 1;
                loadData(mPosition, mOrder);
            }
        });
        mAdapter = new MultiTypeAdapter();
        // The binder receives the order string as it is at this moment. Later order changes do not
        // reach it.
        mAdapter.register(VodBean.class, new com.movie.vod.card.RankCardBinder(mOrder).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                // Only a tag that is a Vod opens the play screen, passed under the extra key
                // KEY_VOD.
                if (object instanceof Vod) {
                    Vod vod = (Vod) object;
                    Intent intent = new Intent(App.getWeakInstance(), NewPlayActivity.class);
                    intent.putExtra("KEY_VOD",vod);
                    ActivityUtils.startActivity(intent,R.anim.slide_in_right,R.anim.no_anim);
                }
            }
        }));
        mAdapter.register(MopubBean.class, new com.movie.vod.ads.AdItemBinder());
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        ((SimpleItemAnimator) mBinding.rvRankChild.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvRankChild.setItemAnimator(new CustomItemAnimator());
        mBinding.rvRankChild.setLayoutManager(mLayoutManager);
        mBinding.rvRankChild.setAdapter(mAdapter);
    }

    @Override
    public void observeData() {
        mViewModel.vods.observe(this, new Observer<List<VodBean>>() {

            @Override
            public void onChanged(List<VodBean> vodBeans ) {
                // The spinner stops on every result, including null.
                if(mBinding.srlRankChild!= null){ mBinding.srlRankChild.setRefreshing(false);}
                // A null result leaves the current items in place.
                if (vodBeans == null) { return; }
                if (mPage == 1) { mItems.clear(); }
                mItems.addAll(vodBeans);
                // The ad is placed after the new items are added, so its index is counted against
                // the full list.
                insertAdIntoList();
                mAdapter.setItems(mItems);
                mAdapter.notifyDataSetChanged();

                for (int i = 0; i < vodBeans.size(); i++) {
                    VodBean vodBean = vodBeans.get(i);
                    // Null entries are skipped. Each remaining item's picture URL goes to
                    // AppCacheUtils.addSplashImage.
                    if (vodBean != null){
                        AppCacheUtils.addSplashImage(vodBean.getVodPic());
                    }

                }
            }
        });
    }

    private void loadData(int position,String orderby){
        // The spinner is turned on before the request, and the vods observer turns it off.
        mBinding.srlRankChild.setRefreshing(true);
        prepareLoad();
        // The type id is sent as a string, for example 5 becomes "5", together with the current
        // page.
        mViewModel.loadRankList(orderby,position+"",mPage);
    }

    private void prepareLoad(){

    }

    private void insertAdIntoList(){
        // Nothing is inserted when there is no ad or the list is empty.
        if (mAd == null || mItems == null || mItems.size() == 0) {
            return;
        }
        // The ad goes after the third item, or at the end of shorter lists.
        if (mItems.size() > 3) {
            mItems.add(3, mAd);
        } else {
            mItems.add(mAd);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank_child,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // newInstance stores this key, so a fragment built any other way has no arguments to read
        // here.
        mPosition = getArguments().getInt("position_key");
        loadData(mPosition, mOrder);
        // loadData does not change mPage, so the request already used the current value, which
        // starts at 1.
        mPage = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, the last RankOrderEvent posted is delivered as soon as
     * the fragment registers. A newly created page therefore starts a second load using that
     * order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RankOrderEvent event){
        mPage = 1;
        mOrder = toOrderString(event.rankOrder);
        loadData(getArguments().getInt("position_key"),mOrder);
    }

    private String toOrderString(int rankOrder) {
        // Example: 2 gives monthly hits, 3 weekly and 4 daily. Any other value, such as 1, falls
        // back to all-time hits.
        switch (rankOrder){
            case 2:
                return "vod_hits_month desc";
            case 3:
                return "vod_hits_week desc";
            case 4:
                return "vod_hits_day desc";
            default:
                return "vod_hits desc";
        }
    }

    @Override
    public void onDestroyView() { super.onDestroyView(); EventBus.getDefault().unregister(this); }
}
