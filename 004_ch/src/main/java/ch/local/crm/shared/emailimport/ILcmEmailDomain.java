package ch.local.crm.shared.emailimport;

import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

/**
 * The e-mail import of this CRM.
 */
public interface ILcmEmailDomain extends IEmailDomain {
}
