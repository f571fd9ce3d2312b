/*
 * A BasicPermission with a fixed name that also carries the lead whose responsible is changed; the
 * key is stored unchecked, even if null.
 */
package ch.local.crm.shared.lead;

import java.security.BasicPermission;

/**
 * Changing the responsible of a lead.
 */
public class UpdateLcmLeadResponsiblePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmLeadKey m_leadKey;

  public UpdateLcmLeadResponsiblePermission(LcmLeadKey leadKey) {
    super("UpdateLcmLeadResponsiblePermission");
    m_leadKey = leadKey;
  }

  public LcmLeadKey getLeadKey() {
    return m_leadKey;
  }
}
