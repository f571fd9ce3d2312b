/*
 * Gathers marker types for the directory edition data model, where each nested class stands for
 * one entity or attribute by its type alone. Every nested class is empty and inherits all its
 * behaviour from AbstractCoreDataModelEntity or AbstractCoreDataModelAttribute, so its class
 * identity is the only thing it adds. The holder itself cannot be instantiated, because its only
 * constructor is private.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LcmDirectoryEdition data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDirectoryEditionDataModelItems {

  /**
   * Private and empty, so the outer class serves only as a namespace for its nested types.
   */
  private LcmDirectoryEditionDataModelItems() {
  }

  public static class LcmDirectoryEditionActiveAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionBookCloseAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionCirculationAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionContractDeadlineAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionDirectoryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionEditorialDeadlineFSAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionEndBookShipmentAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * The only entity that stands for the edition alone. The attributes around it are separate
   * classes, and nothing in this file ties any attribute to an entity.
   */
  public static class LcmDirectoryEditionEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDirectoryEditionIssueAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionMinimumCirculationAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionPlacementAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionRelevantForBudgetFromAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionStartBookShipmentAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionYearAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * This entity, the two below it and the count attribute combine the edition with directory or
   * product period names. Like the others, they hold no joins or conditions themselves.
   */
  public static class LcmDirectoryLcmActiveDirectoryEditionEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDirectoryLcmDirectoryEditionCountAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLcmDirectoryEditionEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmProductperiodLcmDirectoryEditionEntity extends AbstractCoreDataModelEntity {
  }
}
