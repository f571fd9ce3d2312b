package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The distribution areas of the directories. Its codes are kept in the database (code table), one per distribution area.
 */
public class LcmDistributionAreaCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * This is the public id of the code type, and it must stay unique among code types.
   */
  public static final Long ID = 129525L;
}
