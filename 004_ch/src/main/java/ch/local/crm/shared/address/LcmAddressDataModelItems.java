package ch.local.crm.shared.address;

/**
 * The entities and attributes of the LcmAddress data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmAddressDataModelItems {

  private LcmAddressDataModelItems() {
  }

  public static class AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmAddressNoAttribute {
  }

  public static class LcmCityDirectoryUidAttribute {
  }

  public static class LcmCityLocationSizeUidAttribute {
  }

  public static class LcmCityZipCode6Attribute {
  }

  public static class LcmCompanyElectronicBillingAddressEntity {
  }

  public static class LcmCompanyElectronicContractAddressEntity {
  }

  public static class LcmCompanyElectronicInvoiceAddressEntity {
  }

  public static class LcmCompanyElectronicInvoiceAddressPoBoxEntity {
  }

  public static class LcmCompanyElectronicMailingAddressEntity {
  }

  public static class LcmCompanyElectronicMailingAddressMutatedEntity {
  }

  public static class LcmCompanyElectronicMailingAddressMutatedPoBoxEntity {
  }

  public static class LcmCompanyElectronicPrimaryAddressPoBoxEntity {
  }

  public static class LcmCompanyPhysicalBillingAddressEntity {
  }

  public static class LcmCompanyPhysicalContractAddressEntity {
  }

  public static class LcmCompanyPhysicalInvoiceAddressEntity {
  }

  public static class LcmCompanyPhysicalInvoiceAddressPoBoxEntity {
  }

  public static class LcmCompanyPhysicalMailingAddressEntity {
  }

  public static class LcmCompanyPhysicalMailingAddressMutatedEntity {
  }

  public static class LcmCompanyPhysicalMailingAddressMutatedPoBoxEntity {
  }

  public static class LcmCompanyPhysicalOwnerAddressEntity {
  }

  public static class LcmCompanyPhysicalPrimaryAddressPoBoxEntity {
  }

  public static class LcmContractToBillingAddressEntity {
  }

  public static class LcmContractToContractAddressEntity {
  }

  public static class LcmLeadPhysicalAddressEntity {
  }

  public static class LcmPersonElectronicBillingAddressEntity {
  }

  public static class LcmPersonElectronicContractAddressEntity {
  }

  public static class LcmPersonElectronicMailingAddressEntity {
  }

  public static class LcmPersonElectronicMailingAddressMutatedEntity {
  }

  public static class LcmPersonElectronicMailingAddressMutatedPoBoxEntity {
  }

  public static class LcmPersonElectronicPrimaryAddressPoBoxEntity {
  }

  public static class LcmPersonElectronicPrivateAddressEntity {
  }

  public static class LcmPersonElectronicPrivateAddressPoBoxEntity {
  }

  public static class LcmPersonPhysicalBillingAddressEntity {
  }

  public static class LcmPersonPhysicalContractAddressEntity {
  }

  public static class LcmPersonPhysicalMailingAddressEntity {
  }

  public static class LcmPersonPhysicalMailingAddressMutatedEntity {
  }

  public static class LcmPersonPhysicalMailingAddressMutatedPoBoxEntity {
  }

  public static class LcmPersonPhysicalPrimaryAddressPoBoxEntity {
  }

  public static class LcmPersonPhysicalPrivateAddressEntity {
  }

  public static class LcmPersonPhysicalPrivateAddressPoBoxEntity {
  }

  public static class LcmPhysicalAddressZipCodeAttribute {
  }
}
