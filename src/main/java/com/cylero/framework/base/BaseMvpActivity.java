/*
 * An activity with an MVP presenter; BaseActivity already attaches and starts it, so this adds
 * nothing of its own.
 */
package com.cylero.framework.base;

import com.cylero.framework.base.mvp.IPresenter;

public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity<P> {
}
