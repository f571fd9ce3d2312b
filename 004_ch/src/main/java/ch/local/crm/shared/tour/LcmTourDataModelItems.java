/*
 * Non-instantiable container of empty nested classes: three entities and seven attributes. The
 * classes have no bodies and add no behaviour to their core base classes, so each serves only as a
 * distinct class identity in the data model.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the tour search data model; the builder parts of the server are registered for them.
 */
public final class LcmTourDataModelItems {

  /**
   * The private constructor, together with final on the class, means the container is never
   * instantiated or subclassed; only its nested classes are used.
   */
  private LcmTourDataModelItems() {
  }

  /**
   * An empty entity class; it is distinguished from the other two entities solely by its class.
   */
  public static class CompanyLcmTourEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmStructureSalesLcmTourEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmTourEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * The attribute classes add nothing to their base, so renaming or removing one changes the
   * identity that registrations refer to.
   */
  public static class LcmTourCreatorAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmTourEndDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmTourKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmTourNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmTourNotesAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmTourStartDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmTourStructureSalesAttribute extends AbstractCoreDataModelAttribute {
  }
}
