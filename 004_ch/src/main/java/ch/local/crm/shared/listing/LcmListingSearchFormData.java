/*
 * Search criteria for listings, held as three value field data objects that each getter finds with
 * getFieldByClass.
 */
package ch.local.crm.shared.listing;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of listings: address (number), customer number, only active ones.
 */
public class LcmListingSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public ListingAddress getListingAddress() {
    return getFieldByClass(ListingAddress.class);
  }

  /**
   * Active is a Boolean, so it has three states: true, false and null when unset.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The customer number and the listing address are kept as String values with no format checks in
   * this class.
   */
  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ListingAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
