package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.AbstractPageParam;

/**
 * Parameter shared by the offer table pages.
 */
public abstract class AbstractLcmOfferTablePageParam extends AbstractPageParam {
  /**
   * Fixed id; each concrete offer page param sets its own as well.
   */
  private static final long serialVersionUID = 1L;
}
