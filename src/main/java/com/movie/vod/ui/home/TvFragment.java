/*
 * Builds a two-pane live TV picker, with a vertical category list on the left and a vertical
 * channel list on the right, both on the fragment's data-bound layout. initData fills a map from
 * category index to a hard-coded channel list and shows category 0's channels first. Tapping a
 * category swaps the right list to that category's channels. Tapping a channel opens TvActivity
 * with the channel's name and stream address. initData reads binding, so it must run after
 * onCreateView has set it.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentTvBinding;

import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.TVBean;
import com.movie.vod.ui.play.TvActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TvFragment extends BaseFragment {

    public FragmentTvBinding binding;

    /**
     * The fragment carries an empty arguments Bundle, so it needs nothing passed in; all data is
     * built in initData.
     */
    public static TvFragment newInstance() {
        Bundle args = new Bundle();
        TvFragment fragment = new TvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned root view itself;
        // attaching it here as well would add it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv, container, false);
        return binding.getRoot();
    }

    public TextTabAdapter categoryAdapter;
    public TvAdapter channelAdapter;
    /**
     * Keys are category positions in the left list, so key 0 is the first label and key 1 the
     * second; the click handler looks lists up by that position.
     */
    public Map<Integer, List<TVBean>> channelMap;

    @Override
    public void initData() {
        // 设置左侧分类列表
        binding.leftList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // 设置右侧频道列表
        binding.rightList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // 分类数据
        List<String> categories = new ArrayList<>();
        // The order of these labels fixes their positions, which must match the keys used with
        // channelMap.put below.
        categories.add("CCTV");
        categories.add("地方卫视");

        // 频道数据（每个分类下的频道列表）
        channelMap = new HashMap<>();


        // CCTV频道
        List<TVBean> cctvChannels = new ArrayList<>();

        // Every channel passes 0 as its icon id; only the name and stream address differ between
        // entries.
        addChannel(cctvChannels, "CCTV-1", 0, "http://ivi.bupt.edu.cn/hls/cctv1hd.m3u8");
        addChannel(cctvChannels, "CCTV-2", 0, "http://ivi.bupt.edu.cn/hls/cctv2hd.m3u8");
        addChannel(cctvChannels, "CCTV-3", 0, "http://ivi.bupt.edu.cn/hls/cctv3hd.m3u8");
        addChannel(cctvChannels, "CCTV-4", 0, "http://ivi.bupt.edu.cn/hls/cctv4hd.m3u8");
        addChannel(cctvChannels, "CCTV-5", 0, "http://ivi.bupt.edu.cn/hls/cctv5hd.m3u8");
        addChannel(cctvChannels, "CCTV-6", 0, "http://ivi.bupt.edu.cn/hls/cctv6hd.m3u8");
        addChannel(cctvChannels, "CCTV-7", 0, "http://ivi.bupt.edu.cn/hls/cctv7hd.m3u8");
        addChannel(cctvChannels, "CCTV-8", 0, "http://ivi.bupt.edu.cn/hls/cctv8.m3u8");
        addChannel(cctvChannels, "CCTV-9", 0, "http://ivi.bupt.edu.cn/hls/cctv9.m3u8");
        addChannel(cctvChannels, "CCTV-10", 0, "http://ivi.bupt.edu.cn/hls/cctv10.m3u8");
        addChannel(cctvChannels, "CCTV-11", 0, "http://ivi.bupt.edu.cn/hls/cctv11.m3u8");
        addChannel(cctvChannels, "CCTV-12", 0, "http://ivi.bupt.edu.cn/hls/cctv12.m3u8");
        addChannel(cctvChannels, "CCTV-13", 0, "http://ivi.bupt.edu.cn/hls/cctv13.m3u8");
        addChannel(cctvChannels, "CCTV-14", 0, "http://ivi.bupt.edu.cn/hls/cctv14.m3u8");
        addChannel(cctvChannels, "CCTV-15", 0, "http://ivi.bupt.edu.cn/hls/cctv15.m3u8");
        addChannel(cctvChannels, "CCTV-16", 0, "http://ivi.bupt.edu.cn/hls/cctv16.m3u8");
        addChannel(cctvChannels, "CCTV-17", 0, "http://ivi.bupt.edu.cn/hls/cctv17.m3u8");

        addChannel(cctvChannels, "CCTV-新科动漫", 0, "http://cctvtxyh5ca.liveplay.myqcloud.com/live/xinkedongman_2_hd.m3u8");


        // Key 0 pairs this list with the first label and is also the list shown before any
        // category is tapped.
        channelMap.put(0, cctvChannels);

        // 地方卫视频道
        List<TVBean> localChannels = new ArrayList<>();
        addChannel(localChannels, "湖南卫视", 0, "http://ivi.bupt.edu.cn/hls/hunanhd.m3u8");
        addChannel(localChannels, "北京卫视", 0, "http://ivi.bupt.edu.cn/hls/btv1hd.m3u8");
        addChannel(localChannels, "东方卫视", 0, "http://ivi.bupt.edu.cn/hls/dfhd.m3u8");
        addChannel(localChannels, "江苏卫视", 0, "http://ivi.bupt.edu.cn/hls/jshd.m3u8");
        addChannel(localChannels, "河南卫视", 0, "http://ivi.bupt.edu.cn/hls/hntv.m3u8");
        addChannel(localChannels, "天津卫视", 0, "http://ivi.bupt.edu.cn/hls/tjtv.m3u8");
        addChannel(localChannels, "重庆卫视", 0, "http://ivi.bupt.edu.cn/hls/cqhd.m3u8");
        addChannel(localChannels, "山东卫视", 0, "http://ivi.bupt.edu.cn/hls/sdtv.m3u8");
        addChannel(localChannels, "厦门卫视", 0, "http://ivi.bupt.edu.cn/hls/xmtv.m3u8");
        addChannel(localChannels, "广东卫视", 0, "http://ivi.bupt.edu.cn/hls/gdhd.m3u8");
        addChannel(localChannels, "广西卫视", 0, "http://ivi.bupt.edu.cn/hls/gxhd.m3u8");
        addChannel(localChannels, "江苏卫视", 0, "http://ivi.bupt.edu.cn/hls/jstv.m3u8");
        addChannel(localChannels, "湖北卫视", 0, "http://ivi.bupt.edu.cn/hls/hbhd.m3u8");
        addChannel(localChannels, "贵州卫视", 0, "http://ivi.bupt.edu.cn/hls/gzhd.m3u8");
        addChannel(localChannels, "四川卫视", 0, "http://ivi.bupt.edu.cn/hls/schd.m3u8");
        addChannel(localChannels, "安徽卫视", 0, "http://ivi.bupt.edu.cn/hls/ahhd.m3u8");
        addChannel(localChannels, "吉林卫视", 0, "http://ivi.bupt.edu.cn/hls/jlhd.m3u8");
        addChannel(localChannels, "黑龙江卫视", 0, "http://ivi.bupt.edu.cn/hls/hljhd.m3u8");
        addChannel(localChannels, "东南卫视", 0, "http://ivi.bupt.edu.cn/hls/dnhd.m3u8");
        addChannel(localChannels, "深圳卫视", 0, "http://ivi.bupt.edu.cn/hls/szhd.m3u8");

        addChannel(localChannels, "新疆卫视", 0, "http://ivi.bupt.edu.cn/hls/xjtv.m3u8");
        addChannel(localChannels, "云南卫视", 0, "http://ivi.bupt.edu.cn/hls/yntv.m3u8");
        addChannel(localChannels, "南方卫视", 0, "http://223.110.245.153/ott.js.chinamobile.com/PLTV/3/224/3221227005/index.m3u8");

        addChannel(localChannels, "金鹰卡通", 0, "http://39.135.138.59:18890/PLTV/88888910/224/3221225721/index.m3u8");
        addChannel(localChannels, "黑莓电影", 0, "http://183.207.249.14/PLTV/3/224/3221225567/index.m3u8");


        // Key 1 pairs this list with the second label; channelMap.size() is now 2, which bounds
        // the positions the click handler accepts.
        channelMap.put(1, localChannels);

        // 设置分类适配器
        categoryAdapter = new TextTabAdapter(getActivity(), categories, (text, position) -> {
            // 当分类改变时更新右侧频道列表
            if (position >= 0 && position < channelMap.size()) {
                // With two entries, only positions 0 and 1 pass the check, so get never returns
                // null here. channelAdapter is assigned after this lambda is created, but the
                // lambda reads it only when a tap invokes it.
                channelAdapter.setList(channelMap.get(position));
                categoryAdapter.setSelectedPosition(position);
            }
        });
        // The channel adapter starts on category 0's list, matching the left list before any
        // selection is made.
        binding.leftList.setAdapter(categoryAdapter);

        // 设置频道适配器
        channelAdapter = new TvAdapter(getActivity(), channelMap.get(0), (channel, position) -> {
            // 频道点击事件，可以播放直播
            TvActivity.start(getActivity(), channel.name, channel.url);
        });
        binding.rightList.setAdapter(channelAdapter);
    }

    /**
     * Builds one TVBean from the given values and appends it to the list, so call order sets the
     * order channels appear on screen.
     */
    public void addChannel(List<TVBean> list, String name, int resId, String url) {
        TVBean channel = new TVBean();
        channel.name = name;
        channel.url = url;
        channel.icon = resId;
        list.add(channel);
    }

    /**
     * Left empty; all view and data setup for this fragment happens in initData.
     */
    @Override
    public void initView() {
    }
}
