package app.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * DataBindingUtil through the app's mapper. Left out of the test build (pom.xml, testExcludes) while
 * com.movie.vod.DataBinderMapperImpl is out of the main build; it joins with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {

    @Test
    public void inflateMakesEachLayoutsImpl() throws Exception {
        LayoutInflater inflater = BindingLayoutsTest.inflater();
        for (Object[] layout : BindingLayoutsTest.LAYOUTS) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], null, false);
            BindingLayoutsTest.assertBindsLikeLookup(binding, (Class<?>) layout[1], inflater, (int) layout[0]);
        }
        ViewDataBinding player = DataBindingUtil.inflate(inflater, R.layout.normal_player, null, false);
        BindingLayoutsTest.assertBindsLikeLookup(player, PlayerPageBinding.class, inflater, R.layout.normal_player);
        // the bindings' own inflate helpers (adapters), under both names the runtime serves
        FrameLayout parent = new FrameLayout(inflater.getContext());
        assertSame(M3u8DownloadItemBindingImpl.class,
                ItemM3u8DownloadingBinding.inflate(inflater, parent, false).getClass());
        assertSame(TvRightBindingImpl.class, TvRightBinding.inflate(inflater, parent, false).getClass());
    }

    @Test
    public void setContentViewBindsTheActivityLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        assertSame(ActivityMainBindingImpl.class, binding.getClass());
        assertSame(activity.findViewById(R.id.root), binding.getRoot());
        assertSame(activity.findViewById(R.id.bnv_main), binding.bottomNav);
        assertSame(activity.findViewById(R.id.fl_main_container), binding.container);
    }
}
