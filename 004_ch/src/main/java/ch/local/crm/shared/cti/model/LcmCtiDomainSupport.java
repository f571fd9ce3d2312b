package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.cti.ICtiDomain;

/**
 * Shared support of the local CTI domain (agents, pc/phone mappings, state changes).
 */
public class LcmCtiDomainSupport implements ICtiDomain {
}
