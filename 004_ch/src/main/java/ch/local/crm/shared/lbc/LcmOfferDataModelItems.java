/*
 * Groups empty marker classes that name the offer entity and its attributes. The markers carry no
 * fields or methods, so their only use is to be referenced by class, and the holder itself cannot
 * be instantiated.
 */
package ch.local.crm.shared.lbc;

/**
 * The entities and attributes of the LcmOffer data model that search compositions refer to.
 */
public final class LcmOfferDataModelItems {

  /**
   * Private, so the outer class only groups the nested markers.
   */
  private LcmOfferDataModelItems() {
  }

  public static class LcmOfferAcceptedAttribute {
  }

  public static class LcmOfferAddressAttribute {
  }

  public static class LcmOfferCaseNoAttribute {
  }

  public static class LcmOfferCompanyAttribute {
  }

  public static class LcmOfferCreatorAttribute {
  }

  public static class LcmOfferCreditPointsDirectoryLocationAttribute {
  }

  public static class LcmOfferCreditPointsSectorAttribute {
  }

  public static class LcmOfferDirectoryLocationsAttribute {
  }

  /**
   * Unlike its siblings, this marker names the entity rather than an attribute.
   */
  public static class LcmOfferEntity {
  }

  public static class LcmOfferEvtCreateAttribute {
  }

  public static class LcmOfferMainSectorAttribute {
  }

  public static class LcmOfferNoAttribute {
  }

  public static class LcmOfferNrAttribute {
  }

  public static class LcmOfferOtherSectorsAttribute {
  }

  public static class LcmOfferPersonAttribute {
  }

  public static class LcmOfferPriceAttribute {
  }

  public static class LcmOfferPriceWithCentsAttribute {
  }

  public static class LcmOfferProductAttribute {
  }

  public static class LcmOfferStatusAttribute {
  }

  public static class LcmOfferUrlAttribute {
  }
}
