/*
 * Turns page-event broadcasts into TrackingEvents and hands them, together with other detections,
 * to a StoreStrategy that works on a per-session MemoryLayerStore. The store is created lazily on
 * the first page event. It is recreated when a page event's session id differs from the store's.
 * Detections that arrive before any page event are only logged. Event timestamps come from the
 * injected clock supplier.
 */
package com.zennetec.analytics.valk.layers.store;

import android.os.Handler;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.ValueUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.valk.layers.TrackingEvent;
import com.zennetec.analytics.valk.layers.api.broadcasts.ApiCheckBroadcast;
import com.zennetec.analytics.valk.layers.store.strategy.StoreStrategy;

import java.util.Map;

/**
 * Stores submitted API usage records.
 * <p/>
 */
public final class TrackingLayer extends Component {
    private final StoreStrategy strategy;
    private final Supplier<Long> clock;

    private MemoryLayerStore store;

    public TrackingLayer(EventBus broadcasts,
                         Handler looper,
                         final StoreStrategy strategy,
                         Supplier<Long> clock) {
        super(broadcasts, looper);

        this.strategy = strategy;
        this.clock = clock;

        this.subscribeWithDelay(BaseBroadcast.class, broadcast -> onDetection(broadcast), -1073741825);
        this.subscribeWithDelay(ApiCheckBroadcast.class, value -> onPageEvent(value), -2147483647);
    }

    private void onDetection(BaseBroadcast detection) {
        if(detection.isValid()) {
            // Valid detections are forwarded only once a page event has created a store with a
            // session; otherwise they are logged and dropped.
            if(store == null ||
               store.getSession() == null) {
                Logger.log(3, Constants.decodeString(""), detection);
            } else {
                strategy.onDetection(detection, store);
            }
        }
    }

    private void onPageEvent(ApiCheckBroadcast detection) {
        // A broadcast without a session cannot be tied to a store, so it is ignored without
        // logging.
        if(detection.getSession() == null) {
            return;
        }

        String eventName = detection.getEventName();
        Map<String, Object> eventParams = detection.getParams();
        String channelNumber = detection.getChannelNumber();

        if (StringUtils.isBlank(eventName)) {
            Logger.logSimple(3, CollectionUtils.decodeXor(""));
        } else {

            // The parameter values are joined only for the log line; the event itself keeps the
            // sanitized map.
            String paramsString = "";
            if(eventParams != null && !eventParams.isEmpty())
            {
                paramsString = StringUtils.join(eventParams.values(), Constants.decodeString(""));
            }
            Logger.log(1, CollectionUtils.decodeXor(""), eventName, paramsString);

            TrackingEvent event = new TrackingEvent(eventName,
                    ValueUtils.sanitizeMap(eventParams, false, false));
            event.setTimestamp(clock.get());

            // If Channel Number is not blank, set it in payload.
            if(!StringUtils.isBlank(channelNumber)){
                // A non-numeric channel number makes Integer.valueOf throw NumberFormatException,
                // which leaves this handler before the event is submitted.
                event.setChannelNumber(Integer.valueOf(channelNumber));
            }
            event.setSource(detection.getSource());
            event.setAppSessionId(detection.getSession().getId());
            event.setFlags(detection.getFlags());

            // Example: the store holds session A and a page event for session B arrives, so a new
            // store is built for B and A's store is no longer referenced here. A store whose
            // session is null is kept as is.
            if(store == null ||
                    (store.getSession() != null &&
                            !store.getSession().getId().equals(detection.getSession().getId())))
            {
                try {
                    store = (MemoryLayerStore)strategy.create(detection.getSession());
                } catch (Exception e) {
                    // A failure in create is rethrown unchecked, so the event is not submitted.
                    throw new RuntimeException(e);
                }
            }

            strategy.submit(event, store);
        }
    }
}
