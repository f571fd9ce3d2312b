package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the tours of the own sales structure.
 */
public class OwnLcmTourTablePageParam extends AbstractLcmTourTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * Leaves the partition unset. The other constructor hands it to the base parameter.
   */
  public OwnLcmTourTablePageParam() {
  }

  public OwnLcmTourTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
