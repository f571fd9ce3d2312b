package ch.local.crm.shared.lbc;

/**
 * Parameter of the table page of all offers.
 */
public class AllLcmOfferTablePageParam extends AbstractLcmOfferTablePageParam {
  /**
   * Carries no filter key, unlike the company, person and choose params.
   */
  private static final long serialVersionUID = 1L;
}
