/*
 * Adds nothing to the inherited partition Uid, so this page's parameter narrows the rows by
 * partition alone.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with all leads.
 */
public class AllLcmLeadTablePageParam extends AbstractLcmLeadTablePageParam {
  private static final long serialVersionUID = 1L;

  public AllLcmLeadTablePageParam() {
  }

  public AllLcmLeadTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
