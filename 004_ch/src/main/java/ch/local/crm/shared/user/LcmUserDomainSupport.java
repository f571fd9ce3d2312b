package ch.local.crm.shared.user;

import com.drasavo.crm.shared.core.user.UserDomainSupport;

/**
 * Shared support of the user domain of this project.
 */
public class LcmUserDomainSupport extends UserDomainSupport {
}
