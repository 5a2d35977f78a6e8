/*
 * Builds CUEToneViewModel instances that share the CUEData LiveData of a given CUEDataViewModel,
 * so tone triggers follow the data that model loads.
 */
package com.selrodor.live.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

@Keep
public class CUEViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    @NonNull
    private final CUEDataViewModel mDataViewModel;

    /**
     * @param viewModelStoreOwner must NOT be null
     */
    @Keep
    public CUEViewModelFactory(@NonNull CUEDataViewModel viewModelStoreOwner) {
        super(viewModelStoreOwner.getApplication());
        this.mDataViewModel = viewModelStoreOwner;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check asks whether modelClass can hold a CUEToneViewModel, so CUEToneViewModel or
        // any supertype such as ViewModel is accepted. Any other class throws.
        if (!modelClass.isAssignableFrom(CUEToneViewModel.class)) {
            throw new IllegalArgumentException("Can't create instance of " + modelClass.getName());
        }

        CUEToneViewModel newViewModel = new CUEToneViewModel(mDataViewModel.getApplication());
        // The tone model observes the data model's own LiveData instance, so both see the same
        // emissions.
        newViewModel.setCueData(mDataViewModel.getCueData());
        return (T) newViewModel;
    }
}
