package com.zendesk.service;

/** Stand-in for Zendesk's error of a failed request (not served here): only its reason. */
public interface ErrorResponse {

    String getReason();
}
