// Stand-in for the host platform's ProcessFrameDomainSupport: the default shared support of the processframe domain.
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;

import com.drasavo.crm.shared.core.PartitionUid;

public class ProcessFrameDomainSupport implements IProcessFrameDomain {

  @Override
  public CaseFrameParam createCaseFrameParam() {
    CaseFrameParam param = new CaseFrameParam();
    param.setPartitionUid(PartitionUid.get());
    return param;
  }

  @Override
  public CaseFrameData createCaseFrameData() {
    return new CaseFrameData();
  }

  @Override
  public ContactCenterInboxTablePageData createContactCenterInboxTablePageData() {
    return new ContactCenterInboxTablePageData();
  }
}
