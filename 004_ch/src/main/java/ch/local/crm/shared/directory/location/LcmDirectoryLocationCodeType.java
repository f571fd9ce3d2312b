package ch.local.crm.shared.directory.location;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The directory locations (places a directory covers). Its codes are kept in the database (code table), one per location.
 */
public class LcmDirectoryLocationCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * This is the public id of the code type, and it must stay unique among code types.
   */
  public static final Long ID = 108577L;
}
