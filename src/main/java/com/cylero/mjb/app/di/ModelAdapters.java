package com.cylero.mjb.app.di;

import com.cylero.mjb.util.base.BasePresenter;
import com.cylero.mjb.util.base.ModelSource;

/**
 * Exposes a ModelSource as a BasePresenter.
 */
public class ModelAdapters {

    /**
     * Returns the same object, so ModelSource must be a BasePresenter for this to compile.
     */
    public static BasePresenter provideModelAdapter(ModelSource source){
        return source;
    }
}
