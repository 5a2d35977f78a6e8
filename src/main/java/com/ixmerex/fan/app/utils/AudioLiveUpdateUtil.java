/*
 * Re-evaluates an AudioResource's state over and over and pushes each result to a shared subject,
 * so the now playing view can follow it. startTicker subscribes once with a 5-second argument and
 * keeps the returned handle; dispose releases it. On each tick a Live resource may move to Past
 * and a Today resource to Live. Resources in any other state emit nothing.
 */
package com.ixmerex.fan.app.utils;

import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

// This class is an asynchronous timer. Using this helper class for the audio player
// checks to update UI that coincides with the audio for things like updating the now playing view
public class AudioLiveUpdateUtil {

    private Disposable disposable;
    /**
     * Gets a state on every tick for Live and Today resources, even when the state has not
     * changed.
     */
    private io.reactivex.subjects.Subject<AudioState> subject;
    private AudioResource audioResource;

    public AudioLiveUpdateUtil(AudioResource audioResource, io.reactivex.subjects.Subject<AudioState> subject) {
        this.subject = subject;
        this.audioResource = audioResource;
    }

    // Public method to start the timer
    public void startTicker() {
        // The null check stops a second call from starting another subscription.
        if (disposable == null) {
            disposable = audioIntervalObservable();
        }
    }

    // public method to dispose the timer
    public void dispose() {
        if (disposable != null) disposable.dispose();
    }

    // Private method that generates our observable
    private DisposableObserver<io.reactivex.schedulers.Timed<Long>> audioIntervalObservable() {

        return Observable.interval(5L, TimeUnit.SECONDS).timeInterval().subscribeWith(new DisposableObserver<io.reactivex.schedulers.Timed<Long>>() {
            @Override
            public void onNext(io.reactivex.schedulers.Timed<Long> tick) {
                if(audioResource.getState() == AudioState.Live){
                    checkToChangePast();
                }else if (audioResource.getState() == AudioState.Today){
                    checkToChangeLive();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * Checks to see if an event has finished
     * and changes state to indicate a past event
     * has been completed
     */
    private void checkToChangePast(){
        long now = getNow();
        // A real end after the start is required, so an end of 0 or one before the start keeps the
        // audio Live; e.g. start 100, end 200, now 250 emits Past and stores it.
        if (audioResource.getAudioEndTime() > audioResource.getAudioStartTime() && now > audioResource.getAudioEndTime()){
            subject.onNext(AudioState.Past);
            audioResource.setState(AudioState.Past);
        } else {
            subject.onNext(AudioState.Live);
        }
    }

    /**
     * Checks to see if it needs to change state to indicate
     * now live event
     */
    private void checkToChangeLive(){
        long now = getNow();
        // The state stays Today and is re-emitted each tick until now passes the start; e.g. start
        // 1000, now 1001 switches to Live.
        if(now > audioResource.getAudioStartTime()) {
            subject.onNext(AudioState.Live);
            audioResource.setState(AudioState.Live);
        }else {
            subject.onNext(AudioState.Today);
        }
    }

    /**
     * Gets the current time in seconds UTC
     * @return time in seconds
     */
    private long getNow() {
        return System.currentTimeMillis() / 1000;
    }

}
