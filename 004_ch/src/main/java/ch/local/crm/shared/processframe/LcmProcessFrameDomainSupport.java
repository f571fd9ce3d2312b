package ch.local.crm.shared.processframe;

/**
 * Shared support of the local case frame domain.
 */
public class LcmProcessFrameDomainSupport implements ILcmProcessFrameDomain {
}
