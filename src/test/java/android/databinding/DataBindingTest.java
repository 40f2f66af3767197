package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ItemCourseChapterBinding;
import cn.welbenix.mapgo.vm.list.audiocourse.CourseChapterListVM;

/**
 * The data binding runtime through a given binding class (item_course_chapter: a title bound to
 * an ObservableField of its view model, a click on the row bound to the view model's itemClick).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** The chapter row's view model, counting the clicks that reach it. */
    static class ChapterVM extends CourseChapterListVM {
        int clicks;

        ChapterVM(String title) {
            super(0);
            this.title.set(title);
        }

        @Override
        public void itemClick() {
            clicks++;
        }
    }

    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void inflatedThroughTheMapperShowsFieldChangesAndPassesClicksToTheViewModel() {
        FrameLayout parent = new FrameLayout(activity);
        ItemCourseChapterBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_course_chapter, parent, true);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding, DataBindingUtil.findBinding(binding.ivTitle));

        ChapterVM vm = new ChapterVM("Chapter 1");
        binding.setViewModel(vm);
        binding.executePendingBindings();
        assertEquals("Chapter 1", binding.ivTitle.getText().toString());

        vm.title.set("Chapter 2");
        assertTrue(binding.hasPendingBindings());
        assertEquals("Chapter 1", binding.ivTitle.getText().toString());
        binding.executePendingBindings();
        assertEquals("Chapter 2", binding.ivTitle.getText().toString());

        // the row's listener is the generated callback, which runs the view model's itemClick
        binding.getRoot().performClick();
        assertEquals(1, vm.clicks);
    }

    @Test
    public void changesOfTheCurrentViewModelRebindOnTheMainThreadOnceOnScreen() {
        ItemCourseChapterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_course_chapter, null, false);
        ChapterVM first = new ChapterVM("First");
        binding.setViewModel(first);
        shadowOf(Looper.getMainLooper()).idle();
        // not attached to a window yet: the rebind waits for it
        assertTrue(binding.hasPendingBindings());
        assertFalse("First".contentEquals(binding.ivTitle.getText()));

        activity.setContentView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First", binding.ivTitle.getText().toString());

        ChapterVM second = new ChapterVM("Second");
        binding.setViewModel(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second", binding.ivTitle.getText().toString());

        // the old view model's field is no longer observed, the new one's is
        first.title.set("First again");
        assertFalse(binding.hasPendingBindings());
        second.title.set("Second again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second again", binding.ivTitle.getText().toString());
    }
}
