/*
 * Declares empty marker types for addresses and a few of their attributes, grouped by owner
 * (company, person, contract, lead), by kind (physical or electronic) and by usage. None of the
 * classes has a body, so each one is told apart only by its type. Renaming or moving one therefore
 * changes what any code that refers to it by class will find. Most entities derive from one of two
 * abstract bases, one electronic and one physical, so callers can treat each group alike. Three
 * entities sit directly on the core entity type instead.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LcmAddress data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmAddressDataModelItems {

  /**
   * The private constructor stops the holder itself from being instantiated, so only its nested
   * types are ever used.
   */
  private LcmAddressDataModelItems() {
  }

  /**
   * Base of the electronic usage entities. Eight company and eight person entities extend it, and
   * each of them has a physical twin of the same name under the other base.
   */
  public abstract static class AbstractLcmElectronicAddressWithUsageEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Base of the physical usage entities. Nine company and eight person entities extend it; the
   * company owner address is the only one with no electronic twin.
   */
  public abstract static class AbstractLcmPhysicalAddressWithUsageEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Attributes such as this one extend the core attribute type, not an entity base, so they mark a
   * single value of an address rather than a whole address.
   */
  public static class LcmAddressNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCityDirectoryUidAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCityLocationSizeUidAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCityZipCode6Attribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * Company and person entities come in matching sets (billing, contract, mailing, primary and so
   * on, with PoBox and Mutated variants). A new usage needs its own class under the right base,
   * because only the type tells the entities apart.
   */
  public static class LcmCompanyElectronicBillingAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicContractAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicInvoiceAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicInvoiceAddressPoBoxEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicMailingAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicMailingAddressMutatedEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicMailingAddressMutatedPoBoxEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyElectronicPrimaryAddressPoBoxEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalBillingAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalContractAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalInvoiceAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalInvoiceAddressPoBoxEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalMailingAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalMailingAddressMutatedEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalMailingAddressMutatedPoBoxEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  /**
   * This entity is physical only; the holder has no electronic owner address entity.
   */
  public static class LcmCompanyPhysicalOwnerAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmCompanyPhysicalPrimaryAddressPoBoxEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  /**
   * This entity, the next one and the lead address entity below extend the core entity directly,
   * so a check for either abstract base does not match them.
   */
  public static class LcmContractToBillingAddressEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmContractToContractAddressEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmLeadPhysicalAddressEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmPersonElectronicBillingAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicContractAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicMailingAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicMailingAddressMutatedEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicMailingAddressMutatedPoBoxEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicPrimaryAddressPoBoxEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicPrivateAddressEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonElectronicPrivateAddressPoBoxEntity extends AbstractLcmElectronicAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalBillingAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalContractAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalMailingAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalMailingAddressMutatedEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalMailingAddressMutatedPoBoxEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalPrimaryAddressPoBoxEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalPrivateAddressEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  public static class LcmPersonPhysicalPrivateAddressPoBoxEntity extends AbstractLcmPhysicalAddressWithUsageEntity {
  }

  /**
   * This is a separate class from LcmCityZipCode6Attribute above and from the city model's zip
   * code attributes, so neither one can stand in for the other where a type is expected.
   */
  public static class LcmPhysicalAddressZipCodeAttribute extends AbstractCoreDataModelAttribute {
  }
}
