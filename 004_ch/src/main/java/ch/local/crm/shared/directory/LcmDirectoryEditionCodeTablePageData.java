package ch.local.crm.shared.directory;


/**
 * Rows of the table of all directory editions.
 */
public class LcmDirectoryEditionCodeTablePageData extends AbstractLcmDirectoryEditionCodeTablePageData {
  /**
   * Same columns as the table of one directory's editions; only the parameter differs.
   */
  private static final long serialVersionUID = 1L;
}
