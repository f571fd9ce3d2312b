/*
 * Holds marker classes for the communication search model: eight entity classes followed by eight
 * attribute classes, each an empty subclass of the matching core data-model base.
 */
package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the local communication search data model; the builder parts of the server are registered for them.
 */
public final class LcmCommunicationDataModelItems {

  /**
   * The private constructor stops instantiation; the class only groups its nested types.
   */
  private LcmCommunicationDataModelItems() {
  }

  /**
   * Each entity class has no body and inherits everything from AbstractCoreDataModelEntity, so
   * only its distinct class tells it apart from the others.
   */
  public static class CommunicationMarketingOutputCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanyToLatestVisitReportCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class ComplaintLatestFSCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmComplaintCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class MarketingOutputCommunicationCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class PersonCompanyCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class PersonToLatestVisitReportCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  public static class RecommendationCompanyCommunicationEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * The attributes follow the same pattern: empty subclasses of AbstractCoreDataModelAttribute,
   * told apart only by their class.
   */
  public static class LcmCommunicationNetPromoterScoreAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCommunicationPaymentDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCommunicationPaymentDoneAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCommunicationRecommendationValueAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCommunicationSigningOfContractAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmHomeBookAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPhoneNumberAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmResultTypeAttribute extends AbstractCoreDataModelAttribute {
  }
}
