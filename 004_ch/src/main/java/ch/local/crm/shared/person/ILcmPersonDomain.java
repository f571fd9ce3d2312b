package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.IPersonDomain;

/**
 * The person domain of this project.
 */
public interface ILcmPersonDomain extends IPersonDomain {
}
