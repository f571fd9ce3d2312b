/*
 * Page data for choosing an offer; its rows come unchanged from the shared base.
 */
package ch.local.crm.shared.lbc;

public class LcmOfferChooseTablePageData extends AbstractLcmOfferTablePageData {
  private static final long serialVersionUID = 1L;
}
