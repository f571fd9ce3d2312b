package ch.local.crm.shared.directory;

/**
 * The entities and attributes of the LcmDirectoryEdition data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDirectoryEditionDataModelItems {

  private LcmDirectoryEditionDataModelItems() {
  }

  public static class LcmDirectoryEditionActiveAttribute {
  }

  public static class LcmDirectoryEditionBookCloseAttribute {
  }

  public static class LcmDirectoryEditionCirculationAttribute {
  }

  public static class LcmDirectoryEditionContractDeadlineAttribute {
  }

  public static class LcmDirectoryEditionDirectoryAttribute {
  }

  public static class LcmDirectoryEditionEditorialDeadlineFSAttribute {
  }

  public static class LcmDirectoryEditionEndBookShipmentAttribute {
  }

  public static class LcmDirectoryEditionEntity {
  }

  public static class LcmDirectoryEditionIssueAttribute {
  }

  public static class LcmDirectoryEditionKeyAttribute {
  }

  public static class LcmDirectoryEditionMinimumCirculationAttribute {
  }

  public static class LcmDirectoryEditionPlacementAttribute {
  }

  public static class LcmDirectoryEditionRelevantForBudgetFromAttribute {
  }

  public static class LcmDirectoryEditionStartBookShipmentAttribute {
  }

  public static class LcmDirectoryEditionYearAttribute {
  }

  public static class LcmDirectoryLcmActiveDirectoryEditionEntity {
  }

  public static class LcmDirectoryLcmDirectoryEditionCountAttribute {
  }

  public static class LcmDirectoryLcmDirectoryEditionEntity {
  }

  public static class LcmProductperiodLcmDirectoryEditionEntity {
  }
}
