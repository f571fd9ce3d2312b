package ch.local.crm.shared.communication;

/**
 * Shared support of the local communication domain.
 */
public class LcmCommunicationDomainSupport implements ILcmCommunicationDomain {
}
