package ch.local.crm.shared.document;

import com.drasavo.crm.shared.core.document.IDocumentSupportService;

/**
 * Document operations of the client, with the local document data.
 */
public interface ILcmDocumentSupportService extends IDocumentSupportService {

}
