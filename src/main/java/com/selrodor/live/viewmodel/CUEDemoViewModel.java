/*
 * Loads a demo trigger string for given CUEData and a content type. requestDemo sets a request,
 * and the switchMap asks DemoTriggerLoader for a LiveData<String>, which getDemoResult exposes. A
 * new request drops the previous request's result.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.repository.DemoTriggerLoader;

public class CUEDemoViewModel extends AndroidViewModel {
    @NonNull
    private final MutableLiveData<DemoTriggerLoader.DemoRequest> demoRequest = new MutableLiveData<>();

    /**
     * Reads demoRepository, which is only assigned in the constructor; the function runs after
     * requestDemo, by which time the repository is set.
     */
    @NonNull
    private final LiveData<String> demoResult = Transformations.switchMap(demoRequest, new Function<DemoTriggerLoader.DemoRequest, LiveData<String>>() {
        @Override
        public LiveData<String> apply(@NonNull DemoTriggerLoader.DemoRequest request) {
            return demoRepository.loadDemoTrigger(request);
        }
    });
    @NonNull
    private DemoTriggerLoader demoRepository;

    public CUEDemoViewModel(@NonNull Application application) {
        super(application);
        demoRepository = new DemoTriggerLoader(application);
    }

    @NonNull
    public LiveData<String> getDemoResult() {
        return demoResult;
    }

    @MainThread
    public void requestDemo(@NonNull CUEData cueData, int contentType) {
        // Must run on the main thread because setValue is used.
        demoRequest.setValue(new DemoTriggerLoader.DemoRequest(cueData, contentType));
    }
}
