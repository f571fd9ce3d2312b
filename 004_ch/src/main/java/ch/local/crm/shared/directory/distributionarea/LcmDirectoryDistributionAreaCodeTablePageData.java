package ch.local.crm.shared.directory.distributionarea;


/**
 * Rows of the table of the distribution areas of one directory.
 */
public class LcmDirectoryDistributionAreaCodeTablePageData extends AbstractLcmDistributionAreaCodeTablePageData {
  /**
   * It adds nothing to its abstract base, but it gives this page a data type of its own.
   */
  private static final long serialVersionUID = 1L;
}
