/*
 * Empty marker classes that name the service overview entity and its attributes, grouped in a
 * holder that cannot be instantiated; the markers carry no state.
 */
package ch.local.crm.shared.lbc;

/**
 * The entities and attributes of the LcmServiceOverview data model that search compositions refer to.
 */
public final class LcmServiceOverviewDataModelItems {

  /**
   * Private, so the holder is never instantiated.
   */
  private LcmServiceOverviewDataModelItems() {
  }

  public static class LcmServiceOverviewAddressAttribute {
  }

  public static class LcmServiceOverviewContractNoAttribute {
  }

  /**
   * The entity marker; its siblings name attributes rather than the entity.
   */
  public static class LcmServiceOverviewEntity {
  }

  public static class LcmServiceOverviewEvtCreateAttribute {
  }

  public static class LcmServiceOverviewMainSectorAttribute {
  }

  public static class LcmServiceOverviewNrAttribute {
  }

  public static class LcmServiceOverviewOtherSectorsAttribute {
  }

  public static class LcmServiceOverviewPriceAttribute {
  }

  public static class LcmServiceOverviewProductAttribute {
  }

  public static class LcmServiceOverviewUrlAttribute {
  }
}
