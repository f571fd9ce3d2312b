/*
 * Marker interface adding no members to ICtiServerDomain; LcmCtiServerDomain implements it.
 */
package ch.local.crm.server.cti.model;

import com.drasavo.crm.server.core.cti.ICtiServerDomain;

public interface ILcmCtiServerDomain extends ICtiServerDomain {

}
