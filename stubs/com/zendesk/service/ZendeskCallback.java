package com.zendesk.service;

/** Stand-in for Zendesk's callback of an asynchronous request (not served here). */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
