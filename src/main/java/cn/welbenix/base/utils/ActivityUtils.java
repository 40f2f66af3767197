/*
 * Tracks live activities in a list used as a stack, with the newest entry at the end, and opens or
 * closes screens against it. push(Activity) and remove(Activity) keep the list in step with the
 * activities' lifecycles. pop, popUntil and finish take entries out and call finish() on them. The
 * push(Class...) overloads start a new activity from the top entry, or from BaseConfig's context
 * as a new task when the stack is empty. The list is a plain ArrayList without locking.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.welbenix.base.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 页面栈：基类页面创建时 push(this)，销毁时 remove(this)；按类打开、关闭页面
 */
public class ActivityUtils {

    private static final List<Activity> activityStack = new ArrayList<>();

    /**
     * 页面入栈
     */
    public static void push(Activity activity) {
        // Removing first moves an activity that is already listed to the top instead of listing it
        // twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * 页面出栈（不关闭）
     */
    public static void remove(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶页面，栈为空时为 null
     */
    public static Activity peek() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭栈顶页面
     */
    public static void pop() {
        pop(peek());
    }

    /**
     * 关闭指定页面
     */
    public static void pop(Activity activity) {
        if (activity != null) {
            // Removed before finish(), so the later remove(this) from the activity's own
            // destruction finds nothing to remove.
            activityStack.remove(activity);
            // An activity that is already finishing is only dropped from the list, not finished a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭该类页面之上的所有页面，该类页面不在栈中时不关闭
     */
    public static void popUntil(Class<? extends Activity> cls) {
        int index = -1;
        // Searches from the top, so with two instances of cls the upper one is kept: in [A, B1, C,
        // B2, D] with cls B, only D is closed.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // Each pop removes the top entry, so the loop stops once cls is on top; with index 1 in a
        // stack of 4 it pops twice.
        while (activityStack.size() > index + 1) {
            pop(peek());
        }
    }

    /**
     * 关闭该类的所有页面
     */
    public static void finish(Class<? extends Activity> cls) {
        // Iterates over a copy because pop removes from the live list, which would otherwise throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Matches the exact class, so subclasses of cls are neither closed here nor found by
            // existActivity.
            if (activity.getClass() == cls) {
                pop(activity);
            }
        }
    }

    /**
     * 该类页面是否在栈中
     */
    public static boolean existActivity(Class<? extends Activity> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public static void push(Class<? extends Activity> cls) {
        push(cls, new Intent());
    }

    /**
     * 从栈顶页面打开页面
     */
    public static void push(Class<? extends Activity> cls, Intent intent) {
        Activity from = peek();
        if (from != null) {
            push(from, cls, intent);
        } else {
            Context context = BaseConfig.getContext();
            intent.setClass(context, cls);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 从栈顶页面打开页面并等待结果；栈为空时同 push(cls, intent)，没有页面收结果
     */
    public static void push(Class<? extends Activity> cls, Intent intent, int requestCode) {
        Activity from = peek();
        if (from != null) {
            push(from, cls, intent, requestCode);
        } else {
            push(cls, intent);
        }
    }

    public static void push(Activity from, Class<? extends Activity> cls) {
        push(from, cls, new Intent());
    }

    public static void push(Activity from, Class<? extends Activity> cls, Intent intent) {
        // setClass overwrites any component already set on the intent; the extras and flags set by
        // the caller are kept.
        intent.setClass(from, cls);
        from.startActivity(intent);
    }

    public static void push(Activity from, Class<? extends Activity> cls, int requestCode) {
        push(from, cls, new Intent(), requestCode);
    }

    public static void push(Activity from, Class<? extends Activity> cls, Intent intent, int requestCode) {
        intent.setClass(from, cls);
        from.startActivityForResult(intent, requestCode);
    }
}
