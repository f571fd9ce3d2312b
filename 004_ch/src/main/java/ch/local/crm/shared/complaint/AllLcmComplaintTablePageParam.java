/*
 * Adds nothing to its base: this page's parameter is only the partition UID, given to the
 * constructor or set later.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with all complaints.
 */
public class AllLcmComplaintTablePageParam extends AbstractLcmComplaintTablePageParam {
  private static final long serialVersionUID = 1L;

  public AllLcmComplaintTablePageParam() {
  }

  public AllLcmComplaintTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
