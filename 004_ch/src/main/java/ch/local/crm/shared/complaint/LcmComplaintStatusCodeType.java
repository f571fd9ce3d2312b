/*
 * Code type of the complaint processing states New, Processing, WaitingForFeedback and Finished.
 * Each code holds a fixed ID and a UID made once, at class initialization, from that ID and this
 * code type class, so statuses can be referred to by UID.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The processing states of a complaint.
 */
public class LcmComplaintStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 108736L;

  public static class NewCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108737L;
    /**
     * Built from the code's own ID together with LcmComplaintStatusCodeType.class, so the UID
     * belongs to this code type.
     */
    public static final Uid UID = Uid.create(ID, LcmComplaintStatusCodeType.class);
  }

  public static class ProcessingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108738L;
    public static final Uid UID = Uid.create(ID, LcmComplaintStatusCodeType.class);
  }

  public static class WaitingForFeedbackCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108739L;
    public static final Uid UID = Uid.create(ID, LcmComplaintStatusCodeType.class);
  }

  public static class FinishedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Each ID is fixed by hand; codes are told apart by these values, so two codes must not share
     * one.
     */
    public static final Long ID = 108741L;
    public static final Uid UID = Uid.create(ID, LcmComplaintStatusCodeType.class);
  }
}
