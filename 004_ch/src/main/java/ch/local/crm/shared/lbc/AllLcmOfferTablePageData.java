/*
 * Uses AbstractLcmOfferTablePageData unchanged; the rows and their casts come from there.
 */
package ch.local.crm.shared.lbc;

public class AllLcmOfferTablePageData extends AbstractLcmOfferTablePageData {
  private static final long serialVersionUID = 1L;
}
