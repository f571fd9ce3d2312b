/*
 * The four kinds of validation failure, one constant per kind.
 */
package ch.local.crm.shared.common.validation;

public enum ValidationErrorType {
  REQUIRED_PROPERTY_VALUE, INVALID_PROPERTY_VALUE, PROHIBITED_PROPERTY_VALUE, PROPERTY_LIMIT_EXCEEDED
}
