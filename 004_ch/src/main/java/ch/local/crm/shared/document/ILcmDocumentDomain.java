package ch.local.crm.shared.document;

import com.drasavo.crm.shared.core.document.IDocumentDomain;

/**
 * Shared side of the local document domain.
 */
public interface ILcmDocumentDomain extends IDocumentDomain {
}
