package com.renlarix.sdk.exception;

/** Stand-in for the RenlaRix SDK's error type, which androidx.room.m_2's kind 1 hands on. */
public class BaseError extends Exception {
}
