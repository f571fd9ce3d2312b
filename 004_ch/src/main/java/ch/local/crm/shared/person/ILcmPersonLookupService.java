package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.IPersonLookupService;

/**
 * Person lookup of this project: the text of each row carries the person number.
 */
public interface ILcmPersonLookupService extends IPersonLookupService {
}
