/*
 * Core action domain support, typed as this project's ILcmActionDomain without adding members.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionDomainSupport;

public class LcmActionDomainSupport extends ActionDomainSupport implements ILcmActionDomain {
  private static final long serialVersionUID = 1L;
}
