package ch.local.crm.shared.directory;


/**
 * Rows of the table of all directory editions (overview).
 */
public class AllLcmDirectoryEditionTablePageData extends AbstractLcmDirectoryEditionCodeTablePageData {
  /**
   * Adds nothing; the rows and their casts come from the abstract parent.
   */
  private static final long serialVersionUID = 1L;
}
