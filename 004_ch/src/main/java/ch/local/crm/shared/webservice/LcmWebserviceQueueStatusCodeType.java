/*
 * Declares the code type of the queue status and its three codes, each with a Long ID and a Uid
 * built from that ID and the code type class.
 */
package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Status of a queued web service call: ready to send, sent successfully (ok) or failed for good (nok).
 */
public class LcmWebserviceQueueStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 120850L;

  public static class ReadyToSendCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * ID is a boxed Long and thus not a compile-time constant, so UID must stay declared after it;
     * declared first, UID would pass a null ID to Uid.create during class initialization.
     */
    public static final Long ID = 120851L;
    public static final Uid UID = Uid.create(ID, LcmWebserviceQueueStatusCodeType.class);
  }

  public static class OkCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 120852L;
    public static final Uid UID = Uid.create(ID, LcmWebserviceQueueStatusCodeType.class);
  }

  public static class NokCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 120853L;
    public static final Uid UID = Uid.create(ID, LcmWebserviceQueueStatusCodeType.class);
  }
}
