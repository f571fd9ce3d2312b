package ch.local.crm.shared.directory;

import java.io.Serializable;

/**
 * Parameter of the directory edition table pages.
 */
public class AbstractLcmDirectoryEditionCodeTablePageParam implements Serializable {
  /**
   * No fields: an instance carries nothing but its type.
   */
  private static final long serialVersionUID = 1L;
}
