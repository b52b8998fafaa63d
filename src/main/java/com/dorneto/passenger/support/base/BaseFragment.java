/*
 * Base fragment that inflates its root view once through initBinding and returns the same view
 * from later onCreateView calls. It drives lazy loading with isInit and isLoad: onCreateView,
 * setUserVisibleHint and onDestroyView update the flags, and isCanLoadData then calls lazyLoad or
 * stopLoad. Navigation goes through the hosting BaseActivity: addFragment stacks a new fragment
 * over this one, and removeFragment pops back to the one beneath. Toolbar helpers search the
 * cached root view, so they work only after the first onCreateView.
 */
package com.dorneto.passenger.support.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;
import com.trello.rxlifecycle.components.support.RxFragment;

@SuppressWarnings("all")
public abstract class BaseFragment extends RxFragment implements View.OnTouchListener{
    /**
     * Fetched from the host in onViewCreated; hideKeyboard reads it.
     */
    private InputMethodManager inputManager;

    /**
     * 宿主Activity
     * 注意：获取到的宿主Activity，如果宿主Activity进行了重建，这里获取到的可能是为null的
     * 所以在这里使用之前要进行判空，防止空指针问题
     */
    public BaseActivity mActivity;
    /**
     * Created once per fragment instance, on the first inflation only; a reused view keeps the
     * same dialog.
     */
    public LoadingProgressDialog mProgressDialog;
    private View mView;

    /**
     * True from onCreateView until onDestroyView; lazy loading is ignored while it is false.
     */
    protected boolean isInit = false;
    /**
     * True once lazyLoad has run since the view was last created; stopLoad is called only while it
     * is true.
     */
    protected boolean isLoad = false;

    /**
     * 获取宿主Activity，便于和Activity之间的交互。
     * 注意：在使用的时候需要判空。
     *
     * @return 宿主Activity的一个引用
     */
    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    public void addFragment(BaseFragment fragment) {
        if (fragment == null)
            return;
        // Passing this fragment lets the host hide it under the new one.
        getHoldingActivity().addFragment(BaseFragment.this, fragment);
    }

    /**
     * 移除当前Fragment
     */
    public void removeFragment() {
        // Hidden first, while the host's focused view still exists.
        hideKeyboard();
        getHoldingActivity().removeFragment();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and reused. It is detached from its old parent first, because
        // a view can have only one parent. A reused view loads again as a new one does.
        if (mView != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
            isInit = true;
            isCanLoadData();
            return mView;
        }
        mView = initBinding(inflater, container, savedInstanceState);
        mProgressDialog = new LoadingProgressDialog(getActivity());
        mProgressDialog.show();
        mProgressDialog.dismiss();
        isInit = true;
        isCanLoadData();
        return mView;
    }

    protected abstract View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputManager = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Together with onTouch returning true, every touch that reaches the root view is
        // consumed, so it does not pass through to views behind it in the shared container.
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, when isInit is still false and the call does nothing.
        isCanLoadData();
    }

    /**
     * fragment数据懒加载
     */
    private void isCanLoadData() {
        //该方法会在onCreateView之前调用,所以第一次启动时,不执行下面的方法
        if (!isInit) {
            return;
        }
        // In a pager, for example, a hint of false before onCreateView is ignored; onCreateView
        // with a true hint runs lazyLoad; a later false hint runs stopLoad. A true hint runs
        // lazyLoad again each time it arrives.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {

    }

    /**
     * 停止加载
     */
    protected void stopLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags lets the kept mView load again on the next onCreateView.
        isInit = false;
        isLoad = false;
    }

    /**
     * 初始化ToolBar
     *
     * @param redId 标题文字的资源id
     * @param hasBack 是否存在返回按钮
     */
    protected void initToolbar(@StringRes int redId, boolean hasBack) {
        // No navigation icon or listener is set here.
        Toolbar myToolbar = getToolbar();
        ((TextView) myToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getText(redId));
        initMenuToolbar(myToolbar);
    }

    /**
     * 初始化ToolBar
     *
     * @param redId 标题文字的资源id
     */
    protected void initToolbar(@StringRes int redId) {
        Toolbar myToolbar = getToolbar();
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back icon runs initToolbarNavIconClick, which by default pops this fragment.
        myToolbar.setNavigationOnClickListener(v -> initToolbarNavIconClick());
        ((TextView) myToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getText(redId));
        initMenuToolbar(myToolbar);
    }

    /**
     * 初始化ToolBar
     *
     * @param title 标题文字
     */
    protected void initToolbar(String title) {
        Toolbar myToolbar = getToolbar();
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        myToolbar.setNavigationOnClickListener(v -> initToolbarNavIconClick());
        ((TextView) myToolbar.findViewById(R.id.toolbar_title)).setText(title);
        initMenuToolbar(myToolbar);
    }

    /**
     * 初始化ToolBar菜单
     */
    protected void initMenuToolbar(Toolbar myToolbar) {
    }

    protected void initToolbarNavIconClick() {
        // The host pops the back stack, or finishes itself when only the root fragment remains.
        removeFragment();
    }

    /**
     * 获取ToolBar
     */
    protected Toolbar getToolbar() {
        // mView stays null until the first onCreateView returns.
        if (mView == null)
            throw new RuntimeException("Should init the root view,please use it in onViewCreated");
        Toolbar myToolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            myToolbar.setPadding(0, 0, 0, 0);
        }
        if (myToolbar == null)
            throw new RuntimeException("Maybe your layout not include mytoolbar");
        return myToolbar;
    }


    /**
     * 获取Toolbar Title
     */
    protected TextView getTitle() {
        if (mView == null)
            throw new RuntimeException("Should init the root view,please use it in onViewCreated");
        // Searches the whole cached root view, not only the toolbar.
        TextView toolbarTitle = (TextView) mView.findViewById(R.id.toolbar_title);
        if (toolbarTitle == null)
            throw new RuntimeException("Maybe your layout not include toolbar_title");
        return toolbarTitle;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // getActivity() is null once the fragment is detached, so no window can be checked.
        if (getActivity() == null)
            return;
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getActivity().getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }


}
