/*
 * Routes three independent selfie-camera requests to MediaRepository. Saving photo bytes yields a
 * Uri, saving a named file yields a pair of string and Uri, and a tag yields a string after
 * MediaRepository's delay. Each request is a MutableLiveData set on the main thread and mapped by
 * switchMap. A newer request of the same kind stops delivery of the older result, while the three
 * kinds do not affect one another. The switchMap functions read selfieRepository, which the
 * constructor assigns, and they only run once a request is set.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.repository.MediaRepository;

public class CUESelfieCamViewModel extends AndroidViewModel {

    @NonNull
    private MediaRepository selfieRepository;

    public CUESelfieCamViewModel(@NonNull Application application) {
        super(application);
        selfieRepository = new MediaRepository(application);
    }

    /********************************************************************
     *
     *                          1-Save Photo
     *
     ********************************************************************/

    @NonNull
    private final MutableLiveData<MediaRepository.ImageData> photoRequest = new MutableLiveData<MediaRepository.ImageData>();

    @NonNull
    private final LiveData<Uri> photoUri = Transformations.switchMap(photoRequest, new Function<MediaRepository.ImageData, LiveData<Uri>>() {
        @Override
        public LiveData<Uri> apply(@NonNull MediaRepository.ImageData request) {
            return selfieRepository.saveBytes(request);
        }
    });

    @NonNull
    public LiveData<Uri> getPhotoUri() {
        return photoUri;
    }

    @MainThread
    public void savePhoto(@NonNull byte[] bytes, int type) {
        // Bytes and type go to the ImageData constructor; the save only runs while getPhotoUri is
        // observed.
        photoRequest.setValue(new MediaRepository.ImageData(bytes, type));
    }

    /********************************************************************
     *
     *                          2-Upload Selfie
     *
     ********************************************************************/

    @NonNull
    private final MutableLiveData<MediaRepository.MediaItem> uploadRequest = new MutableLiveData<MediaRepository.MediaItem>();

    @NonNull
    private final LiveData<Pair<String, Uri>> uploadResult = Transformations.switchMap(uploadRequest, new Function<MediaRepository.MediaItem, LiveData<Pair<String, Uri>>>() {
        @Override
        public LiveData<Pair<String, Uri>> apply(@NonNull MediaRepository.MediaItem request) {
            return selfieRepository.saveNamedFile(request);
        }
    });

    @NonNull
    public LiveData<Pair<String, Uri>> getUploadResult() {
        return uploadResult;
    }

    @MainThread
    public void uploadSelfie(@NonNull String filePath, @NonNull Uri uri, @Nullable String tag) {
        // The tag may be null; the result pairs a string with a Uri as returned by saveNamedFile.
        uploadRequest.setValue(new MediaRepository.MediaItem(filePath, uri, tag));
    }

    /********************************************************************
     *
     *                          3-URL Extractor
     *
     ********************************************************************/

    @NonNull
    private final MutableLiveData<String> urlRequest = new MutableLiveData<>();

    @NonNull
    private final LiveData<String> urlResult = Transformations.switchMap(urlRequest, new Function<String, LiveData<String>>() {
        @Override
        public LiveData<String> apply(@NonNull String tag) {
            return selfieRepository.emitAfterDelay(tag);
        }
    });

    @NonNull
    public LiveData<String> getUrlResult() {
        return urlResult;
    }

    @MainThread
    public void requestUrl(@Nullable String tag) {
        // Setting the same tag again still dispatches, so emitAfterDelay is called again and the
        // earlier result is no longer forwarded.
        urlRequest.setValue(tag);
    }


}
