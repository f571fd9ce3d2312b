package ch.local.crm.shared.contract;

/**
 * Shared support of the domain of customer contracts.
 */
public class LcmContractDomainSupport implements ILcmContractDomain {
}
