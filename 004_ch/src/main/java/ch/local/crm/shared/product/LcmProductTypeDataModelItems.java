package ch.local.crm.shared.product;

/**
 * The entities and attributes of the LcmProductType data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmProductTypeDataModelItems {

  /**
   * Not instantiable; the class only groups the nested item classes.
   */
  private LcmProductTypeDataModelItems() {
  }

  public static class LcmProductTypeVatAttribute {
  }
}
