/*
 * Names the entities and attributes of the contract data model as empty nested classes, so each
 * class object serves only as an identifier. The names end in Entity or Attribute to split the two
 * kinds. The holder itself cannot be instantiated.
 */
package ch.local.crm.shared.contract;

/**
 * The entities and attributes of the LcmContract data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmContractDataModelItems {

  /**
   * The private constructor keeps the holder from being instantiated, so only the nested classes
   * are ever used.
   */
  private LcmContractDataModelItems() {
  }

  /**
   * Each nested class is empty, so any code that refers to it depends only on its class object.
   * Renaming or moving one changes that identity for everything keyed on it.
   */
  public static class CaseLinkedContractEntity {
  }

  public static class CompanyLcmContractCountAttribute {
  }

  public static class CompanyLcmContractEntity {
  }

  public static class LcmAdmUserKeyAttribute {
  }

  public static class LcmBilltoJoinDisplayNameAttribute {
  }

  public static class LcmBilltoJoinKeyAttribute {
  }

  public static class LcmBilltoJoinKeyNoAttribute {
  }

  public static class LcmCommmunicationLcmContractEntity {
  }

  public static class LcmContractCategoryAttribute {
  }

  public static class LcmContractEntity {
  }

  public static class LcmContractKeyAttribute {
  }

  public static class LcmContractNoAttribute {
  }

  public static class LcmContractRemarkAttribute {
  }

  public static class LcmCurrencyAttribute {
  }

  public static class LcmCustomerJoinDisplayNameAttribute {
  }

  public static class LcmCustomerJoinKeyAttribute {
  }

  public static class LcmCustomerJoinNoAttribute {
  }

  public static class LcmDurationAttribute {
  }

  public static class LcmEvtConclusionAttribute {
  }

  public static class LcmEvtReceiptAttribute {
  }

  public static class LcmEvtReleaseAttribute {
  }

  public static class LcmInvoiceLcmContractEntity {
  }

  public static class LcmOriginAttribute {
  }

  public static class LcmProductLcmContractEntity {
  }

  public static class LcmPublishingMailAttribute {
  }

  public static class LcmRdUserKeyAttribute {
  }

  public static class LcmReceiptLcmContractEntity {
  }

  public static class LcmStatusAttribute {
  }

  public static class LcmSubscriberAttribute {
  }

  public static class LcmTerminationReasonAttribute {
  }

  public static class LcmValueTotalAttribute {
  }

  public static class LcmVklStvUserKeyAttribute {
  }

  public static class LcmVklUserKeyAttribute {
  }
}
