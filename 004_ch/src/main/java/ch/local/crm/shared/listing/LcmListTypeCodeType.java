/*
 * Code type that states where a listing is published. It has three codes: public, information only
 * and secret. Each code holds an ID and a Uid created from that ID and this type class.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * In which lists a listing is published.
 */
public class LcmListTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The three code IDs are this ID followed by 01, 02 and 03, so 109347 becomes 10934701 for
   * PublicCode.
   */
  public static final Long ID = 109347L;

  /**
   * Published in the directory and the information services.
   */
  public static class PublicCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10934701L;
    /**
     * The owning type class goes into Uid.create with the ID, and the other two codes do the same.
     */
    public static final Uid UID = Uid.create(ID, LcmListTypeCodeType.class);
  }

  /**
   * Given by the information services only.
   */
  public static class InformationOnlyCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10934702L;
    public static final Uid UID = Uid.create(ID, LcmListTypeCodeType.class);
  }

  /**
   * Not published.
   */
  public static class SecretCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10934703L;
    public static final Uid UID = Uid.create(ID, LcmListTypeCodeType.class);
  }
}
