package com.seldetor.soorty.models;

/**
 * Only the type argument of an unused field in OrderNotificationFrag; the order notifications
 * come as NotificationModel.
 */
public class OrderNotificationModel {
}
