/*
 * Defines the code type for the state of a collection case, with two codes: open and completed.
 * Each code exposes a Long id and a Uid built from that id and this code type class.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of a collection case.
 */
public class LcmCollectionStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The id of the whole type. Both code ids extend it with two digits, giving 13773301 and
   * 13773302.
   */
  public static final Long ID = 137733L;

  /**
   * The case is open.
   */
  public static class CollectionOpenCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13773301L;
    /**
     * Pairs this code's own id with the enclosing type class, the same form both codes use.
     */
    public static final Uid UID = Uid.create(ID, LcmCollectionStatusCodeType.class);
  }

  /**
   * The case is completed.
   */
  public static class CollectionCompletedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13773302L;
    public static final Uid UID = Uid.create(ID, LcmCollectionStatusCodeType.class);
  }
}
