/*
 * Stand-in for MVVMLight's ViewModel (not served): the marker interface the view models implement.
 */
package com.kelin.mvvmlight.base;

public interface ViewModel {
}
