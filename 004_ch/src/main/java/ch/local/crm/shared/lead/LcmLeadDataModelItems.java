/*
 * Namespace for empty marker classes of the lead search data model: three entities and 23
 * attributes, each adding nothing to its core base class. Each is identified by its class alone,
 * so renaming or removing a nested class changes what any registration keyed on it refers to.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the lead search data model; the builder parts of the server are registered for them.
 */
public final class LcmLeadDataModelItems {

  /**
   * Private constructor: the class only groups nested types and cannot be instantiated from
   * outside.
   */
  private LcmLeadDataModelItems() {
  }

  /**
   * Static nested classes, so each can be created without an instance of the enclosing class.
   */
  public static class LcmCompanyLeadEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmLeadEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmPersonLeadEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Most attributes mirror a field of LcmLeadFormData. Category, ReactionTime, ParentStatus,
   * StatusBeforeLost and Nr have no field of that name there.
   */
  public static class LcmLeadActionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadCampaignAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadCategoryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadCreateDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadCreatorAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadEmailAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadFaxAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadFollowUpDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadLeadNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadMobileAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadNotesAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * LcmLeadNrAttribute and LcmLeadLeadNoAttribute are two separate types; nothing here links them.
   */
  public static class LcmLeadNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadParentStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadPhoneAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadReactionTimeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadRegionDirectorAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadRegionLeaderAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadRejectionReasonAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadResponsibleAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadSourceAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * StatusBeforeLost sits beside Status and ParentStatus as its own attribute, with no counterpart
   * in the form data.
   */
  public static class LcmLeadStatusBeforeLostAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadTargetDateAttribute extends AbstractCoreDataModelAttribute {
  }
}
