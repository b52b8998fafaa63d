/*
 * Stand-in for MVVMLight's ReplyItemCommand (not served): a command with two arguments, built from
 * an Rx Action2; list adapters run it with (position, view) on an item click.
 */
package com.kelin.mvvmlight.command;

import rx.functions.Action2;

public class ReplyItemCommand<T, R> {
    private final Action2<T, R> execute;

    public ReplyItemCommand(Action2<T, R> execute) {
        this.execute = execute;
    }

    public void execute(T t, R r) {
        execute.call(t, r);
    }
}
