package ch.local.crm.shared.csvimport.externalselection;

/**
 * The entities and attributes of the external selection data model that search compositions refer
 * to. The query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmExternalSelectionDataModelItems {

  /**
   * No instances. The nested classes serve only as type tokens, so renaming one breaks the builder
   * mapping made by class.
   */
  private LcmExternalSelectionDataModelItems() {
  }

  public static class LcmExternalSelectionEntity {
  }

  public static class LcmExternalSelectionNameAttribute {
  }

  public static class LcmExternalSelectionActiveAttribute {
  }

  public static class LcmExternalSelectionImportDateAttribute {
  }
}
