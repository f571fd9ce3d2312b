/*
 * Gathers the complaint search data model as empty nested marker classes: entities extend the core
 * entity base and attributes extend the core attribute base. None has a body, so each is told
 * apart only by its class and takes all its behaviour from its base. The holder is final with a
 * private constructor and serves only as a namespace. Entities and attributes are each listed in
 * alphabetical order, which a new class should keep.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the complaint search data model; the builder parts of the server are registered for them.
 */
public final class LcmComplaintDataModelItems {

  /**
   * Private and empty, so the holder can't be instantiated from outside; only its nested classes
   * are used.
   */
  private LcmComplaintDataModelItems() {
  }

  /**
   * Each entity is a bare subclass, so code refers to it by class, and renaming or moving it
   * changes every such reference.
   */
  public static class CaseLinkedComplaintEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanyLcmComplaintEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmComplaintEntity extends AbstractCoreDataModelEntity {
  }

  public static class PersonCompanyLcmComplaintEntity extends AbstractCoreDataModelEntity {
  }

  public static class PersonLcmComplaintEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * The attributes start here; a new attribute is one more empty subclass of the core attribute
   * base, placed in alphabetical order.
   */
  public static class CompanyLcmComplaintCountAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * This attribute and the next are two separate classes, and nothing here ties them to each
   * other.
   */
  public static class LcmComplaintCategoryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintCategoryUidAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintCauseAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintCauserAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintCompanyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintComplaintNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintContractAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintDescriptionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintDueDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintFinishedOnAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintInvoiceAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintIssuedByAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintIssuedDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintLastModifiedByAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintLastModifiedOnAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * Like every attribute here, it carries no type or column information of its own; all of that
   * comes from the base class.
   */
  public static class LcmComplaintLegacyAmountAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintPersonAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintProductAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintProductTypeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintResponsibleTeamAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintResponsibleUserAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintStatusAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintSubjectAttribute extends AbstractCoreDataModelAttribute {
  }
}
