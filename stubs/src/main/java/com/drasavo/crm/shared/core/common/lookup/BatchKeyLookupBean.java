// Stand-in for the host platform's BatchKeyLookupBean: one lookup call of a batch of key lookups and the rows the service found for it.
package com.drasavo.crm.shared.core.common.lookup;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class BatchKeyLookupBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final LookupCall m_call;
  private LookupRow[] m_result;

  public BatchKeyLookupBean(LookupCall call) {
    m_call = call;
  }

  public LookupCall getCall() {
    return m_call;
  }

  public LookupRow[] getResult() {
    return m_result;
  }

  public void setResult(LookupRow[] result) {
    m_result = result;
  }
}
