// Stand-in for the host platform's UserDomainSupport: the default shared support of the user domain.
package com.drasavo.crm.shared.core.user;

public class UserDomainSupport implements IUserDomain {
}
