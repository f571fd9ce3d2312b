/*
 * Empty marker classes for the entities and attributes of the case data model. Each nested class
 * is identified only by its type, and search compositions use that type to refer to the item. The
 * outer class is final and has a private constructor, so it serves only as a namespace.
 */
package ch.local.crm.shared.process.pcase;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the Case data model that search compositions refer to. The query
 * builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmCaseDataModelItems {

  /**
   * Private, so no instance is ever created; the nested static classes are reached through the
   * outer class name.
   */
  private LcmCaseDataModelItems() {
  }

  /**
   * Attribute markers extend the core attribute base class; the entity markers extend the core
   * entity base class instead.
   */
  public static class CloseUserNrAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * An entity marker; the mapping code decides which attribute markers belong under it.
   */
  public static class CompanyCaseEntity extends AbstractCoreDataModelEntity {
  }

  public static class CreateUserNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class EditedByCaseStepAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class EvtChangeCurrentCaseStepAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class EvtStartCurrentCaseStepAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCaseFollowUpReasonAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCaseProcessDisplayNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCaseStepEditInconsistentProductAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * The rejection-related attributes are markers like the rest; nothing here links them to the
   * reject order form data.
   */
  public static class LcmIsRejectedAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLeadCaseEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmRejectedByUserAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmRejectedOnAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmRejectedToTeamAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmRejectedToTeamRoleAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmRejectedToTypeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmRejectedToUserAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class PersonCompanyCaseEntity extends AbstractCoreDataModelEntity {
  }

  public static class ResponsibleCurrentCaseStepAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class StatusUidCurrentCaseStepAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * A new model item needs an empty class here and a mapping where the query builder handles these
   * types.
   */
  public static class UserNrCurrentCaseStepAttribute extends AbstractCoreDataModelAttribute {
  }
}
