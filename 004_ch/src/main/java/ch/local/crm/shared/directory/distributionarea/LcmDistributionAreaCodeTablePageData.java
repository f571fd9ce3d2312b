package ch.local.crm.shared.directory.distributionarea;


/**
 * Rows of the table of all distribution areas.
 */
public class LcmDistributionAreaCodeTablePageData extends AbstractLcmDistributionAreaCodeTablePageData {
  /**
   * It adds nothing to its abstract base, but it gives this page a data type of its own.
   */
  private static final long serialVersionUID = 1L;
}
