/*
 * Groups empty marker classes for the person data model. Attribute classes extend the core data
 * model attribute base and entity classes extend the core entity base. None adds a member, so each
 * is told apart only by its class. Renaming or moving one therefore changes which class any
 * reference to it resolves to.
 */
package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the Person data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmPersonDataModelItems {

  /**
   * The constructor is private, so the outer class serves only as a namespace for the nested
   * markers and cannot be instantiated.
   */
  private LcmPersonDataModelItems() {
  }

  public static class AdvisoryStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class CompanyAdvisorSpocAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class ComplexNumberAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class CustomerNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class CustomerQuadrantAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class ExternalSelectionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class InactiveSinceAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * Entity and attribute classes are interleaved here in alphabetical order, not grouped by kind,
   * so only the superclass shows which kind a marker is.
   */
  public static class LcmCollectionPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCommunicationRecommendedPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmComplaintPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmContractPersonEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * The current-person and target-person markers differ only in name. Being distinct classes, they
   * let references to the two sides of a duplicate report be told apart.
   */
  public static class LcmDuplicateReportToCurrentPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDuplicateReportToTargetPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmFieldSalesRegionDirectorEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmFieldSalesRegionLeaderEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmInvoicePersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmLeadPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmListingPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmOfferPersonEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * This is an attribute even though it shares the Lcm prefix with the entities above it, so the
   * prefix does not mark the kind.
   */
  public static class LcmPersonBirthdayAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPersonMostRecentNetPromoterScoreAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPersonMostRecentRecommendationValueAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmProductPersonEntity extends AbstractCoreDataModelEntity {
  }

  public static class LetterChannelAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class PartnernameAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * This is the last marker; a new one should keep the alphabetical order so the list stays easy
   * to scan.
   */
  public static class SegmentationPersonTypeAttribute extends AbstractCoreDataModelAttribute {
  }
}
