/*
 * Stand-in for MVVMLight's ReplyCommand (not served): a command built from an Rx action without
 * an argument or with one, run by the binding adapters.
 */
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

public class ReplyCommand<T> {
    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    /**
     * 执行无参命令
     */
    public void execute() {
        if (execute0 != null) {
            execute0.call();
        }
    }

    /**
     * 执行带参命令；无参构建的命令忽略参数
     */
    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else {
            execute();
        }
    }
}
