/*
 * A BasicPermission with a fixed name that also carries the lead it is checked for; the key is
 * stored unchecked, even if null.
 */
package ch.local.crm.shared.lead;

import java.security.BasicPermission;

/**
 * Reading a lead (checked per lead row).
 */
public class ReadLcmLeadPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmLeadKey m_leadKey;

  public ReadLcmLeadPermission(LcmLeadKey leadKey) {
    super("ReadLcmLeadPermission");
    m_leadKey = leadKey;
  }

  public LcmLeadKey getLeadKey() {
    return m_leadKey;
  }
}
