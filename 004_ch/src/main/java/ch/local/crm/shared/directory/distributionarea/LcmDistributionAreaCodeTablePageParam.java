package ch.local.crm.shared.directory.distributionarea;

/**
 * Parameter of the table of all distribution areas.
 */
public class LcmDistributionAreaCodeTablePageParam extends AbstractLcmDistributionAreaCodeTablePageParam {
  /**
   * It adds no fields to its abstract base, so the base's state is all it carries.
   */
  private static final long serialVersionUID = 1L;
}
