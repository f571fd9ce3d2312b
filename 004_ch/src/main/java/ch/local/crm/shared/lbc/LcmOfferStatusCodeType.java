/*
 * Defines the offer status code type and its five codes. Each code publishes its numeric ID and a
 * Uid built from that ID and this code type class, so status values can be set or tested against
 * these constants.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Status of an offer (column type Uid_130385); an offer without status data is new (130386).
 */
public class LcmOfferStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 130385L;

  public static class NewCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130386L;
    /**
     * Built in the static initializer from ID. ID must stay declared first: static fields
     * initialize in textual order, and a boxed Long is not a compile-time constant, so a later ID
     * would still be null here.
     */
    public static final Uid UID = Uid.create(ID, LcmOfferStatusCodeType.class);
  }

  public static class SentCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130387L;
    public static final Uid UID = Uid.create(ID, LcmOfferStatusCodeType.class);
  }

  public static class AcceptedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130388L;
    public static final Uid UID = Uid.create(ID, LcmOfferStatusCodeType.class);
  }

  public static class ContractCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130389L;
    public static final Uid UID = Uid.create(ID, LcmOfferStatusCodeType.class);
  }

  public static class CanceledCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130390L;
    /**
     * Each of the five codes builds its Uid the same way, pairing its own ID with this code type
     * class.
     */
    public static final Uid UID = Uid.create(ID, LcmOfferStatusCodeType.class);
  }
}
