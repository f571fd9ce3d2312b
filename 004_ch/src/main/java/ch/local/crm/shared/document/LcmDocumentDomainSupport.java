package ch.local.crm.shared.document;

/**
 * Shared support of the local document domain.
 */
public class LcmDocumentDomainSupport implements ILcmDocumentDomain {
}
