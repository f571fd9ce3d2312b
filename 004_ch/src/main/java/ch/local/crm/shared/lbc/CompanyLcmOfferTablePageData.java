/*
 * Shares its base with the all-offers page data and adds no members.
 */
package ch.local.crm.shared.lbc;

public class CompanyLcmOfferTablePageData extends AbstractLcmOfferTablePageData {
  private static final long serialVersionUID = 1L;
}
