/*
 * Groups empty marker classes, one per entity or attribute of the external join data model, inside
 * a holder that cannot be instantiated. Having no members, they can only be told apart by their
 * class.
 */
package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the ExtJoin data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmExtJoinDataModelItems {

  /**
   * Private so that the holder serves only as a namespace for the nested classes and is never
   * instantiated.
   */
  private LcmExtJoinDataModelItems() {
  }

  /**
   * Entities extend the core entity base and attributes extend the core attribute base; the two
   * kinds are interleaved in alphabetical order rather than grouped.
   */
  public static class LcmCollectionToExtJoinEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCompanyLcmExtJoinEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCompanyMasterLcmExtJoinEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDuplicateReportToExtJoinEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Public and static, so each class can be instantiated without an outer instance and named from
   * other packages.
   */
  public static class LcmExtJoinAddNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinAllNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinCityAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmExtJoinIsMasterAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinMasterAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinNameAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * Kept as a class separate from the similarly named one below, so each can be mapped on its own;
   * renaming or merging either changes every place that names it.
   */
  public static class LcmExtJoinNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinPoBoxAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinSAPMappingAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinSourceSystemAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinStreetAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * The two zip code attributes are distinct classes, so a reference to one never matches the
   * other.
   */
  public static class LcmExtJoinZipCode6Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmExtJoinZipCodeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmInstallmentAgreementToLcmExtJoinEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmPersonLcmExtJoinEntity extends AbstractCoreDataModelEntity {
  }
}
