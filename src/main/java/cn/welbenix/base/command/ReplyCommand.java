package cn.welbenix.base.command;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 类描述： 绑定到界面事件的命令
 * <p>
 * Wraps either an {@link Action} (an event without a value, run by {@link #execute()}) or a
 * {@link Consumer} (an event with a value, run by {@link #execute(Object)}), or overrides
 * {@link #execute(Object)}. Running a command that was made for the other kind does nothing.
 *
 * @param <T> value type handed to the consumer
 */
public class ReplyCommand<T> {

    private Action execute0;
    private Consumer<T> execute1;

    /**
     * For a command that overrides {@link #execute(Object)} itself.
     */
    public ReplyCommand() {
    }

    public ReplyCommand(Action execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Consumer<T> execute) {
        this.execute1 = execute;
    }

    /**
     * Runs the action. A checked exception from it is rethrown wrapped in a RuntimeException.
     */
    public void execute() {
        if (execute0 == null) {
            return;
        }
        try {
            execute0.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hands the value to the consumer; what it throws reaches the caller.
     */
    public void execute(T parameter) throws Exception {
        if (execute1 == null) {
            return;
        }
        execute1.accept(parameter);
    }
}
