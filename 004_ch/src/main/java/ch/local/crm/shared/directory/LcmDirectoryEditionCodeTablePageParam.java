package ch.local.crm.shared.directory;

/**
 * Parameter of the table of all directory editions.
 */
public class LcmDirectoryEditionCodeTablePageParam extends AbstractLcmDirectoryEditionCodeTablePageParam {
  /**
   * No fields: this table is not limited to one directory.
   */
  private static final long serialVersionUID = 1L;
}
