package ch.local.crm.shared.productperiod;

/**
 * Shared support of the domain of product periods.
 */
public class LcmProductperiodDomainSupport implements ILcmProductperiodDomain {
}
