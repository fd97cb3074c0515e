/*
 * Routes events of any type through one shared subject, with subscribers filtering by class and
 * choosing the thread they observe on. postSticky also keeps the latest event per exact class in
 * stickyEvents, so observeSticky can hand it to later subscribers. removeStickyEvent and
 * removeAllStickyEvents drop those entries. Each subscribe variant returns a Disposable that
 * callers release through unsubscribe.
 */
package app.links;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide event bus. Because the subject is a PublishSubject, a subscriber receives only
 * events posted after it subscribed. toSerialized allows posting from several
 * threads.
 */
public class RxBus {
    private Subject<Object> subject = null;
    /**
     * Holds at most one event per class. A later postSticky with the same class replaces the
     * earlier one.
     */
    private final Map<Class<?>, Object> stickyEvents;

    private RxBus() {
        this.subject = PublishSubject.create().toSerialized();
        stickyEvents = new ConcurrentHashMap<>();
    }

    /**
     * The holder class is loaded, and INSTANCE created, on the first getInstance call. Class
     * initialization makes that creation happen once across threads.
     */
    public static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();

        private SingletonHolder() {
        }

        public static RxBus getInstance() {
            return INSTANCE;
        }
    }

    public static RxBus getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 判断是否有订阅者
     */
    public boolean hasObservers() {
        return subject.hasObservers();
    }


    /**
     * Nothing is stored, so subscribers added afterwards never see this event.
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * 发送一个新的事件
     *
     * @param event 即将发送的事件
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // Keyed by the runtime class, so a subclass instance is stored under the subclass, not
            // under a parent type a subscriber might ask for.
            stickyEvents.put(event.getClass(), event);
        }
        subject.onNext(event);
    }

    /**
     * 提供了一个新的事件,用于处理that的时候使用传入的scheduler
     */
    public <T> Disposable subscribe2(Class<T> eventType, Scheduler scheduler, Consumer<T> next) {
        // The callback runs on the given scheduler. Without an error consumer, an exception thrown
        // by next is passed to RxJavaPlugins.onError and this subscription is disposed.
        return observe(eventType).observeOn(scheduler).subscribe(next);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误的时候使用传入的scheduler
     */
    public <T> Disposable subscribeWithError(Class<T> eventType, Scheduler scheduler, Consumer<T> next, Consumer error) {
        return observe(eventType).observeOn(scheduler).subscribe(next, error);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误还有完成的时候使用传入的scheduler
     */
    public <T> Disposable subscribeWithAction(Class<T> eventType, Scheduler scheduler, Consumer<T> next, Consumer error, Action complete) {
        // The complete action runs only if the stream completes, and nothing in this class
        // completes the subject.
        return observe(eventType).observeOn(scheduler).subscribe(next, error, complete);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误还有完成的时候使用传入的scheduler
     */
    public <T> Disposable subscribeFull(Class<T> eventType, Scheduler scheduler, Consumer<T> next, Consumer error, Action complete, Consumer attachDisposable) {
        // attachDisposable receives the Disposable when the subscription starts.
        return observe(eventType).observeOn(scheduler).subscribe(next, error, complete, attachDisposable);
    }


    /**
     * Shortcut that observes on the Android main thread with only an onNext consumer.
     */
    public <T> Disposable subscribeOnMain(Class<T> eventType, Consumer<T> next) {
        return observe(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(next);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误的时候使用AndroidSchedulers.mainThread()
     */
    public <T> Disposable subscribeOnMainWithError(Class<T> eventType, Consumer<T> next, Consumer error) {
        return observe(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误还有完成的时候使用AndroidSchedulers.mainThread()
     */
    public <T> Disposable subscribeOnMainWithAction(Class<T> eventType, Consumer<T> next, Consumer error, Action complete) {
        return observe(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(next, error, complete);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误还有完成的时候使用AndroidSchedulers.mainThread()
     */
    public <T> Disposable subscribeOnMainFull(Class<T> eventType, Consumer<T> next, Consumer error, Action complete, Consumer attachDisposable) {
        return observe(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(next, error, complete, attachDisposable);
    }

    /**
     * 提供了一个新的事件,用于处理that的时候使用传入的scheduler
     */
    public <T> Disposable subscribeSticky(Class<T> eventType, Scheduler scheduler, Consumer<T> next) {
        return observeSticky(eventType).observeOn(scheduler).subscribe(next);
    }

    /**
     * 提供了一个新的事件,用于处理that的时候使用AndroidSchedulers.mainThread()
     */
    public <T> Disposable subscribeStickyOnMain(Class<T> eventType, Consumer<T> next) {
        return observeSticky(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(next);
    }

    /**
     * 提供了一个新的事件,用于处理that及错误的时候使用AndroidSchedulers.mainThread()
     */
    public <T> Disposable subscribeStickyOnMainWithError(Class<T> eventType, Consumer<T> next, Consumer error) {
        return observeSticky(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
    }


    public void removeAllStickyEvents() {
        stickyEvents.clear();
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            // Returns the removed event, or null when none was stored for exactly this class.
            return eventType.cast(stickyEvents.remove(eventType));
        }
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        // ofType matches instances of eventType and its subclasses, unlike the exact-class lookup
        // used for sticky events.
        return subject.ofType(eventType);
    }


    public <T> Observable<T> observeSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            // The stored event is read when observeSticky is called, not when subscribed. The
            // merged source never completes. postSticky also emits through the subject to
            // current subscribers.
            Observable<T> observable = subject.ofType(eventType);
            final Object event = stickyEvents.get(eventType);

            if (event != null) {
                // Every subscription to the result replays the stored event once, in addition to
                // the live events from the subject.
                return observable.mergeWith(Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        emitter.onNext(eventType.cast(event));
                    }
                }));
            } else {
                return observable;
            }
        }
    }

    public void unsubscribe(Disposable disposable) {
        // Accepts null and already disposed handles, so callers can call it unconditionally.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
