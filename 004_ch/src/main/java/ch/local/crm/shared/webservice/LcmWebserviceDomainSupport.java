package ch.local.crm.shared.webservice;

/**
 * Shared support of the web service log domain of this project.
 */
public class LcmWebserviceDomainSupport implements ILcmWebserviceDomain {
}
