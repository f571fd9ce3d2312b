package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.ICompanyLookupService;

/**
 * Company lookup of this project: rows carry the company number and an icon for advisory status
 * and variety.
 */
public interface ILcmCompanyLookupService extends ICompanyLookupService {
}
