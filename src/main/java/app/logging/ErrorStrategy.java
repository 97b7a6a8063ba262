/*
 * Two constants that name a way of handling errors.
 */
package app.logging;

public enum ErrorStrategy {
  OnErrorDiscard, OnErrorRecover
}
