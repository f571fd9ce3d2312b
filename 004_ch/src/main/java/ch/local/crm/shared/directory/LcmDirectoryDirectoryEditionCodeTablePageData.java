package ch.local.crm.shared.directory;


/**
 * Rows of the table of the editions of one directory.
 */
public class LcmDirectoryDirectoryEditionCodeTablePageData extends AbstractLcmDirectoryEditionCodeTablePageData {
  /**
   * Adds nothing to its base; all columns come from the shared edition table data.
   */
  private static final long serialVersionUID = 1L;
}
