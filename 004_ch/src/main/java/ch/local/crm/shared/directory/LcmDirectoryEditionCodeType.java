package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The editions of the directories. Its codes are kept in the database (code table), one per directory edition.
 */
public class LcmDirectoryEditionCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Public fixed id of this code type; code that needs the type reads it through ID.
   */
  public static final Long ID = 136141L;
}
