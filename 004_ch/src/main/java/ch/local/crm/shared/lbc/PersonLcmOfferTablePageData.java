/*
 * Offer page data for one person, with its rows inherited unchanged.
 */
package ch.local.crm.shared.lbc;

public class PersonLcmOfferTablePageData extends AbstractLcmOfferTablePageData {
  private static final long serialVersionUID = 1L;
}
