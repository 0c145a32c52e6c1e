/*
 * Wraps the list of notifications for one page and exposes it through a single getter.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notifications.
 */
public class MyNotificationsPaginationModel implements Serializable {

    private List<NotificationModel> notificationList;

    public List<NotificationModel> getNotificationList() {
        return notificationList;
    }
}
