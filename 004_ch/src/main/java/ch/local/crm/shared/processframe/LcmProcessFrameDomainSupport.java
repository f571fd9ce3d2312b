package ch.local.crm.shared.processframe;

import ch.local.crm.shared.core.processframe.LcmCaseFrameData;
import ch.local.crm.shared.core.processframe.LcmCaseFrameParam;
import ch.local.crm.shared.core.processframe.wizard.LcmContactCenterInboxTablePageData;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ProcessFrameDomainSupport;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;

/**
 * Shared support of the local case frame domain: its case frames carry the local parameter and data, its inbox the
 * current step of each case.
 */
public class LcmProcessFrameDomainSupport extends ProcessFrameDomainSupport implements ILcmProcessFrameDomain {

  @Override
  public CaseFrameParam createCaseFrameParam() {
    // The local param subtype is returned, so callers may cast the result to LcmCaseFrameParam.
    LcmCaseFrameParam param = new LcmCaseFrameParam();
    // The partition uid is filled in at creation, from PartitionUid.get() at the time of the call.
    param.setPartitionUid(PartitionUid.get());
    return param;
  }

  @Override
  public CaseFrameData createCaseFrameData() {
    return new LcmCaseFrameData();
  }

  @Override
  public ContactCenterInboxTablePageData createContactCenterInboxTablePageData() {
    // The inbox page data is the local subtype as well.
    return new LcmContactCenterInboxTablePageData();
  }
}
