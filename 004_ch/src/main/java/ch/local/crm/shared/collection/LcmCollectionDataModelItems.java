package ch.local.crm.shared.collection;

/**
 * The entities and attributes of the LcmCollection data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmCollectionDataModelItems {

  /**
   * Only holds the nested marker classes; the private constructor keeps it from being
   * instantiated.
   */
  private LcmCollectionDataModelItems() {
  }

  public static class LcmCollectionAgreementAttribute {
  }

  public static class LcmCollectionAmountOpenAttribute {
  }

  public static class LcmCollectionCategoryAttribute {
  }

  public static class LcmCollectionCollectionCompanyAttribute {
  }

  public static class LcmCollectionCollectionNoAttribute {
  }

  public static class LcmCollectionCompanyAttribute {
  }

  public static class LcmCollectionConfirmationDateAttribute {
  }

  /**
   * Each marker is told apart by its class alone, so the empty classes must stay distinct.
   */
  public static class LcmCollectionEntity {
  }

  public static class LcmCollectionExternalCaseNoAttribute {
  }

  public static class LcmCollectionExternalCompanyAttribute {
  }

  public static class LcmCollectionExternalCreditorNoAttribute {
  }

  public static class LcmCollectionHandoverDateAttribute {
  }

  public static class LcmCollectionNotesAttribute {
  }

  public static class LcmCollectionPersonAttribute {
  }

  public static class LcmCollectionResponsibleAttribute {
  }

  public static class LcmCollectionStatusAttribute {
  }

  public static class LcmCollectionTypeAttribute {
  }

  /**
   * A separate marker from LcmCollectionEntity; the builder can map each of the three link
   * entities on its own.
   */
  public static class LcmCompanyCollectionEntity {
  }

  public static class LcmInvoiceLcmCollectionEntity {
  }

  public static class LcmPersonCollectionEntity {
  }
}
