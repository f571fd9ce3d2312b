package ch.local.crm.server.auszahlungen;

import ch.local.crm.shared.auszahlungen.ILcmAuszahlungenDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

/**
 * server side domain artifact wrapper interface
 */
public interface ILcmAuszahlungenServerDomain extends ILcmAuszahlungenDomain, IServerDomain {

}
