/*
 * Process-wide event bus: each post wraps the tag and payload in a TagEvent and pushes it into the
 * one shared subject reached through get().
 */
package com.briretro.huanyoubao.common.utils;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于RxJava Subject的事件总线，按tag发送事件
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The serialized wrapper lets post be called from several threads at once; a PublishSubject
     * delivers only to subscribers present when the event is posted and replays nothing.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(String tag, Object event) {
        mBus.onNext(new TagEvent(tag, event));
    }

    /**
     * 带tag的事件
     */
    public static class TagEvent {
        public final String tag;
        public final Object event;

        TagEvent(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}
