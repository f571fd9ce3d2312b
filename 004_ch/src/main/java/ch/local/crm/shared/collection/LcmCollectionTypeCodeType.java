/*
 * Defines the code type that says who runs a collection case, with two codes: internal, and
 * external through an agency. Each code exposes a Long id and a Uid built from that id and this
 * code type class.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Who runs a collection case.
 */
public class LcmCollectionTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The id of the whole type. The two code ids append 01 and 02 to it, giving 13773401 and
   * 13773402.
   */
  public static final Long ID = 137734L;

  /**
   * Collection by the company itself.
   */
  public static class InternalCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13773401L;
    public static final Uid UID = Uid.create(ID, LcmCollectionTypeCodeType.class);
  }

  /**
   * Collection handed over to a collection agency.
   */
  public static class ExternalCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13773402L;
    /**
     * Built like InternalCode's Uid, from its own id and the enclosing type class.
     */
    public static final Uid UID = Uid.create(ID, LcmCollectionTypeCodeType.class);
  }
}
