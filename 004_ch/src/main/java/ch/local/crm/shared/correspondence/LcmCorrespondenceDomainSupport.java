package ch.local.crm.shared.correspondence;

/**
 * Shared support of the local correspondence domain.
 */
public class LcmCorrespondenceDomainSupport implements ILcmCorrespondenceDomain {
}
