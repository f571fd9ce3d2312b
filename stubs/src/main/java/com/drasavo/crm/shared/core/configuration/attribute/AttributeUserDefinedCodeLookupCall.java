// Stand-in for the host platform's AttributeUserDefinedCodeLookupCall: the codes a user defined for an attribute (codes below the attribute's code); each row carries the attribute code as parent key.
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AttributeUserDefinedCodeLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private Uid m_attributeUid;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return IAttributeUserDefinedCodeLookupService.class;
  }

  /**
   * The code of the attribute whose codes are looked up.
   */
  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Uid attributeUid) {
    m_attributeUid = attributeUid;
  }
}
