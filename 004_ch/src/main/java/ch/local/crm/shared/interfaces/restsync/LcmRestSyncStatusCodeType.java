/*
 * Defines the sync-status code type of REST sync items and its three codes, each a nested class
 * that holds a fixed ID and a UID built from that ID and the owning code type class.
 */
package ch.local.crm.shared.interfaces.restsync;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Sync status of a REST sync item: new, being synchronized, done.
 */
public class LcmRestSyncStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The code IDs follow this type ID one after another: 149629, 149630 and 149631.
   */
  public static final Long ID = 149628L;

  public static class NewCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 149629L;
    /**
     * Referring to this constant instead of calling Uid.create again keeps every use tied to the
     * same ID and type class.
     */
    public static final Uid UID = Uid.create(ID, LcmRestSyncStatusCodeType.class);
  }

  public static class SyncingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 149630L;
    public static final Uid UID = Uid.create(ID, LcmRestSyncStatusCodeType.class);
  }

  public static class DoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 149631L;
    public static final Uid UID = Uid.create(ID, LcmRestSyncStatusCodeType.class);
  }
}
