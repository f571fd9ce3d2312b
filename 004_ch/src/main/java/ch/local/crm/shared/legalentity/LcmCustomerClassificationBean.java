package ch.local.crm.shared.legalentity;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * How a customer is classified on a day: its customer quadrant and its customer status.
 */
public class LcmCustomerClassificationBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both are fixed at construction; the constructor accepts null for either, so callers must allow
   * for a missing quadrant or status.
   */
  private final Uid m_customerQuadrantUid;
  private final Uid m_customerStatusUid;

  public LcmCustomerClassificationBean(Uid customerQuadrantUid, Uid customerStatusUid) {
    m_customerQuadrantUid = customerQuadrantUid;
    m_customerStatusUid = customerStatusUid;
  }

  public Uid getCustomerQuadrantUid() {
    return m_customerQuadrantUid;
  }

  public Uid getCustomerStatusUid() {
    return m_customerStatusUid;
  }
}
