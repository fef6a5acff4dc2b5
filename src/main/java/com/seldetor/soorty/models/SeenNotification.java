package com.seldetor.soorty.models;

/**
 * Adds nothing to APIResponse, so it maps only the fields APIResponse itself declares.
 */
public class SeenNotification extends APIResponse {
}
