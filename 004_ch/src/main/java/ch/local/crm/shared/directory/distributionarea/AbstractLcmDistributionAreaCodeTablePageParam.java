package ch.local.crm.shared.directory.distributionarea;

import java.io.Serializable;

/**
 * Parameter of the distribution area table pages.
 */
public class AbstractLcmDistributionAreaCodeTablePageParam implements Serializable {
  /**
   * Not abstract, whatever its name suggests, and it has no fields.
   */
  private static final long serialVersionUID = 1L;
}
