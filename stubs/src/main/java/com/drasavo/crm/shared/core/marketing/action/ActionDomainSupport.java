// Stand-in for the host platform's ActionDomainSupport: the default shared support of the marketing action domain.
package com.drasavo.crm.shared.core.marketing.action;

public class ActionDomainSupport implements IActionDomain {
}
