package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.IPhoneCorrespondenceProcessService;

/**
 * The phone correspondence form with the speed dial numbers.
 */
public interface ILcmPhoneCorrespondenceProcessService extends IPhoneCorrespondenceProcessService {
}
