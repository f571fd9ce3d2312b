/*
 * A BasicPermission with a fixed name that also carries the lead it is checked for; the key is
 * stored unchecked, even if null.
 */
package ch.local.crm.shared.lead;

import java.security.BasicPermission;

/**
 * Changing a lead (checked per lead row).
 */
public class UpdateLcmLeadPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmLeadKey m_leadKey;

  public UpdateLcmLeadPermission(LcmLeadKey leadKey) {
    super("UpdateLcmLeadPermission");
    m_leadKey = leadKey;
  }

  public LcmLeadKey getLeadKey() {
    return m_leadKey;
  }
}
