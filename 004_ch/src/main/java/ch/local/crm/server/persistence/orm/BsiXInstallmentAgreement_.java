/*
 * Query names for the installment agreement entity and its four properties; the values equal the
 * keys the entity uses in its property store.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Statically typed query helper class
 */
public interface BsiXInstallmentAgreement_ {
  public static final String TABLE = "BsiXInstallmentAgreement";
  public static final String creatorUserKey = "creatorUserKey";
  public static final String evtCreate = "evtCreate";
  public static final String key = "key";
  public static final String totalAmountInclVat = "totalAmountInclVat";
}
