package ch.local.crm.shared.person.interest;

import com.drasavo.crm.shared.core.person.interest.IMultiAssignmentOfInterestProcessService;

/**
 * Multi-assignment of interests of this project: rows of the interests proposed for marketing are
 * marked.
 */
public interface ILcmMultiAssignmentOfInterestProcessService extends IMultiAssignmentOfInterestProcessService {
}
