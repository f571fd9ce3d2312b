package ch.local.crm.shared.directory;

import java.io.Serializable;

/**
 * Parameter of the directory location table page.
 */
public class LcmDirectoryLocationCodeTablePageParam implements Serializable {
  /**
   * No fields, so the page parameter carries no filter values of its own.
   */
  private static final long serialVersionUID = 1L;
}
