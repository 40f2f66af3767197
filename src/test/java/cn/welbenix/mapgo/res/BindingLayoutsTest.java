package cn.welbenix.mapgo.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import cn.welbenix.base.databinding.ActivityBaseComBinding;
import cn.welbenix.live.databinding.ActivityMyPropBinding;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderManageBinding;
import cn.welbenix.mapgo.databinding.ItemCourseChapterBinding;
import cn.welbenix.video.databinding.ItemMusicEmptyBinding;
import com.example.social.databinding.SocialActivityVideoCategoryBinding;

/**
 * The layouts in src/main/res keep the contract of the given binding classes: a binding class of
 * each module inflates from its layout and finds its views by tag and by id.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // screens run with the app's theme (design widgets need an AppCompat theme)
        inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
    }

    @Test
    public void bindingClassOfEachModuleInflatesFromItsLayout() {
        // mapgo: a view found by its binding tag, whose tag the binding then clears
        ItemCourseChapterBinding chapter = ItemCourseChapterBinding.inflate(inflater);
        assertNotNull(chapter.ivTitle);
        assertNull(chapter.ivTitle.getTag());
        assertSame(chapter, DataBindingUtil.getBinding(chapter.getRoot()));

        // mapgo: views found by id
        ActivityOrderManageBinding orders = ActivityOrderManageBinding.inflate(inflater);
        assertSame(orders.tabLayout, orders.getRoot().findViewById(R.id.tab_layout));
        assertSame(orders.viewPager, orders.getRoot().findViewById(R.id.view_pager));

        // base: a view by id and a ViewStub wrapped in its proxy
        ActivityBaseComBinding base = ActivityBaseComBinding.inflate(inflater);
        assertNotNull(base.content);
        assertFalse(base.viewStub.isInflated());
        assertNotNull(base.viewStub.getViewStub());

        // live: a view found by its binding tag and views by id
        ActivityMyPropBinding props = ActivityMyPropBinding.inflate(inflater);
        assertNotNull(props.ivBack);
        assertNull(props.ivBack.getTag());
        assertNotNull(props.state);
        assertNotNull(props.tvNoteLiang);
        assertSame(props.rvContentLiang, props.getRoot().findViewById(R.id.rv_content_liang));

        // social
        SocialActivityVideoCategoryBinding category = SocialActivityVideoCategoryBinding.inflate(inflater);
        assertNotNull(category.toolbar);
        assertNotNull(category.rvList);

        // video: root-only layout
        ItemMusicEmptyBinding musicEmpty = ItemMusicEmptyBinding.inflate(inflater);
        assertTrue(musicEmpty.getRoot() instanceof LinearLayout);
    }

    @Test
    public void soundThatFlashChatPlaysByNumberIsARawResource() throws Exception {
        // FlashChatLaunchScene plays android.resource://cn.welbenix.mapgo/2131623950
        int id = 2131623950;
        assertEquals("raw", context.getResources().getResourceTypeName(id));
        try (InputStream in = context.getResources().openRawResource(id)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
    }
}
