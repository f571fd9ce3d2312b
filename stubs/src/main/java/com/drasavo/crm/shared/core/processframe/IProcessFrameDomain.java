// Stand-in for the host platform's IProcessFrameDomain: the shared side of the processframe domain (makes its parameter and data objects).
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProcessFrameDomain extends IDomain {

  /**
   * A new parameter for creating a case frame in the current partition.
   */
  CaseFrameParam createCaseFrameParam();

  /**
   * A new, empty case frame data object.
   */
  CaseFrameData createCaseFrameData();

  /**
   * A new, empty page data of the contact center inbox.
   */
  ContactCenterInboxTablePageData createContactCenterInboxTablePageData();
}
