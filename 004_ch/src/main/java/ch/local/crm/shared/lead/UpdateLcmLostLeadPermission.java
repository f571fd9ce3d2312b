/*
 * A BasicPermission with a fixed name that also carries the lost lead it is checked for; the key
 * is stored unchecked, even if null.
 */
package ch.local.crm.shared.lead;

import java.security.BasicPermission;

/**
 * Changing a lost lead.
 */
public class UpdateLcmLostLeadPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmLeadKey m_leadKey;

  public UpdateLcmLostLeadPermission(LcmLeadKey leadKey) {
    super("UpdateLcmLostLeadPermission");
    m_leadKey = leadKey;
  }

  public LcmLeadKey getLeadKey() {
    return m_leadKey;
  }
}
