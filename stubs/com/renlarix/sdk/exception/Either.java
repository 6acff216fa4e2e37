package com.renlarix.sdk.exception;

/**
 * Stand-in for the RenlaRix SDK's result type (a failure or a value), which is not served here;
 * only the type the program names (BranchLambda's kind 1).
 */
public class Either<L, R> {
}
