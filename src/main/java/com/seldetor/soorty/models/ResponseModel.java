/*
 * Adds nothing to APIResponse, so it maps only the fields APIResponse itself declares.
 */
package com.seldetor.soorty.models;

public class ResponseModel extends APIResponse {
}
