/*
 * Lookup service contract for companies and persons. Key and text lookups both take the whole
 * LookupCall and answer with LookupRow arrays. A separate method maps one PersonKey to the
 * CompanyKeys linked to it.
 */
package ch.local.crm.shared.services;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.ArrayList;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service interface of LcmCompanyPersonLookupService.
 */
public interface ILcmCompanyPersonLookupService extends ILookupService {

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;

  /**
   * Returns a concrete ArrayList and, unlike the two lookup methods, declares no
   * ProcessingException.
   */
  ArrayList<CompanyKey> getCompanyKeys(PersonKey personkey);
}
