/*
 * Declares the code type of outgoing call kinds: two service codes, the first with two codes
 * nested inside it. Every code gets a Long ID and a Uid built from that ID and this code type
 * class.
 */
package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The outgoing web service calls the queue can hold.
 */
public class LcmWebserviceTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 120846L;

  public static class SambaReintegrationServiceCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * As with every ID here, the boxed Long is initialized before the UID that reads it; swapping
     * the two lines would pass null to Uid.create.
     */
    public static final Long ID = 120847L;
    public static final Uid UID = Uid.create(ID, LcmWebserviceTypeCodeType.class);

    public static class UpdateCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      /**
       * The nested codes build their Uid against LcmWebserviceTypeCodeType too, not against the
       * enclosing code class.
       */
      public static final Long ID = 120848L;
      public static final Uid UID = Uid.create(ID, LcmWebserviceTypeCodeType.class);
    }

    public static class CreateAndLinkCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 120849L;
      public static final Uid UID = Uid.create(ID, LcmWebserviceTypeCodeType.class);
    }
  }

  public static class SambaContractServiceCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 120854L;
    public static final Uid UID = Uid.create(ID, LcmWebserviceTypeCodeType.class);
  }
}
