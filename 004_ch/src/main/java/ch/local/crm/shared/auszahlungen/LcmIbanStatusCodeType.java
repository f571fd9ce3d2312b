package ch.local.crm.shared.auszahlungen;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of a stored IBAN of a customer.
 */
public class LcmIbanStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 162087L;

  /**
   * The IBAN in use.
   */
  public static class ActualIbanCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * IDs are the type ID 162087 with a two-digit suffix, as 16208701 here.
     */
    public static final Long ID = 16208701L;
    public static final Uid UID = Uid.create(ID, LcmIbanStatusCodeType.class);
  }

  /**
   * An IBAN that was replaced by a newer one.
   */
  public static class HistorizedIbanCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Same pattern, with suffix 02.
     */
    public static final Long ID = 16208702L;
    public static final Uid UID = Uid.create(ID, LcmIbanStatusCodeType.class);
  }
}
