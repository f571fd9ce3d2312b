/*
 * Query names for BsiXInstallment. The composite key and its two parts are listed separately, and
 * the two parts are the filter names used by find and its MetaFinder.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Statically typed query helper class
 */
public interface BsiXInstallment_ {
  public static final String TABLE = "BsiXInstallment";
  public static final String amountInclVat = "amountInclVat";
  public static final String compositeKey = "compositeKey";
  public static final String evtInstallment = "evtInstallment";
  public static final String installmentAgreementKey = "installmentAgreementKey";
  public static final String installmentNo = "installmentNo";
}
