package ch.local.crm.shared.common;

/**
 * A data model attribute that asks whether something exists (positive) or does not exist for an
 * item.
 */
public abstract class AbstractLcmExistsDataModelAttribute {

  /**
   * true: the item has it; false: the item does not have it.
   */
  public boolean isPositive() {
    // True here; a subclass returns false to ask for absence.
    return true;
  }
}
